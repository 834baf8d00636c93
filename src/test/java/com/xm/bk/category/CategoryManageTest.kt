/*
 * Robolectric tests of category management against an in-memory database. Each test seeds data
 * through shared helpers, hosts a screen or dialog in a plain activity, then polls with idleUntil
 * until the lists or dialogs show the change. One test restores a hidden category by tapping its
 * badge. The other goes through the edit and confirm dialogs and checks that a failed server call
 * leaves both the category and its bill in place.
 */
package com.xm.bk.category

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xm.bk.category.ui.dialog.CategoryDeleteConfirmDialog
import com.xm.bk.category.ui.dialog.EditChildCategoryDialog
import com.xm.bk.category.ui.fragment.CategoryManageFragment
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.chart.awaitValue
import androidx.lifecycle.ViewModelProvider
import com.xm.bk.chart.addBill
import com.xm.bk.chart.addCategory
import com.xm.bk.chart.idleUntil
import com.xm.bk.chart.initRouter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.BookCategory
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.CategoryRepository
import unnamed.LedgerRepository

/** Managing categories: the visible and the hidden ones, restoring one, and deleting one that has bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryManageTest {

    /**
     * Replaced in every setUp; openTestDatabase also sets it into DBManager's static field, so the
     * repositories the screens use read this same instance.
     */
    private lateinit var db: BookkeepingDatabase
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        db = openTestDatabase()
        initRouter()
        // A bare AppCompatActivity only hosts the fragment and dialogs under test.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Closing drops the in-memory data, so the next test's setUp starts from an empty
        // database.
        db.close()
    }

    /**
     * Reads the adapter's backing data rather than laid-out views, so rows not yet bound still
     * count; each item is cast to CategoryEntity.
     */
    private fun names(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as CategoryEntity).name }

    @Test
    fun aHiddenCategoryIsListedApartAndCanBeRestored() {
        addCategory(1, "Food", BillCategoryType.EXPENSE, isDefault = true)
        addCategory(2, "Fun", BillCategoryType.EXPENSE, isDefault = true)
        // Saves a BookCategory record for the current user and sync time with the value 2; after
        // this, the test expects category 2, Fun, in the hidden list rather than the visible one.
        runBlocking { LedgerRepository.saveAsset(BookCategory(AccountSession.getUserId(), AccountSession.getSyncTime(), 2)) }
        val fragment = CategoryManageFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val visible = fragment.requireView().findViewById<RecyclerView>(R.id.rv_parent)
        val hidden = fragment.requireView().findViewById<RecyclerView>(R.id.rv_hide)
        // Loading is asynchronous, so the test polls until each list holds exactly the expected
        // names, in order.
        idleUntil { names(visible) == listOf("Food") && names(hidden) == listOf("Fun") }

        // Taps the view_subscript child of the first hidden row, not the row itself.
        hidden.clickItem(0, R.id.view_subscript)
        // After restoring, Fun follows Food in the visible list and the hidden list is empty.
        idleUntil { names(visible) == listOf("Food", "Fun") && names(hidden).isEmpty() }
    }

    @Test
    fun deletingACategoryWithBillsAsksWhatToDoWithThem() {
        AccountSession.saveUser(1, "openid", "uid")
        val food = addCategory(1, "Food", BillCategoryType.EXPENSE)
        // One expense bill of 5 in category 1 gives Food a bill, which is the case where deleting
        // opens a confirm dialog.
        addBill(System.currentTimeMillis(), "5", BillCategoryType.EXPENSE, 1)
        EditChildCategoryDialog(activity.supportFragmentManager, activity, food).showDialog()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EditChildCategoryDialog } }
        // single() fails the test if no edit dialog is present or if more than one was added.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditChildCategoryDialog>().single()

        dialog.requireView().findViewById<android.view.View>(R.id.iv_delete).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CategoryDeleteConfirmDialog } }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<CategoryDeleteConfirmDialog>().single()
        // Tapping tv_right leads to a deleteResult being posted, which the next line waits for.
        confirm.requireView().findViewById<android.view.View>(R.id.tv_right).performClick()
        // deleting goes through the app's server first, which is not reachable: nothing is deleted
        assertEquals(false, ViewModelProvider(activity)[CategoryManageViewModel::class.java].deleteResult.awaitValue())
        // The category is still there after the failed delete.
        assertNotNull(CategoryRepository.getCategoryById(1))
        // The range from 0 to Long.MAX_VALUE covers every non-negative timestamp, so this counts
        // the single bill added above.
        assertEquals(1, unnamed.BillRepository.countBills(0, Long.MAX_VALUE))
    }
}
