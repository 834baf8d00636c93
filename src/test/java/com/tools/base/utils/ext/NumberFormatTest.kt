/*
 * Pins the text of the BigDecimal and Float formatting extensions: always two decimals, a k suffix
 * from 1000 up and a w suffix from 10000 up, with the sign kept.
 */
package com.tools.base.utils.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class NumberFormatTest {

    @Test
    fun compactAmountsUseWanAndK() {
        assertEquals("5.00", BigDecimal("5").formatCompact())
        assertEquals("999.99", BigDecimal("999.99").formatCompact())
        // 1500 / 1000 = 1.5, shown as 1.50k.
        assertEquals("1.50k", BigDecimal("1500").formatCompact())
        assertEquals("1.00w", BigDecimal("10000").formatCompact())
        // -12345 / 10000 = -1.2345, cut to two decimals as -1.23w.
        assertEquals("-1.23w", BigDecimal("-12345").formatCompact())
    }

    @Test
    fun amountsShowTwoDecimals() {
        assertEquals("12.30", decimalFormat.format(BigDecimal("12.3")))
        assertEquals("0.50", 0.5f.formatTwoDecimals())
    }
}
