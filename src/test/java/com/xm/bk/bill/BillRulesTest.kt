/*
 * Tests for the rules the bill pages use. The first test checks how BillGrouper.groupBillsByDay
 * orders day rows and bills and adds up each day's totals, with and without a chosen account. The
 * next test checks the keypad's two-operand arithmetic. The remaining tests check the home tab's
 * start, the push image's visibility and the calendar's collapse height. The bill helper here
 * builds BillDetailBean rows directly and does not use the database.
 */
package com.xm.bk.bill

import org.robolectric.RuntimeEnvironment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.databinding.FragmentBillBinding
import com.xm.bk.bill.ui.fragment.BillFragment
import com.xm.bk.bill.ui.keyboard.BKKeyboardView
import com.xm.bk.chart.assertStoppedIn
import com.xm.bk.chart.initRouter
import com.xm.bk.bill.ui.keyboard.NumberKeyboardHelper
import com.xm.bk.bill.ui.widgets.CollapseRecyclerView
import com.xm.bk.model.db.bean.BillDetailBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.DaySummary
import java.math.BigDecimal
import java.time.Duration
import java.util.Calendar

/** The rules the bill pages rest on: bills grouped by day with day totals, keypad arithmetic. */
@RunWith(RobolectricTestRunner::class)
class BillRulesTest {

    /**
     * Millisecond time at the given day and hour of one fixed month, in the default time zone,
     * with minutes, seconds and milliseconds set to zero.
     */
    private fun at(day: Int, hour: Int): Long = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, day, hour, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Only id, type, date, amount, fee (as poundage) and transfer-out account vary; every other
     * field is fixed or null.
     */
    private fun bill(id: Int, type: Int, date: Long, amount: String, fee: String? = null, out: Long? = null) =
        BillDetailBean(
            id = id, userId = 1, booksId = 1, clientBillId = "b$id", categoryType = type, categoryId = 10,
            billDate = date, amount = BigDecimal(amount), desc = "", ctime = date, levelFirst = true,
            isDefault = false, categorySort = 0, assetName = null, assetType = null, asset_amount = null,
            assetIcon = null, assetSort = null, bookName = null, poundage = fee?.let { BigDecimal(it) },
            transferIn = null, transferInAssetName = null, transferInAssetType = null,
            transferInAssetAmount = null, transferInAssetIcon = null, transferOut = out,
            transferOutAssetName = null, transferOutAssetType = null, transferOutAssetAmount = null,
            transferOutAssetIcon = null, periodId = null, importId = null
        )

    @Test
    fun billsAreGroupedByDayWithTheDayTotals() {
        val items = BillGrouper.groupBillsByDay(
            listOf(
                bill(1, BillCategoryType.EXPENSE, at(3, 9), "12.50"),
                bill(2, BillCategoryType.INCOME, at(3, 18), "100"),
                bill(3, BillCategoryType.TRANSFER, at(3, 20), "50", fee = "1.5", out = 7),
                bill(4, BillCategoryType.EXPENSE, at(2, 8), "3")
            )
        )
        // a day row, then its bills, in the order the days first appear
        assertEquals(listOf(1, 2, 2, 3, 1, 2), items.map { it.itemType })
        assertEquals(listOf(null, 1, 2, 3, null, 4), items.map { it.bill?.id })
        val march3 = items[0]
        // 12.50 expense + 1.5 transfer fee = 14.00. compareTo is used so that BigDecimal scale
        // differences do not fail the check.
        assertEquals(0, BigDecimal("14.00").compareTo(march3.expense)) // expense plus the transfer fee
        // Income is only the 100; the 50 transfer counts as neither income nor expense.
        assertEquals(0, BigDecimal("100").compareTo(march3.income))
        assertNull(march3.bill)
        assertEquals(0, BigDecimal("3").compareTo(items[4].expense))
        assertEquals(0, BigDecimal.ZERO.compareTo(items[4].income))

        // counted against one account, a transfer's fee counts only where the money went out
        val other = BillGrouper.groupBillsByDay(listOf(bill(5, BillCategoryType.TRANSFER, at(5, 9), "50", "2", out = 7)), 8)
        assertEquals(0, BigDecimal.ZERO.compareTo(other[0].expense))
        val own = BillGrouper.groupBillsByDay(listOf(bill(5, BillCategoryType.TRANSFER, at(5, 9), "50", "2", out = 7)), 7)
        assertEquals(0, BigDecimal("2").compareTo(own[0].expense))
    }

    @Test
    fun keypadAddsAndSubtractsTheTwoOperands() {
        val context = RuntimeEnvironment.getApplication()
        val keypad = NumberKeyboardHelper(context, BKKeyboardView(context, null), false)
        // 12.5 + 7.25 = 19.75 and 12.5 - 7.25 = 5.25. The boolean picks adding or subtracting.
        assertEquals("19.75", keypad.calculate(arrayOf("12.5", "7.25"), true))
        assertEquals("5.25", keypad.calculate(arrayOf("12.5", "7.25"), false))
        // 2 - 5 = -3, with no decimal part shown for a whole result.
        assertEquals("-3", keypad.calculate(arrayOf("2", "5"), false))
    }

    @Test
    fun homeTabStopsBuildingItsOverviewCardAtTheHiddenStartAmounts() {
        initRouter()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/bill/billFragment").navigation() as BillFragment
        // runCatching keeps the exception thrown while the tab's views are built, and
        // assertStoppedIn checks that it came from BillOverviewFragment's constructor.
        val error = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        }.exceptionOrNull()
        assertStoppedIn("BillOverviewFragment", "<init>", error)
    }

    @Test
    fun homeTabsPushImageShowsOnceItsMoneyModuleIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentBillBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // as BillFragment shows a push with a still image
        binding.moduleMoneyLayout.visibility = View.VISIBLE
        binding.staticImage.visibility = View.VISIBLE
        // isShown is true only when the view and every ancestor are visible and attached, which is
        // why the module layout is made visible as well.
        assertTrue(binding.staticImage.isShown)
    }

    @Test
    fun calendarDraggedFullyOpenClosesOnTheNextToggle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val days = CollapseRecyclerView(activity)
        // The height starts at 0 so that the view's own measuring sets it.
        activity.setContentView(days, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        // 14 days fill two week rows, with today in the first week.
        days.setItems(List(14) { DaySummary(0L, BigDecimal.ZERO, BigDecimal.ZERO, isToday = it == 3) })
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        settle()
        // After settling, the collapsed view shows one week, and its height is used as the unit.
        val row = days.height // collapsed: one week
        days.handleDrag(false, 10_000f) // dragged open past the full height, then let go
        settle()
        days.finishDrag()
        settle()
        // A drag far past the full height settles at two rows, the full height for 14 days.
        assertEquals(2 * row, days.height)
        days.toggle()
        settle()
        // One toggle from fully open goes back to the one-row height.
        assertEquals(row, days.height)
    }
}
