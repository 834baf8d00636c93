/*
 * Drives the recurring-bill screens under Robolectric. Each test opens a fresh test database,
 * initializes ARouter, seeds the book, categories and asset 5, and inserts one recurring bill
 * through PeriodRecordRepository. It then navigates by route, builds the started activity from the
 * recorded intent, and polls until the asynchronously loaded views or stored rows reach the
 * expected state. The list test checks a row's count, its description and that its switch closes
 * the stored recurring bill. The detail test checks that only the bills tied to that recurring
 * bill are listed, grouped by day. The edit test checks that saving a new amount keeps the stored
 * label.
 */
package com.xm.bk.bill

import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.AddPeriodBillActivity
import com.xm.bk.bill.ui.activity.PeriodBillActivity
import com.xm.bk.bill.ui.activity.PeriodBillDetailActivity
import com.xm.bk.bill.ui.viewmodel.PeriodBillViewModel
import com.xm.bk.common.ui.adapter.BillDetailAdapter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.RecurringBill
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.PeriodRecordRepository
import java.math.BigDecimal

/** Recurring bills: the list shows each recurring bill with the bills it made, its switch turns it off, its detail lists those bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodBillTest {

    @Test
    fun listShowsEachRecurringBillWithItsCountAndTheSwitchStopsIt() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        asset(5L, "100")
        val now = System.currentTimeMillis()
        // insertDetail returns the new row's id, and that id becomes the periodId of the bills
        // stored next, which ties them to this recurring bill.
        val id = PeriodRecordRepository.insertDetail(
            RecurringBill(
                "", 1, "1", "", true, false, now, -1L, AccountSession.getUserId(), AccountSession.getSyncTime(),
                BillCategoryType.EXPENSE, 10L, null, 5L, BigDecimal("30"), "rent"
            )
        )
        // Two bills carry periodId = id, which is why the row's total is expected to read "2"
        // below.
        store(bill("p1", BillCategoryType.EXPENSE, "30", now, assetId = 5L, periodId = id))
        store(bill("p2", BillCategoryType.EXPENSE, "30", now, assetId = 5L, periodId = id))

        ARouter.getInstance().build("/bill/periodActivity").navigation(app)
        // peekNextStartedActivity leaves the intent in place, while nextStartedActivity on the
        // next line consumes it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(PeriodBillActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.binding.periodList
        // This waits for exactly one row whose tv_total exists, meaning the adapter has bound the
        // single recurring bill rather than merely laid out an empty list.
        idleUntil { list.childCount == 1 && list.getChildAt(0).findViewById<TextView>(R.id.tv_total) != null }
        val row = list.getChildAt(0)
        assertEquals("2", row.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("rent", row.findViewById<TextView>(R.id.tv_desc).text.toString())
        val switch = row.findViewById<SwitchCompat>(R.id.switch_auto)
        assertTrue(switch.isChecked)

        // The store update triggered by the click is asynchronous, so the test polls the
        // repository until the single row's isOpen turns false and only then checks that the
        // switch shows the same state.
        switch.performClick() // off
        idleUntil { !PeriodRecordRepository.getAllDetails().single().isOpen }
        assertFalse(switch.isChecked)
        // There is no @After here, so each test closes its own database.
        db.close()
    }

    @Test
    fun detailListsTheBillsTheRecurringBillMade() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        asset(5L, "100")
        val now = System.currentTimeMillis()
        val id = PeriodRecordRepository.insertDetail(
            RecurringBill(
                "", 1, "1", "", true, false, now, -1L, AccountSession.getUserId(), AccountSession.getSyncTime(),
                BillCategoryType.EXPENSE, 10L, null, 5L, BigDecimal("30"), "rent"
            )
        )
        store(bill("p1", BillCategoryType.EXPENSE, "30", now, assetId = 5L, periodId = id))
        // p2 is dated 86_400_000 ms (24 hours) earlier than p1, so the two bills land in different
        // day groups of the detail list.
        store(bill("p2", BillCategoryType.EXPENSE, "30", now - 86_400_000L, assetId = 5L, periodId = id))
        // This bill has no periodId, so it must not appear among the recurring bill's bills.
        store(bill("other", BillCategoryType.EXPENSE, "5", now, assetId = 5L))
        // The recurring bill is read back from the flow so that the route extra carries the stored
        // row with its id, not the object that was inserted.
        val detail = runBlocking { PeriodRecordRepository.getDetailsFlow().first() }.single()

        ARouter.getInstance().build("/bill/periodDetail").withSerializable("", detail).navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(PeriodBillDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // billFragment is nullable, and the !! asserts that setup() has created it.
        val adapter = activity.billFragment!!.binding.listRecyclerView.adapter as BillDetailAdapter
        idleUntil { adapter.data.isNotEmpty() }
        // The entries alternate between day headers (bill == null) and bills, today's bill first.
        // "other" is absent because only bills with this periodId are listed.
        assertEquals(listOf(null, "p1", null, "p2"), adapter.data.map { it.bill?.clientBillId })
        db.close()
    }

    @Test
    fun editingARecurringBillWithoutPickingALabelKeepsItsLabel() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        asset(5L, "100")
        tripLabel(db)
        PeriodRecordRepository.insertDetail(
            RecurringBill(
                "", 1, "1", "", true, false, System.currentTimeMillis(), -1L, AccountSession.getUserId(),
                AccountSession.getSyncTime(), BillCategoryType.EXPENSE, 10L, null, 5L, BigDecimal("30"), "rent"
            ).apply { labelId = 7 }
        )
        val detail = runBlocking { PeriodRecordRepository.getDetailsFlow().first() }.single()

        ARouter.getInstance().build("/bill/addPeriod").withSerializable("", detail).navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(AddPeriodBillActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // The test waits until the view model's category has loaded, so the form is filled from
        // the passed bill before the amount is typed and saved.
        idleUntil { ViewModelProvider(activity)[PeriodBillViewModel::class.java].getCategory().value != null }
        activity.binding.amountEditText.setText("35")
        activity.binding.saveText.performClick()
        idleUntil { activity.isFinishing }

        val saved = PeriodRecordRepository.getAllDetails().single()
        // compareTo is used because BigDecimal.equals also compares scale, so "35" would not equal
        // "35.00".
        assertEquals(0, BigDecimal("35").compareTo(saved.amount))
        // The label picker is never opened, so the labelId of 7 set at insert must come back
        // unchanged.
        assertEquals(7L, saved.labelId)
        db.close()
    }
}
