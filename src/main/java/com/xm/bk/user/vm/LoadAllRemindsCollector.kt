/*
 * Passes each emitted reminder list to remindsData with postValue, which can be called from a
 * background coroutine.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEvent
import kotlinx.coroutines.flow.FlowCollector

private class LoadAllRemindsCollector(private val viewModel: RemindViewModel) :
    FlowCollector<List<ReminderEvent>> {

    override suspend fun emit(value: List<ReminderEvent>) {
        viewModel.remindsData.postValue(value)
    }
}
