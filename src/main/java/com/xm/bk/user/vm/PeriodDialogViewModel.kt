/*
 * Builds the option lists for a reminder-period picker on a background coroutine and publishes
 * them through one LiveData. getPeriodData yields preset entries plus a trailing custom entry,
 * while getCustomPeriodData yields seven entries flagged from tokens of a period string. Both post
 * to the same field, so observers see whichever list was posted last.
 */
package com.xm.bk.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavafen.template.StringDecoder
import com.xm.bk.user.ui.adapter.RemindPeriodAdapter

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PeriodDialogViewModel : ViewModel() {
    private val periodsLiveData = MutableLiveData<List<RemindPeriodAdapter.RemindPeriod>>()
    val periods: LiveData<List<RemindPeriodAdapter.RemindPeriod>> = periodsLiveData

    /**
     * With isCustom, the period is kept on the pre-selected last entry; otherwise that entry gets
     * an empty rule and selection comes from matching rules.
     */
    fun getPeriodData(isCustom: Boolean, period: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val periodList = ArrayList<RemindPeriodAdapter.RemindPeriod>()
            periodList.add(RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), false))
            periodList.add(RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), false))
            periodList.add(RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), false))
            if (isCustom) {
                periodList.add(RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), period, true))
            } else {
                periodList.add(RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), "", false))
                // Mark the preset entry whose rule matches the current period
                for (periodItem in periodList) {
                    // Exact string equality: every entry with an equal rule gets selected, and
                    // with no match none is.
                    if (periodItem.rule == period) {
                        periodItem.setSelected(true)
                    }
                }
            }
            // postValue is needed because this runs on the IO dispatcher, where setValue would
            // throw.
            periodsLiveData.postValue(periodList)
        }
    }

    fun getCustomPeriodData(period: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each entry below is selected only when its token appears as a whole part, so token
            // order and repeats in the string don't matter.
            val parts = period.split(StringDecoder.decode(""))
            val periods = ArrayList<RemindPeriodAdapter.RemindPeriod>()
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            periods.add(
                RemindPeriodAdapter.RemindPeriod(StringDecoder.decode(""), StringDecoder.decode(""), parts.contains(StringDecoder.decode("")))
            )
            // Replaces any list posted by getPeriodData.
            periodsLiveData.postValue(periods)
        }
    }
}
