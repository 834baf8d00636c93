/*
 * Builds an open reminder with a random tip, inserts it, then schedules and publishes it through
 * openRemind and publishRemind.
 */
package com.xm.bk.user.vm

import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.ReminderEvent

internal fun RemindViewModel.autoAddDefaultRemind() {
    // 提醒事件
    val reminderEvent = ReminderEvent(
        -1L,
        randomTip(),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        true,
        false,
    )
    // 提醒id
    val rowId = dao.insertReminder(reminderEvent)
    // The inserted row id is written back so later calls work on the stored record.
    reminderEvent.rowId = rowId
    // 添加日历提醒
    openRemind(reminderEvent) {}
    // 发布日历事件
    publishRemind(reminderEvent)
}
