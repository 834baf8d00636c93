/*
 * Searches bills by keyword off the main thread and exposes the day-grouped results as LiveData.
 * Each call to search cancels the previous job before launching a new one, so only the latest
 * keyword's flow keeps posting.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.BillGrouper
import unnamed.BillItem
import unnamed.BillRepository
import java.math.BigDecimal
import java.util.regex.Pattern

class SearchViewModel : ViewModel() {
    private val results = MutableLiveData<List<BillItem>>()
    private var searchJob: Job? = null
    private val numberPattern =
        Pattern.compile(StringDecoder.decode(""))

    val searchResults: LiveData<List<BillItem>>
        get() = results

    fun search(keyword: String) {
        // Without this cancel, an older collector would keep running and could overwrite the newer
        // keyword's results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // 关键词符合格式时同时作为金额查询，否则金额为 0
            val amount = if (numberPattern.matcher(keyword).matches()) {
                BigDecimal(keyword)
            } else {
                BigDecimal(0)
            }

            BillRepository.searchBillDetails(amount, keyword)
                .distinctUntilChanged()
                .collect { list ->
                    val groupList = BillGrouper.groupBillsByDay(list)

                    // postValue is needed because collection runs on the IO dispatcher.
                    results.postValue(groupList)
                }
        }
    }
}
