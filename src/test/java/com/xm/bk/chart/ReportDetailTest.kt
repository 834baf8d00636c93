/*
 * Tests ReportDetailViewModel.queryData over a period given by its start and end millis. Bills are
 * seeded before queryData runs and each LiveData is read with awaitValue. Totals come as pairs of
 * the previous period's value and the current one. rangeLive's first value is the daily average,
 * and categoryRankLive ranks subcategories. The cases cover a past month, a week across the turn
 * of the year, a period that is still running, and a ranking with more than nine entries.
 */
package com.xm.bk.chart

import android.app.Application
import com.xm.bk.chart.vm.ReportDetailViewModel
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
import unnamed.BillTypes
import unnamed.CalendarUtils
import java.math.BigDecimal
import java.util.Calendar

/** A report: totals against the period before, the daily average and the ranking of subcategories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportDetailTest {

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
     * Start and end millis of the month `offset` months from now, as CalendarUtils defines a
     * period; -1 is last month.
     */
    private fun month(offset: Int): Pair<Long, Long> {
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, offset)
        return CalendarUtils.getPeriodStartMillis(c.time) to CalendarUtils.getPeriodEndMillis(c.time)
    }

    /**
     * Equality that ignores scale, so 125 and 125.00 match.
     */
    private fun BigDecimal.eq(other: String) = compareTo(BigDecimal(other)) == 0

    @Test
    fun aMonthsReportComparesWithTheMonthBefore() {
        val (start, end) = month(-1)
        val (prevStart, _) = month(-2)
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addCategory(11, "Lunch", BillCategoryType.EXPENSE, parent = 1)
        addCategory(12, "Dinner", BillCategoryType.EXPENSE, parent = 1)
        addCategory(2, "Salary", BillCategoryType.INCOME)
        // Last month's expenses total 50 + 30 + 45 = 125, with 200 of income; the two bills at
        // prevStart give the month before 20 of expense and 100 of income.
        addBill(start + 3_600_000, "50", BillCategoryType.EXPENSE, 1)
        addBill(start + 7_200_000, "30", BillCategoryType.EXPENSE, 11, parent = 1)
        addBill(end - 3_600_000, "45", BillCategoryType.EXPENSE, 12, parent = 1)
        addBill(start + 3_600_000, "200", BillCategoryType.INCOME, 2)
        addBill(prevStart + 3_600_000, "20", BillCategoryType.EXPENSE, 1)
        addBill(prevStart + 3_600_000, "100", BillCategoryType.INCOME, 2)

        // (the report page itself stops earlier: its pie chart layout parses a hidden label colour while inflating)
        val vm = ReportDetailViewModel()
        // BillTypes.SECOND is the type these tests pass for a period a month long.
        vm.queryData(BillTypes.SECOND, start, end)

        // (the month before, this month)
        val expense = vm.expenseTotalsLive.awaitValue()
        assertEquals(true, expense.first.eq("20") && expense.second.eq("125"))
        val income = vm.incomeTotalsLive.awaitValue()
        assertEquals(true, income.first.eq("100") && income.second.eq("200"))
        val surplus = vm.surplusTotalsLive.awaitValue()
        // Surplus is income minus expense: 100 - 20 = 80 before and 200 - 125 = 75 now.
        assertEquals(true, surplus.first.eq("80") && surplus.second.eq("75"))

        // A finished month averages over all its days, 125 divided by that number rounded half up
        // to 2 places; for 31 days that is 4.03.
        val days = Calendar.getInstance().apply { timeInMillis = start }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val range = vm.rangeLive.awaitValue()
        assertEquals(BigDecimal("125").divide(BigDecimal(days), 2, java.math.RoundingMode.HALF_UP), range.first)
        // Only the subcategories are ranked, largest first; Food's own bill of 50 is not among
        // them.
        assertEquals(listOf("Dinner" to "45", "Lunch" to "30"),
            vm.categoryRankLive.awaitValue().map { it.categoryName to it.value.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun theWeekBeforeTheFirstWeekOfAYearIsTheLastWeekOfTheYearBefore() {
        // 2026 begins on a Thursday: its week 1 runs from Monday 5 January, the week before from Monday 29 December
        fun at(y: Int, m: Int, d: Int, h: Int) = Calendar.getInstance().apply { clear(); set(y, m, d, h, 0) }.timeInMillis
        // From Monday 5 January 00:00 to one millisecond before Monday 12 January.
        val start = at(2026, Calendar.JANUARY, 5, 0)
        val end = at(2026, Calendar.JANUARY, 12, 0) - 1
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        // This week has 40 + 2 = 42; the week before has 7 + 3 = 10, and the bill of 28 December
        // lies before that week and is left out.
        addBill(at(2026, Calendar.JANUARY, 5, 9), "40", BillCategoryType.EXPENSE, 1)
        addBill(at(2026, Calendar.JANUARY, 11, 23), "2", BillCategoryType.EXPENSE, 1)
        addBill(at(2026, Calendar.JANUARY, 4, 23), "7", BillCategoryType.EXPENSE, 1)
        addBill(at(2025, Calendar.DECEMBER, 29, 1), "3", BillCategoryType.EXPENSE, 1)
        addBill(at(2025, Calendar.DECEMBER, 28, 23), "100", BillCategoryType.EXPENSE, 1)

        val vm = ReportDetailViewModel()
        vm.queryData(BillTypes.FIRST, start, end)

        val expense = vm.expenseTotalsLive.awaitValue()
        assertEquals(true, expense.first.eq("10") && expense.second.eq("42"))
        // a past week's average is over its 7 days
        assertEquals(BigDecimal("6.00"), vm.rangeLive.awaitValue().first)
    }

    @Test
    fun theCurrentPeriodsAverageCountsTodayAsADay() {
        // Starts nine days ago at hour 0, so with today that makes ten days; the end lies in the
        // future, which makes this the current period.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -9); set(Calendar.HOUR_OF_DAY, 0) }.timeInMillis
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }.timeInMillis
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addBill(start + 3_600_000, "100", BillCategoryType.EXPENSE, 1)
        val vm = ReportDetailViewModel()
        vm.queryData(BillTypes.SECOND, start, end)

        // ten days from the start to today, today included
        assertEquals(BigDecimal("10.00"), vm.rangeLive.awaitValue().first)
    }

    @Test
    fun theRankingKeepsNineSubcategoriesAndSumsTheRest() {
        val (start, end) = month(-1)
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        // Sub1 to Sub11 get 10 to 110, ten times their number.
        for (i in 1..11) {
            addCategory(100L + i, "Sub$i", BillCategoryType.EXPENSE, parent = 1)
            addBill(start + i * 3_600_000L, (i * 10).toString(), BillCategoryType.EXPENSE, 100L + i, parent = 1)
        }
        val vm = ReportDetailViewModel()
        vm.queryData(BillTypes.SECOND, start, end)

        val rank = vm.categoryRankLive.awaitValue()
        assertEquals(10, rank.size)
        // The nine largest, Sub11 down to Sub3 (110 down to 30), keep their own rows.
        assertEquals((11 downTo 3).map { "Sub$it" }, rank.take(9).map { it.categoryName })
        // The tenth row sums the rest: Sub2 + Sub1 = 20 + 10 = 30.
        assertEquals(0, BigDecimal("30").compareTo(rank[9].value))
    }
}
