/*
 * Forwards each emitted bill count unchanged to the model's bill-number data through postValue.
 */
package com.xm.bk.chart.vm

import kotlinx.coroutines.flow.FlowCollector

class QueryUserBillNumCollector(
    private val model: ReportDetailViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        ReportDetailViewModel.getBillNumData(model).postValue(value)
    }
}
