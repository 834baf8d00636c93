/*
 * Round-trips values of several types through SpUtils' static put and get methods. Also checks
 * what reads return when a key is absent or holds a value of another type. No setup is needed,
 * because SpUtils is used only through static calls.
 */
package com.obraren.tool.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {

    data class Behavior(val pushId: Int, val showTimes: Int)

    @Test
    fun valuesWrittenByOneScreenAreReadByAnother() {
        SpUtils.put("remark", "lunch")
        SpUtils.put("count", 3)
        SpUtils.putDouble("rate", 0.1)
        SpUtils.putObject("behavior", Behavior(7, 2))

        assertEquals("lunch", SpUtils.get("remark", ""))
        assertEquals(3, SpUtils.getIntOrDefault("count", 0))
        /**
         * A delta of 0.0 means the double must come back exactly as written, not rounded.
         */
        assertEquals(0.1, SpUtils.getDouble("rate"), 0.0)
        /**
         * getObject must rebuild an equal instance, and data class equality compares pushId and
         * showTimes.
         */
        assertEquals(Behavior(7, 2), SpUtils.getObject("behavior", Behavior::class.java))
        assertTrue(SpUtils.contains("remark"))
        assertFalse(SpUtils.contains("never_written"))
        /**
         * An absent key gives null from getObject instead of an empty instance.
         */
        assertNull(SpUtils.getObject("never_written", Behavior::class.java))
    }

    @Test
    fun aKeyHoldingAnotherTypeReadsAsTheDefault() {
        // The same key first holds a long: getInt and getString return their defaults while
        // readLong returns 1234. After putBoolean, getLong returns 0 and getBoolean returns true.
        SpUtils.putLong("", 1234L)
        assertEquals(1, SpUtils.getInt("", 1))
        assertEquals("", SpUtils.getString(""))
        assertEquals(1234L, SpUtils.readLong(""))
        SpUtils.putBoolean("", true)
        assertEquals(0L, SpUtils.getLong(""))
        assertTrue(SpUtils.getBoolean("", false))
    }
}
