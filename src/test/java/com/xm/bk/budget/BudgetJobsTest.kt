/*
 * Robolectric tests of AddBudgetViewModel that seed budget rows through BudgetRepository in a
 * fresh test database. Each test then calls saveBudget and records every saveSuccess answer in a
 * list. awaitAnswers pumps the main looper until the expected number of answers arrives. After
 * that the tests compare both the answers and what the repository still holds. The last test
 * resolves the budget tab's ARouter route and checks what construction of the fragment ends in.
 */
package com.xm.bk.budget

import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.budget.ui.fragment.BudgetFragment
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bk.chart.assertStoppedIn
import com.xm.bk.chart.initRouter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BudgetRepository
import unnamed.CategoryRepository
import java.math.BigDecimal

/** Setting the month budget (login gate, floor of the category budgets) and adding a category budget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetJobsTest {

    /**
     * Opened fresh in setUp and closed in tearDown, so each test starts from empty tables.
     */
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
     * Builds a budget row named "M", the name the view model is pointed at through mainBudgetName;
     * a null parent makes the fifth argument true, and the tests use such rows, without a
     * category, as the month budget.
     */
    private fun budget(id: Long, parent: Long?, category: Long?, amount: String) =
        BudgetEntity(1, 1, parent, id, parent == null, category, null, "M", BigDecimal(amount))

    /**
     * Sleeps 20 ms and idles the main looper so posted LiveData values get delivered, repeating
     * until results holds `answers` entries or 5 s have passed; it never fails by itself, so a
     * missing or extra answer only shows in the caller's assertEquals.
     */
    private fun awaitAnswers(results: List<Boolean>, answers: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (results.size < answers && System.currentTimeMillis() < deadline)
    }

    @Test
    fun monthBudgetNeedsLoginAndMayNotDropBelowItsCategoryBudgets() {
        // Month budget 500 whose two category budgets under parent 11 add up to 180 + 120 = 300.
        BudgetRepository.saveBudget(budget(11, null, null, "500"))
        BudgetRepository.saveBudget(budget(12, 11, 21, "180"))
        BudgetRepository.saveBudget(budget(13, 11, 22, "120"))
        val results = mutableListOf<Boolean>()
        val model = AddBudgetViewModel().apply { mainBudgetName = "M" }
        // observeForever needs no lifecycle owner, so answers are collected as soon as the looper
        // delivers them.
        model.saveSuccess.observeForever { results.add(it) }
        // Waits for `answers` answers in total so far, not for new ones in this call.
        fun save(amount: String, answers: Int) {
            model.saveBudget(amount)
            awaitAnswers(results, answers)
        }

        save("600", 1)
        assertEquals(listOf(false), results) // logged out: refused at once

        AccountSession.saveUser(1, "openid", "uid")
        // Asking for a second answer that never comes makes awaitAnswers run out its 5 s; the list
        // still holding one entry shows 250 was turned down without emitting anything.
        save("250", 2)
        assertEquals(listOf(false), results) // below the categories' 300: refused, nothing sent
        // 300 equals the category sum of 180 + 120, so it passes the floor check and reaches the
        // network, whose failure is the second false.
        save("300", 2)
        assertEquals(listOf(false, false), results) // allowed; the unreachable server answers a failure

        // compareTo is used because BigDecimal.equals would also compare scale; the month budget
        // keeps 500 since the save failed.
        assertEquals(0, BigDecimal("500").compareTo(BudgetRepository.findBudget("M")!!.amount))
    }

    @Test
    fun categoryBudgetNeedsTheMonthBudgetAndChangesOnlyOnceTheServerTakesIt() {
        val results = mutableListOf<Boolean>()
        val model = AddBudgetViewModel().apply {
            mainBudgetName = "M"
            // Category 21 is the one the budget rows below are attached to.
            selectCategoryEntity = CategoryEntity(categoryId = 21, categoryType = BillCategoryType.EXPENSE,
                levelFirst = true, isDefault = true, name = "Food", icon = "")
        }
        model.saveSuccess.observeForever { results.add(it) }
        model.saveBudget("50")
        awaitAnswers(results, 1)
        assertEquals(listOf(false), results) // no month budget yet

        // editing the category's budget (a new one needs the hidden default amount of BudgetEntity)
        BudgetRepository.saveBudget(budget(11, null, null, "500"))
        // An existing category budget of 100 for category 21 under month budget 11, so the save
        // edits it rather than creating one.
        BudgetRepository.saveBudget(budget(12, 11, 21, "100"))
        model.saveBudget("50")
        awaitAnswers(results, 2)
        assertEquals(listOf(false, false), results) // sent to the server first; unreachable, nothing changed
        // Still 100, so the local row was not changed before the server answered.
        assertEquals(0, BigDecimal("100").compareTo(BudgetRepository.findBudget("M", 21)!!.amount))
    }

    @Test
    fun categoryBudgetPickerListsTheShownExpenseCategories() {
        CategoryRepository.insertCategory(CategoryEntity(categoryId = 21, categoryType = BillCategoryType.EXPENSE,
            levelFirst = true, isDefault = true, name = "Food", icon = ""))
        val model = AddBudgetViewModel()
        // The list is filled asynchronously, so the loop below idles the looper until a value
        // appears or 5 s pass.
        model.getCategoryList(BillCategoryType.EXPENSE)
        val deadline = System.currentTimeMillis() + 5_000
        while (model.budgetCategoryList.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(21L), model.budgetCategoryList.value?.map { it.categoryId })
    }

    @Test
    fun budgetTabRouteIsFoundButTheFragmentStopsAtItsHiddenStartAmount() {
        // Sets up ARouter so the route table can be looked up in the test.
        initRouter()
        var found: Class<*>? = null
        // onFound stores the route's destination class, which shows the route resolved even if
        // construction later fails.
        val tab = ARouter.getInstance().build("/budget/budgetFragment").navigation(RuntimeEnvironment.getApplication(),
            object : NavCallback() {
                override fun onFound(postcard: Postcard) { found = postcard.destination }
                override fun onArrival(postcard: Postcard) {}
            })
        assertEquals(BudgetFragment::class.java, found)
        assertNull(tab) // ARouter could not construct it:
        // Constructing the fragment directly is expected to throw; assertStoppedIn is handed the
        // class name, the constructor frame name "<init>" and that exception.
        assertStoppedIn("BudgetFragment", "<init>", runCatching { BudgetFragment() }.exceptionOrNull())
    }
}
