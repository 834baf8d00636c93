/*
 * On the first list emitted after isInitDone is set, each open reminder gets its system calendar
 * event deleted and then recreated by openRemind.
 */
package com.xm.bk.user.vm

import android.app.Application
import com.xm.bk.user.util.CalendarEventHelper
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import kotlinx.coroutines.flow.FlowCollector

private class AutoAddRemindCollector(private val viewModel: RemindViewModel) :
    FlowCollector<List<ReminderEvent>> {

    override suspend fun emit(value: List<ReminderEvent>) {
        val events = value
        if (viewModel.isInitDone) {
            // 重置收集标志
            viewModel.isInitDone = false
            events.asSequence().iterator().forEach { event ->
                if (event.isOpen) {
                    // 删除原有系统日历事件
                    CalendarEventHelper.deleteEvent(viewModel.getApplication<Application>(), event.eventId)
                    // 添加新的系统日历事件
                    viewModel.openRemind(event) {}
                }
            }
        }
    }
}
