/*
 * Checks DateUtils2's day bounds, its today test and its formatters on local dates built with the
 * at helper.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateUtils2Test {

    /**
     * Month is 1-based here and shifted for Calendar; clear() zeroes the seconds and milliseconds
     * so the times compare exactly.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    @Test
    fun aDayRunsFromItsFirstToItsLastMillisecond() {
        val noon = at(2024, 3, 15, 12, 30)
        val start = DateUtils2.startOfDay(noon)
        val end = DateUtils2.endOfDay(noon)
        assertEquals(at(2024, 3, 15, 0, 0).time, start)
        // The day's last millisecond is one before the next day's start.
        assertEquals(DateUtils2.startOfDay(at(2024, 3, 16, 8, 0)) - 1, end)
        assertTrue(noon.time in start..end)
        assertEquals("2024-03-15 00:00", DateUtils2.formatMillis(start, "yyyy-MM-dd HH:mm"))
        assertEquals("2024-03-15 23:59", DateUtils2.formatDate(Date(end), "yyyy-MM-dd HH:mm"))
    }

    @Test
    fun todayEndsAtMidnight() {
        val now = Date()
        assertTrue(DateUtils2.isToday(now.time))
        assertTrue(DateUtils2.isToday(DateUtils2.endOfDay(now)))
        // One millisecond past either bound is no longer today.
        assertFalse(DateUtils2.isToday(DateUtils2.startOfDay(now) - 1))
        assertFalse(DateUtils2.isToday(DateUtils2.endOfDay(now) + 1))
    }

    @Test
    fun dateWithWeekdayNamesTheDay() {
        // Month and day with 月 and 日, then the short weekday name.
        assertEquals("03月15日 周五", DateUtils2.formatDateWithWeekday(at(2024, 3, 15, 9, 0)))
    }
}
