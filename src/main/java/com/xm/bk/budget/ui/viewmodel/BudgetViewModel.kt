/*
 * Exposes a budget screen's data as LiveData: the overall budget, per-category budgets with the
 * amount spent against each, and expense totals for the period containing a date string. Each
 * public load method cancels its earlier job and starts a new coroutine on Dispatchers.Default.
 * That coroutine collects a repository Flow and publishes results with postValue. loadMonthExpense
 * depends on loadCategoryBudget having run: once categoryBudgetList is non-empty, every change to
 * the period's bills restarts the category-budget load, so per-category spent amounts are
 * recomputed.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BudgetRepository
import unnamed.CalendarUtils
import unnamed.endOfDay
import unnamed.startOfDay

class BudgetViewModel : ViewModel() {
    private val currentBudgetData = MutableLiveData<BudgetEntity>()
    val currentBudget: LiveData<BudgetEntity>
        get() = currentBudgetData

    private val categoryBudgetData = MutableLiveData<List<BudgetDetail>>()
    val categoryBudgets: LiveData<List<BudgetDetail>>
        get() = categoryBudgetData

    //月已花预算
    private val monthExpenseData = MutableLiveData<BigDecimal>()
    val monthExpense: LiveData<BigDecimal>
        get() = monthExpenseData

    //月今日已花预算
    private val todayExpenseData = MutableLiveData<BigDecimal>()

    val todayExpense: LiveData<BigDecimal>
        get() = todayExpenseData

    //月今日以前已花预算
    private val monthExpenseBeforeTodayData = MutableLiveData<BigDecimal>()

    val monthExpenseBeforeToday: LiveData<BigDecimal>
        get() = monthExpenseBeforeTodayData

    /**
     * Holds the last list emitted by observeCategoryBudgets. While it is empty, expense updates do
     * not trigger a category-budget reload.
     */
    private var categoryBudgetList: List<BudgetDetail> = ArrayList()

    /**
     * Each load method cancels its own job before relaunching, so at most one collector per stream
     * stays active.
     */
    private var currentBudgetJob: Job? = null
    private var categoryBudgetJob: Job? = null
    private var monthExpenseJob: Job? = null

    //更新支出分类下已花预算
    private suspend fun updateCategoryBudgetAmount(dateStr: String, budgets: List<BudgetDetail>) {
        // SimpleDateFormat.parse throws ParseException when dateStr does not match the pattern.
        // Nothing here catches it, so the collecting coroutine fails.
        val date = SimpleDateFormat(StringDecoder.decode("")).parse(dateStr)
        val ids = ArrayList<Long>()
        // Keyed by categoryId. With duplicate ids, the later BudgetDetail replaces the earlier one
        // in the map, but the id is still added to ids twice.
        val budgetMap = LinkedHashMap<Long, BudgetDetail>()
        budgets.forEach {
            budgetMap[it.categoryId] = it
            ids.add(it.categoryId)
        }
        // Sums bill amounts per category between the start and end of the period that contains the
        // parsed date.
        val sumAmounts = BillRepository.sumAmountByCategory(ids, CalendarUtils.getPeriodStartMillis(date), CalendarUtils.getPeriodEndMillis(date))
        sumAmounts?.forEach {
            // Child-category spending rolls up to its parent's budget. For example, a row for
            // category 12 with parent 5 is added to budget 5, and rows with no matching budget are
            // dropped.
            val id = it.categoryParentId ?: it.categoryId
            val budget = budgetMap[id];
            if (budget != null) {
                // Adds onto whatever extraAmount the object already carries, treating null as
                // zero.
                budget.extraAmount = (budget.extraAmount ?: BigDecimal(0)).add(it.amountSum)
            }
        }
        budgetMap.clear()
        // Posts the same list instance whose elements were just updated in place.
        categoryBudgetData.postValue(budgets)
    }

    fun loadCurrentBudget(dateStr: String) {
        currentBudgetJob?.cancel()
        currentBudgetJob = viewModelScope.launch(Dispatchers.Default) {
            // The collector runs until the job is cancelled by the next call or by viewModelScope
            // clearing.
            BudgetRepository.observeBudget(dateStr).collect {
                currentBudgetData.postValue(it)
            }
        }
    }

    fun loadMonthExpense(dateStr: String) {
        monthExpenseJob?.cancel()
        monthExpenseJob = viewModelScope.launch(Dispatchers.Default) {
            val date = SimpleDateFormat(StringDecoder.decode("")).parse(dateStr)
            BillRepository.observeDetails(
                listOf(
                    BillCategoryType.expenseType,
                    BillCategoryType.transferType,
                ),
                CalendarUtils.getPeriodStartMillis(date), CalendarUtils.getPeriodEndMillis(date)
            ).distinctUntilChanged().collect { details ->
                var monthExpense = BigDecimal(StringDecoder.decode(""))
                var monthExpenseBeforeToday = BigDecimal(StringDecoder.decode(""))
                var monthExpenseTimeToday = BigDecimal(StringDecoder.decode(""))
                //只有当前周期才区分今日与今日以前
                val currentPeriod = CalendarUtils.getPeriodStartMillis(date) == CalendarUtils.getPeriodStartMillis(Date())
                val todayStartMillis = Date().startOfDay()
                val todayEndMillis = Date().endOfDay()
                // For example, expenses of 30 today and 20 yesterday give monthExpense 50, today
                // 30 and before-today 20.
                details.forEach {
                    if (it.categoryType == BillCategoryType.expenseType) {
                        monthExpense = monthExpense.add(it.amount)
                        if (currentPeriod) {
                            // The day is a half-open range, so a bill exactly at todayEndMillis
                            // counts as before today.
                            if (todayStartMillis <= it.billDate && it.billDate < todayEndMillis) {
                                monthExpenseTimeToday = monthExpenseTimeToday.add(it.amount)
                            } else {
                                monthExpenseBeforeToday = monthExpenseBeforeToday.add(it.amount)
                            }
                        }
                    } else {
                        // A transfer adds only its poundage to spending; a transfer without
                        // poundage adds nothing.
                        val poundage = it.poundage
                        if (it.categoryType == BillCategoryType.transferType && poundage != null) {
                            monthExpense = monthExpense.add(poundage)
                            if (currentPeriod) {
                                if (todayStartMillis <= it.billDate && it.billDate < todayEndMillis) {
                                    monthExpenseTimeToday = monthExpenseTimeToday.add(poundage)
                                } else {
                                    monthExpenseBeforeToday = monthExpenseBeforeToday.add(poundage)
                                }
                            }
                        }
                    }
                }
                // For past periods these two LiveData keep whatever was posted last.
                if (currentPeriod) {
                    monthExpenseBeforeTodayData.postValue(monthExpenseBeforeToday)
                    todayExpenseData.postValue(monthExpenseTimeToday)
                }
                monthExpenseData.postValue(monthExpense)
                // Restarts the category-budget load so its spent amounts are re-queried after
                // bills change.
                if (categoryBudgetList.size > 0) {
                    loadCategoryBudget(dateStr)
                }
            }
        }
    }

    fun loadCategoryBudget(dateStr: String) {
        categoryBudgetJob?.cancel()
        categoryBudgetJob = viewModelScope.launch(Dispatchers.Default) {
            // Every emission replaces the cached list and recomputes spent amounts before posting.
            BudgetRepository.observeCategoryBudgets(dateStr).collect { budgets ->
                categoryBudgetList = budgets
                updateCategoryBudgetAmount(dateStr, budgets)
            }
        }
    }
}
