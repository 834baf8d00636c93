/*
 * Seeds last month's and last week's bills, then asks FloatTipUtils.showTips which tip to show.
 * Its callback gives a type, which the expected values treat as 1 for monthly, 2 for weekly and 3
 * for none. The test works out from today's date which type applies. After marking both tips shown
 * with the setters, it expects 3, so that state is read by later showTips calls.
 */
package com.xm.bk.chart

import android.app.Application
import com.xm.bk.chart.util.FloatTipUtils
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper
import java.util.Calendar

/**
 * The report tip on the main page: the monthly one on the 1st to 10th after a month with at least 10 bills, else
 * the weekly one on Monday to Wednesday after a week with at least 5, and each only until it is clicked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportTipTest {

    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * The wait ends only when the callback gives a nonzero type. A callback that never comes fails
     * on idleUntil's timeout.
     */
    private fun check(): Int {
        var tip = 0
        FloatTipUtils.showTips { type, _, _ -> tip = type }
        idleUntil { tip != 0 }
        return tip
    }

    private fun fill(monthBills: Int, weekBills: Int) {
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val monthStart = CalendarUtils.getPeriodStartMillis(lastMonth.time)
        // All the monthly bills are expenses placed one hour into last month's first day.
        repeat(monthBills) { addBill(monthStart + 3_600_000L, "1", BillCategoryType.EXPENSE, 1) }
        // Weeks start on Monday and the first week must be full, so the year and week number read
        // back name last week under that rule before getWeekRange turns them into bounds.
        val lastWeek = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            minimalDaysInFirstWeek = 7
            add(Calendar.WEEK_OF_YEAR, -1)
        }
        val weekStart = ChartPeriodHelper.getWeekRange(lastWeek[Calendar.YEAR], lastWeek[Calendar.WEEK_OF_YEAR]).first
        // The weekly bills are income, placed one hour after last week's start.
        repeat(weekBills) { addBill(weekStart + 3_600_000L, "1", BillCategoryType.INCOME, 1) }
    }

    @Test
    fun enoughBillsShowTheTipOfTheDayUntilItIsClicked() {
        fill(10, 5)
        val today = Calendar.getInstance()
        // The expected type follows the tip rule: days 1 to 10 expect the monthly tip, otherwise
        // Monday to Wednesday the weekly one, otherwise none.
        val expected = when {
            today[Calendar.DAY_OF_MONTH] <= 10 -> 1
            today[Calendar.DAY_OF_WEEK] in Calendar.MONDAY..Calendar.WEDNESDAY -> 2
            else -> 3
        }
        assertEquals(expected, check())
        // With both tips marked as clicked, no tip shows on any day.
        FloatTipUtils.setMonthTipShown(true)
        FloatTipUtils.setWeekTipShown(true)
        assertEquals(3, check())
    }

    @Test
    fun tooFewBillsShowNoTip() {
        // 5 monthly and 4 weekly bills are below the thresholds of 10 and 5. Even if last week
        // lies in last month, the month holds only 9, so no tip shows whatever today is.
        fill(5, 4)
        assertEquals(3, check())
    }
}
