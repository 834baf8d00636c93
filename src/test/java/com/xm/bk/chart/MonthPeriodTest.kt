/*
 * Checks that CalendarUtils keeps a plain calendar month. Whatever start day is stored,
 * getStartDay reads 1. The period of any date runs from midnight on the first of its month to one
 * millisecond before the first of the next. A leap February and the last day of a year are the two
 * cases.
 */
package com.xm.bk.chart

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CalendarUtils
import java.util.Calendar

/** The monthly period of the chart, report and tip: the calendar month, since a chosen start day needs membership. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthPeriodTest {

    /**
     * clear() zeroes every field first, so minutes, seconds and milliseconds are zero and only
     * year, month, day and hour count.
     */
    private fun at(y: Int, m: Int, d: Int, h: Int = 12) = Calendar.getInstance().apply { clear(); set(y, m, d, h, 0) }

    @Test
    fun aMonthRunsFromTheFirstToTheLastMillisecondOfItsLastDayWhateverStartDayIsSaved() {
        CalendarUtils.setStartDay(15)
        assertEquals(1, CalendarUtils.getStartDay())
        val leapFeb = at(2028, Calendar.FEBRUARY, 20).time
        assertEquals(at(2028, Calendar.FEBRUARY, 1, 0).timeInMillis, CalendarUtils.getPeriodStartMillis(leapFeb))
        // A 29-day February ends one millisecond before midnight on the first of March.
        assertEquals(at(2028, Calendar.MARCH, 1, 0).timeInMillis - 1, CalendarUtils.getPeriodEndMillis(leapFeb))
        val lastDay = at(2027, Calendar.DECEMBER, 31, 23).time
        assertEquals(at(2027, Calendar.DECEMBER, 1, 0).time, CalendarUtils.getPeriodStartDate(lastDay))
        // The period of the year's last day ends one millisecond before the next year begins.
        assertEquals(at(2028, Calendar.JANUARY, 1, 0).timeInMillis - 1, CalendarUtils.getPeriodEndMillis(lastDay))
    }
}
