/*
 * Closes a reminder by saving it with eventId -1 and isOpen false, then deleting its calendar
 * event.
 */
package com.xm.bk.user.vm

import android.app.Application
import com.xm.bk.user.util.CalendarEventHelper
import com.xm.bookkeeping.model.db.entity.ReminderEvent

internal suspend fun RemindViewModel.closeRemindWork(entity: ReminderEvent) {
    // 在数据库中修改提醒为关闭状态, 系统日历中删除
    if (entity.eventId != -1L) {
        val newEntity = entity.copy(eventId = -1L, isOpen = false)
        // rowId is set on the copy so the update hits the same row.
        newEntity.rowId = entity.rowId
        dao.updateReminder(newEntity)
        CalendarEventHelper.deleteEvent(getApplication<Application>(), entity.eventId)
    }
}
