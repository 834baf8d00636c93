/*
 * Filters each list emitted by the bill-details flow down to one label or category, groups it with
 * BillGrouper and posts it to the view model. The first matching branch wins: label mode ignores
 * categoryId, and categoryId -1 keeps only bills without category names.
 */
package com.xm.bk.chart.vm

import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BillGrouper

class BillInMonthCollector(
    private val isLabelBill: Boolean,
    private val categoryId: Long,
    private val model: BillDetailViewModel,
    private val labelId: Long?,
    private val showChildBill: Boolean
) : FlowCollector<List<BillDetailBean>> {
    override suspend fun emit(value: List<BillDetailBean>) {
        val bills = when {
            isLabelBill -> {
                //标签账单
                value.filter { it.labelId == labelId }
            }
            categoryId == -1L -> {
                //过滤二级分类为null和一级分类也为null的数据
                value.filter { it.categoryName == null && it.categoryParentName == null }
            }
            else -> {
                //根据id过滤出当前分类下的账单，showChildBill为true时包括二级分类
                value.filter { it.categoryId == categoryId || (showChildBill && it.categoryParentId == categoryId) }
            }
        }
        // postValue allows the update from the collecting coroutine's thread.
        model.mutableBills.postValue(BillGrouper.groupBillsByDay(bills))
    }
}
