/*
 * Robolectric tests for the import management screen and its view model. The first test seeds an
 * account and an import with two bills, plus one bill that is not imported. It opens the screen
 * through its ARouter route and deletes the import from its list row, then checks the account
 * balance, which bills remain and the empty view. The second test switches the view model between
 * two imports and counts its live child jobs, to check that only the latest query is still being
 * collected.
 */
package com.xm.bk.bill

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.ManageImportBillActivity
import com.xm.bk.bill.ui.viewmodel.ManageBillViewModel
import com.xm.bk.common.ui.dialog.CommonConfirmDialog
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.ImportEntity
import kotlinx.coroutines.Job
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
import unnamed.ImportRepository

/** Manage imports: the list shows each import; deleting one removes its bills and undoes what they did to the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageImportTest {

    @Test
    fun deletingAnImportRemovesItsBillsAndRollsBackTheAccount() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        seedBookAndCategories()
        asset(5L, "120") // 100, then the imported -10 and +30
        // The returned id is what links the bills below to this import.
        val importId = ImportRepository.insertAndGetId(
            ImportEntity(AccountSession.getUserId(), "alipay.csv", 1, System.currentTimeMillis(), 2)
        )
        val now = System.currentTimeMillis()
        store(bill("i1", BillCategoryType.EXPENSE, "10", now, assetId = 5L, importId = importId))
        store(bill("i2", BillCategoryType.INCOME, "30", now, assetId = 5L, importId = importId))
        // This bill has no import id, so deleting the import must leave it in place.
        store(bill("own", BillCategoryType.EXPENSE, "1", now, assetId = 5L))

        ARouter.getInstance().build("/bill/manageImport").navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(ManageImportBillActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val list = activity.binding.recyclerView
        // Waits until the adapter has the one import and its row has been laid out, so
        // getChildAt(0) finds it.
        idleUntil { (list.adapter?.itemCount ?: 0) == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("alipay.csv", row.findViewById<TextView>(R.id.tv_title).text.toString())

        row.findViewById<View>(R.id.iv_delete).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CommonConfirmDialog } }
        activity.supportFragmentManager.fragments.first { it is CommonConfirmDialog }
            .requireView().findViewById<View>(R.id.tv_confirm).performClick()

        idleUntil { list.adapter?.itemCount == 0 }
        // 120 + 10 (undoing the expense) - 30 (undoing the income) = 100.
        assertEquals("100", balanceOf(5L))
        assertNull(BillRepository.findBill("i1"))
        assertNull(BillRepository.findBill("i2"))
        // Only the bill that was not imported is still waiting to sync.
        assertEquals(listOf("own"), BillRepository.listUnsyncedBills().map { it.clientBillId })
        assertTrue(activity.binding.emptyLayout.container.visibility == View.VISIBLE)
        db.close()
    }

    @Test
    fun showingAnotherImportStopsWatchingTheFirst() {
        val db = openTestDatabase()
        seedBookAndCategories()
        val now = System.currentTimeMillis()
        val first = ImportRepository.insertAndGetId(ImportEntity(AccountSession.getUserId(), "a.csv", 1, now, 1))
        val second = ImportRepository.insertAndGetId(ImportEntity(AccountSession.getUserId(), "b.csv", 1, now, 1))
        store(bill("a1", BillCategoryType.EXPENSE, "10", now, importId = first))
        store(bill("b1", BillCategoryType.EXPENSE, "20", now, importId = second))
        val model = ManageBillViewModel()
        var shown = emptyList<String>()
        // Day rows have no bill and are dropped by mapNotNull, so shown lists only bill ids.
        model.getSummaries().observeForever { items -> shown = items.mapNotNull { it.bill?.clientBillId } }

        // The import id is passed to queryByBillId as it stands.
        model.queryByBillId(first)
        idleUntil { shown == listOf("a1") }
        model.queryByBillId(second)
        idleUntil { shown == listOf("b1") }
        // only the second import's bills are still watched
        assertEquals(1, model.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive })
        db.close()
    }
}
