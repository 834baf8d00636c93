/*
 * Fetches the budget keyed by startTime's formatted date, adds up spending per budgeted category
 * into each detail's extraAmount, and posts budget, details and used to _tripleLive.
 */
package com.xm.bk.chart.vm

import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BudgetDetail
import unnamed.BillRepository
import unnamed.BudgetRepository
import unnamed.DateUtils2
import java.math.BigDecimal

internal suspend fun queryBudget(
    self: ReportDetailViewModel,
    startTime: Long,
    endTime: Long,
    used: BigDecimal
) {
    val budgetDate = DateUtils2.formatMillis(startTime, StringDecoder.decode(""))
    val budget = BudgetRepository.findBudget(budgetDate)
    // A missing budget or an amount of zero or less posts null and stops here.
    if (budget == null || budget.amount <= BigDecimal.ZERO) {
        self._tripleLive.postValue(null)
        return
    }
    val categories = BudgetRepository.listBudgetDetails(budgetDate)
    val searchCategoryIds = mutableListOf<Long>()
    val categoryMap = mutableMapOf<Long, BudgetDetail>()
    categories.forEach {
        categoryMap[it.categoryId] = it
        searchCategoryIds.add(it.categoryId)
    }
    val details = BillRepository.sumAmountByCategory(searchCategoryIds, startTime, endTime) ?: emptyList()
    details.forEach {
        // Sums for a child category go to its parent's detail, so children summing 20 and 30 under
        // budgeted parent 7 add 50.
        val categoryId: Long = it.categoryParentId ?: it.categoryId
        if (categoryMap.containsKey(categoryId)) {
            val old = categoryMap[categoryId] ?: return@forEach
            old.extraAmount = (categoryMap[categoryId]?.extraAmount ?: BigDecimal.ZERO).add(it.amountSum)
        }
    }
    categoryMap.clear()
    self._tripleLive.postValue(
        Triple(budget, categories.toList(), used)
    )
}
