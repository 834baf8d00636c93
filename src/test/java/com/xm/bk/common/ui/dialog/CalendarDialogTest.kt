package com.xm.bk.common.ui.dialog

import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.Interval
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity
import com.xm.bk.common.R
import com.xm.bk.common.ui.dialog.calendar.CustomMonthView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The calendar dialog's month grid (the dialog itself stops at its hidden week colour). */
@RunWith(RobolectricTestRunner::class)
class CalendarDialogTest {

    @Test
    fun todaysDayInTheSameMonthOfAnotherYearIsNotMarkedAsToday() {
        val today = Calendar.getInstance()
        // an earlier year in which today's date exists and falls on a weekday (weekend days are never marked)
        val other = generateSequence(1) { it + 1 }
            .map { years -> (today.clone() as Calendar).apply { add(Calendar.YEAR, -years) } }
            .first {
                it[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH] &&
                    it[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && it[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY
            }
        val month = CustomMonthView(RuntimeEnvironment.getApplication())
        month.setValue(MonthEntity.obtain(Interval(), Interval()).date(other.time), ColorScheme())

        val cell = month.getChildAt(today[Calendar.DAY_OF_MONTH] - 1)
        assertEquals(today[Calendar.DAY_OF_MONTH].toString(), cell.findViewById<TextView>(R.id.tv_day).text.toString())
    }
}
