/*
 * Saves the reminder as open with its new calendar eventId, then reports success.
 */
package com.xm.bk.user.vm

import com.xm.bookkeeping.model.db.entity.ReminderEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemindViewModel.openRemindOnSuccess(
    entity: ReminderEvent,
    eventId: Long,
    result: (Boolean) -> Unit,
) {
    // 在数据库中修改提醒为开启状态
    val newEntity = entity.copy(eventId = eventId, isOpen = true)
    newEntity.rowId = entity.rowId
    dao.updateReminder(newEntity)
    // The result runs on the main thread so callers can update the UI.
    withContext(Dispatchers.Main) { result.invoke(true) }
}
