/*
 * Loads the bills for one category or label within a time range and exposes them as LiveData.
 * getBillInMonth collects the repository's detail flow for the category type, and
 * BillInMonthCollector filters each emission and posts the grouped result into mutableBills, which
 * bills exposes read-only.
 */
package com.xm.bk.chart.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BillRepository
import unnamed.BillItem

class BillDetailViewModel: ViewModel() {

    /**
     * Internal so the collector can post into it.
     */
    internal val mutableBills = MutableLiveData<List<BillItem>>()

    private var billJob: Job? = null

    /**
     * @param startTime 查询开始时间
     * @param endTime 查询结束时间
     * @param categoryId 账单所属分类id
     * @param categoryType 账单所属分类类型
     * @param showChildBill 是否显示二级分类的账单
     * @param isLabelBill 是标签账单吗
     * @param labelId 账单所属标签
     */
    fun getBillInMonth(
        startTime: Long,
        endTime: Long,
        categoryId: Long,
        categoryType: Int,
        showChildBill: Boolean,
        isLabelBill: Boolean,
        labelId: Long?
    ) {
        // Cancelling first stops an older query from posting results over a newer one.
        billJob?.cancel()
        billJob = viewModelScope.launch {
            BillRepository.observeDetails(
                listOf(categoryType),
                startTime,
                endTime
            ).collect(BillInMonthCollector(isLabelBill, categoryId, this@BillDetailViewModel, labelId, showChildBill))
        }
    }

    val bills: LiveData<List<BillItem>>
        get() = mutableBills

}
