/*
 * Tests BillDetailViewModel.getBillInMonth, which fills the bills LiveData with day header rows,
 * each followed by that day's bills. The first test reads one category with and without its
 * subcategories, and one label. The second reopens the database with a queuing query executor.
 * That lets it set the order in which Room runs queries, so a stale query for the first category
 * finishes after the query for the second.
 */
package com.xm.bk.chart

import android.app.Application
import android.os.Looper
import com.xm.bk.chart.vm.BillDetailViewModel
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BillItem
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue

/** The bills of one category (with or without its subcategories) or of one label, grouped by day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryBillsTest {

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
     * Flattens the list for assertions: itemType 1 is a day header shown as "day " plus its
     * expense total without trailing zeros, and any other item is shown by its bill's desc.
     */
    private fun rows(items: List<BillItem>) =
        items.map { if (it.itemType == 1) "day " + it.expense.stripTrailingZeros().toPlainString() else it.bill.desc }

    @Test
    fun billsOfACategoryOrALabelAreGroupedByDay() {
        // Calendar months count from 0, so 2 is March; noon keeps both days clear of midnight.
        val day1 = Calendar.getInstance().apply { set(2026, 2, 3, 12, 0, 0) }.timeInMillis
        val day2 = day1 + 24L * 3_600_000
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addCategory(11, "Lunch", BillCategoryType.EXPENSE, parent = 1)
        addCategory(2, "Fun", BillCategoryType.EXPENSE)
        addBill(day1, "10", BillCategoryType.EXPENSE, 1, desc = "food1")
        addBill(day1 + 60_000, "5", BillCategoryType.EXPENSE, 11, parent = 1, desc = "lunch1")
        addBill(day2, "7", BillCategoryType.EXPENSE, 1, desc = "food2")
        addBill(day2, "3", BillCategoryType.EXPENSE, 2, label = 9, desc = "fun2")
        // A window from 12 hours before day1 to 12 hours after day2, so it covers exactly the two
        // days.
        val start = day1 - 12 * 3_600_000L
        val end = day2 + 12 * 3_600_000L

        val withChildren = BillDetailViewModel()
        withChildren.getBillInMonth(start, end, 1, BillCategoryType.EXPENSE, true, false, null)
        // Newest day first; day1's total is 10 + 5 = 15, and lunch1, a minute later, comes before
        // food1.
        assertEquals(listOf("day 7", "food2", "day 15", "lunch1", "food1"), rows(withChildren.bills.awaitValue()))

        val parentOnly = BillDetailViewModel()
        parentOnly.getBillInMonth(start, end, 1, BillCategoryType.EXPENSE, false, false, null)
        // Without subcategories lunch1 drops out and day1's total falls to 10.
        assertEquals(listOf("day 7", "food2", "day 10", "food1"), rows(parentOnly.bills.awaitValue()))

        val label = BillDetailViewModel()
        // The label flag and label id 9 select fun2 alone.
        label.getBillInMonth(start, end, 2, BillCategoryType.EXPENSE, false, true, 9)
        assertEquals(listOf("day 3", "fun2"), rows(label.bills.awaitValue()))
    }

    /** Asked again for another category, the list is no longer overwritten by the first category's bills. */
    @Test
    fun askedAgainForAnotherCategoryShowsOnlyThatOne() {
        // The database from setUp is replaced by one whose query executor is a queue the test
        // drains itself.
        db.close()
        val queries = ConcurrentLinkedQueue<Runnable>()   // Room's queries run here, in the order asked
        db = openTestDatabase { queries.add(it) }
        // Runs every queued query and then idles the main looper, repeating while delivering
        // results queues further queries.
        val runQueries = {
            do {
                while (queries.isNotEmpty()) queries.poll()!!.run()
                shadowOf(Looper.getMainLooper()).idle()
            } while (queries.isNotEmpty())
        }
        val day = Calendar.getInstance().apply { set(2026, 2, 3, 12, 0, 0) }.timeInMillis
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addCategory(2, "Fun", BillCategoryType.EXPENSE)
        addBill(day, "10", BillCategoryType.EXPENSE, 1, desc = "food1")
        addBill(day, "3", BillCategoryType.EXPENSE, 2, desc = "fun1")
        val model = BillDetailViewModel()
        model.getBillInMonth(day - 3_600_000, day + 3_600_000, 1, BillCategoryType.EXPENSE, true, false, null)
        runQueries()
        assertEquals(listOf("day 10", "food1"), rows(model.bills.value!!))

        // The insert invalidates the live Food query, so its re-run is queued before the Fun query
        // asked for next.
        addBill(day, "5", BillCategoryType.EXPENSE, 1, desc = "food2")   // wakes the Food query ahead of the Fun one
        model.getBillInMonth(day - 3_600_000, day + 3_600_000, 2, BillCategoryType.EXPENSE, true, false, null)
        runQueries()
        // Even though the Food re-run finishes before the Fun query, the list shows Fun.
        assertEquals(listOf("day 3", "fun1"), rows(model.bills.value!!))
    }
}
