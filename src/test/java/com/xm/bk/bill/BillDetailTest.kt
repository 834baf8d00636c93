/*
 * Robolectric tests for the bill detail screen and the delete path. The first test seeds a book,
 * categories, an asset and a bill in a test database, then opens the detail screen through its
 * ARouter route. It then rebuilds the activity from the intent that the route started. It
 * recreates the screen while the delete dialog is up, confirms the delete on the new instance, and
 * checks the bill and the account balance. The second test calls the view model directly for a
 * transfer, and the third checks the category title when there is no name.
 */
package com.xm.bk.bill

import android.app.Application
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.BillDetailActivity
import com.xm.bk.bill.ui.dialog.DeleteConfirmDialog
import com.xm.bk.bill.ui.viewmodel.BillDetailViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.openTestDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.CategoryTextHelper

/** Bill detail: the route opens the bill; delete, once confirmed, removes it and gives the amount back to its account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillDetailTest {

    @Test
    fun detailShowsTheBillAndDeleteRollsBackTheBalance() {
        // Each test opens its own database and closes it at the end.
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        // 87.5 plus the 12.5 expense being rolled back gives the expected 100.
        asset(5L, "87.5")
        store(bill("b1", BillCategoryType.EXPENSE, "12.5", System.currentTimeMillis(), assetId = 5L, desc = "lunch"))

        // as BillDetailAdapter opens a bill: its route with the BillDetailBean
        ARouter.getInstance().build("/bill/detail").withSerializable("", BillRepository.findDetail("b1")).navigation(app)
        // Navigation runs through ARouter, so the test waits until the start is recorded.
        // nextStartedActivity then takes the intent, and Robolectric builds the real activity from
        // it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(BillDetailActivity::class.java, intent).setup()
        var activity = controller.get()

        // The detail view is the first child placed into flContent.
        val shown = activity.binding.flContent.getChildAt(0)
        assertEquals("Food", shown.findViewById<TextView>(R.id.category_name).text.toString())
        // "Asset5" is the name that asset() gives to id 5.
        assertEquals("Asset5", shown.findViewById<TextView>(R.id.tv_account_name).text.toString())
        assertEquals("lunch", shown.findViewById<TextView>(R.id.tv_desc).text.toString())

        activity.binding.rlTitle.endText.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        // recreated (rotation) while the dialog is up: the screen comes back without it, its callback being gone
        controller.recreate()
        activity = controller.get()
        // Waits until no DeleteConfirmDialog is left before clicking delete again on the new
        // instance.
        idleUntil { activity.supportFragmentManager.fragments.none { it is DeleteConfirmDialog } }
        activity.binding.rlTitle.endText.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is DeleteConfirmDialog }
        // tv_left is the button that confirms the delete in this dialog.
        dialog.requireView().findViewById<TextView>(R.id.tv_left).performClick()

        idleUntil { activity.isFinishing }
        // 87.5 + 12.5 = 100: the expense is given back to asset 5.
        assertEquals("100", balanceOf(5L))
        assertNull(BillRepository.findBill("b1"))
        assertTrue(BillRepository.listUnsyncedBills().isEmpty())
        db.close()
    }

    @Test
    fun deletingATransferWithoutAFeeGivesBothAccountsBack() {
        val db = openTestDatabase()
        seedBookAndCategories()
        asset(5L, "70")
        asset(6L, "130")
        // A transfer of 30 out of asset 5 (70) into asset 6 (130). Deleting it gives 5 back 30 and
        // takes 30 from 6, so both end at 100.
        store(bill("t1", BillCategoryType.TRANSFER, "30", System.currentTimeMillis(), transferIn = 6L, transferOut = 5L))
        val model = BillDetailViewModel()
        var deleted: Boolean? = null
        // observeForever needs no lifecycle owner, and deleted stays null until the view model
        // posts a result.
        model.getDeleteSuccess().observeForever { deleted = it }

        // as BillDetailActivity deletes the bill it shows
        val detail = BillRepository.findDetail("t1")
        // The arguments come from the stored detail, as the activity passes them.
        model.deleteBill(detail.clientBillId, detail.assetId, detail.categoryType, detail.amount, detail.transferIn, detail.transferOut, detail.poundage)
        idleUntil { deleted != null }
        assertEquals(true, deleted)
        assertNull(BillRepository.findBill("t1"))
        assertEquals("100", balanceOf(5L))
        assertEquals("100", balanceOf(6L))
        db.close()
    }

    @Test
    fun aBillWithoutACategoryNameShowsAnEmptyTitle() {
        val app = RuntimeEnvironment.getApplication()
        val title = TextView(app)
        // An empty name with no icon or colour data must leave the title empty.
        CategoryTextHelper.bindCategory("", null, null, null, null, null, CategoryView(app), title)
        assertEquals("", title.text.toString())
    }
}
