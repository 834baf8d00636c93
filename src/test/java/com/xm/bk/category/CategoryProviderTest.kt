/*
 * Robolectric tests of the category service as other code reaches it, through ARouter's
 * "/category/provider" route and a cast to CategoryProvider. Each dialog test seeds categories or
 * labels, asks the provider to show a dialog in a fresh activity, and waits with idleUntil for the
 * dialog and its list to fill. It then taps rows and the confirm view and checks the callback's
 * result. The last two tests drive CategoryMultiSelectDialogAdapter and CategoryViewModel
 * directly: the first checks how the grid's rows and selection change on taps, the second that
 * only the newest child load stays active.
 */
package com.xm.bk.category

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.category.ui.adapter.CategoryMultiSelectDialogAdapter
import com.xm.bk.category.ui.dialog.CategoryDialog
import com.xm.bk.category.ui.dialog.LabelDialog
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.chart.addCategory
import com.xm.bk.chart.assertStoppedIn
import com.xm.bk.chart.idleUntil
import com.xm.bk.chart.initRouter
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.LabelManager

/**
 * The category service other parts reach by route: its single-choice and label dialogs hand back the pick.
 * (The grid's route is hidden; the multi-select dialog stops at a hidden colour.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryProviderTest {

    /**
     * Recreated for each test; the router needs it to exist before the provider's dialogs load
     * categories.
     */
    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
        initRouter()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun theCategoryDialogHandsBackTheChosenCategory() {
        // Two expense categories, Food with its child Lunch, plus one income category, so the
        // expense list has rows to pick from.
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addCategory(11, "Lunch", BillCategoryType.EXPENSE, parent = 1)
        addCategory(2, "Salary", BillCategoryType.INCOME)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val provider = ARouter.getInstance().build("/category/provider").navigation() as CategoryProvider

        var picked: CategoryEntity? = null
        var answered = false
        // The callback sets answered separately from picked, so a callback that passes null would
        // still be seen as an answer.
        provider.showCategoryDialog(activity.supportFragmentManager, 1L, -1L) {
            answered = true
            picked = it
        }
        idleUntil { activity.supportFragmentManager.fragments.any { it is CategoryDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CategoryDialog>().single()
        val expense = dialog.requireView().findViewById<RecyclerView>(R.id.rv_expense)
        // The adapter is filled after the dialog appears, so the wait is for rows rather than for
        // the view.
        idleUntil { (expense.adapter?.itemCount ?: 0) > 0 }

        // Picks the first expense row; the assertion below expects that row to be Food, and
        // tv_right confirms the choice.
        expense.clickItem(0)
        dialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        idleUntil { answered }
        assertEquals("Food", picked?.name)
    }

    @Test
    fun theMultiSelectDialogStopsAtItsGridColourAndTheLabelDialogHandsBackTheLabel() {
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        // One label with id 5 for the current user, so the label list will hold the "none" entry
        // plus Trip.
        LabelManager.saveLabel(LabelEntity(localUserId = AccountSession.getUserId(), labelId = 5,
            labelType = BillCategoryType.labelTypeOne(), name = "Trip", fontColor = "#FF2B9CF2", labelBg = "#FFE3F2FD", sort = 1))
        val provider = ARouter.getInstance().build("/category/provider").navigation() as CategoryProvider

        // the multi-select dialog's grid decoration parses a hidden title colour while the dialog is built
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        provider.showCategoryPicker(first.supportFragmentManager, AccountSession.getSyncTime(), 3, null, {}) { }
        // The condition is never met, so the call is expected to end only by throwing; runCatching
        // keeps that exception for the check below.
        val error = runCatching { idleUntil { false } }.exceptionOrNull()
        assertStoppedIn("CategoryGridSpaceDecoration2", "<init>", error)

        // A second, new activity is used for the label dialog.
        val fm = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        var label: LabelEntity? = null
        provider.showLabelDialog(fm, BillCategoryType.EXPENSE, -1L) { label = it }
        idleUntil { fm.fragments.any { it is LabelDialog } }
        val labels = fm.fragments.filterIsInstance<LabelDialog>().single().requireView()
        val list = labels.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 } // "none" first, then the labels
        // Index 1 is Trip, because index 0 is the "none" entry.
        list.clickItem(1)
        labels.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { label != null }
        assertEquals("Trip", label?.name)
    }

    /** In the multi-select grid, tapping an income after an expense's children row drops just that row. */
    @Test
    fun theMultiSelectGridDropsTheChildrenRowAndKeepsTheTappedCategory() {
        // childCount = 1 marks Food as a category with children.
        val food = addCategory(1, "Food", BillCategoryType.EXPENSE).apply { childCount = 1 }
        val lunch = addCategory(11, "Lunch", BillCategoryType.EXPENSE, parent = 1)
        // The grid data is Food followed by the incomes In2 to In6, six items in all.
        val data = (listOf(food) + (2L..6L).map { addCategory(it, "In$it", BillCategoryType.INCOME) }).toMutableList()
        val selected = mutableListOf<CategoryEntity>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = CategoryMultiSelectDialogAdapter(AccountSession.getSyncTime(), 3, data, selected, activity) {}
        val view = View(activity)

        // Tapping Food inserts its children row at index 1, so the incomes move to indexes 2 to 6.
        adapter.onItemClick(adapter, view, 0) // Food: its children row goes in after it
        adapter.setChildEntities(listOf(lunch))
        // With the children row at index 1, index 3 holds In3; this tap removes that row and
        // selects In3.
        adapter.onItemClick(adapter, view, 3) // In3
        assertEquals(listOf("Food", "In2", "In3", "In4", "In5", "In6"), adapter.data.map { it.name })
        // With the children row gone, In3 is back at index 2, and tapping it again deselects it.
        adapter.onItemClick(adapter, view, 2) // In3 again takes it off
        assertEquals(listOf("Food"), selected.map { it.name })
    }

    /** Choosing another parent stops following the children of the one before. */
    @Test
    fun theChildListFollowsOnlyTheLastChosenParent() {
        // A store of its own, so that clear() at the end cancels the view model's scope.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CategoryViewModel::class.java]
        viewModel.loadChildCategoryList(1L)
        viewModel.loadChildCategoryList(2L)
        // Counts the scope's active child jobs; the second load must have cancelled the first,
        // which would otherwise leave 2.
        assertEquals(1, viewModel.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive })
        store.clear()
    }
}
