package com.xm.bk.category

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.category.ui.dialog.CategoryDialog
import com.xm.bk.chart.addCategory
import com.xm.bk.chart.idleUntil
import com.xm.bk.chart.initRouter
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BillCategoryType

/** The category service other parts reach by route: its single-choice dialog hands back the category picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryProviderTest {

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
        addCategory(1, "Food", BillCategoryType.EXPENSE)
        addCategory(11, "Lunch", BillCategoryType.EXPENSE, parent = 1)
        addCategory(2, "Salary", BillCategoryType.INCOME)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val provider = ARouter.getInstance().build("/category/provider").navigation() as CategoryProvider

        var picked: CategoryEntity? = null
        var answered = false
        provider.showCategoryDialog(activity.supportFragmentManager, 1L, -1L) {
            answered = true
            picked = it
        }
        idleUntil { activity.supportFragmentManager.fragments.any { it is CategoryDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CategoryDialog>().single()
        val expense = dialog.requireView().findViewById<RecyclerView>(R.id.rv_expense)
        idleUntil { (expense.adapter?.itemCount ?: 0) > 0 }

        expense.clickItem(0)
        dialog.requireView().findViewById<View>(R.id.tv_right).performClick()
        idleUntil { answered }
        assertEquals("Food", picked?.name)
    }
}
