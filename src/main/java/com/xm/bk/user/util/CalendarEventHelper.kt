/*
 * Creates, updates and deletes repeating reminder events through the Android Calendar provider.
 * insertEvent first obtains a calendar id through getOrCreateCalendarId, which queries, and if
 * nothing is found inserts a local calendar and queries again. It then inserts an event that
 * starts today at the reminder's hour and minute and ends two minutes later, with a recurrence
 * rule built from freq and byDay, and adds an alert reminder for the new event id. updateEvent
 * rewrites the same fields on an existing event and its reminder by eventId, and results are
 * reported through Callback.
 */
package com.xm.bk.user.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import com.blankj.utilcode.util.AppUtils
import com.quavafen.template.StringDecoder
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

object CalendarEventHelper {

    private val calendarName = StringDecoder.decode("")
    private val accountName = StringDecoder.decode("")
    private val accountType = StringDecoder.decode("")
    private val calendarDisplayName = StringDecoder.decode("")

    /**
     * The insert URI carries three query parameters, the last two being the account name and type.
     * Returns the id parsed from the inserted row's URI, or -1 when insert returns null.
     */
    private fun createLocalCalendar(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(StringDecoder.decode(""), calendarName)
        value.put(StringDecoder.decode(""), accountName)
        value.put(StringDecoder.decode(""), accountType)
        value.put(StringDecoder.decode(""), calendarDisplayName)
        value.put(StringDecoder.decode(""), 1)
        value.put(StringDecoder.decode(""), Color.BLUE)
        value.put(StringDecoder.decode(""), CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(StringDecoder.decode(""), 1)
        value.put(StringDecoder.decode(""), timeZone.id)
        value.put(StringDecoder.decode(""), accountName)
        value.put(StringDecoder.decode(""), 0)

        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            .appendQueryParameter(StringDecoder.decode(""), accountName)
            .appendQueryParameter(StringDecoder.decode(""), accountType)
            .build()
        val insertUri = context.contentResolver.insert(calendarUri, value)
        return if (insertUri == null) -1 else ContentUris.parseId(insertUri)
    }

    private fun queryCalendarId(context: Context): Int {
        // No selection is passed, so this returns the column from whichever calendar row the
        // provider lists first, not necessarily the one created here; the result is -1 for a null
        // or empty cursor.
        val cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)
            ?: return -1
        return try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")))
            } else -1
        } finally {
            // The cursor is closed in finally, so an exception from reading it still releases the
            // cursor.
            cursor.close()
        }
    }

    private fun getOrCreateCalendarId(context: Context): Int {
        var calendarId = queryCalendarId(context)
        if (calendarId < 0) {
            val createId = createLocalCalendar(context)
            calendarId = if (createId < 0L) {
                -1
            } else {
                // The id returned by the insert is only checked for failure, and the id actually
                // used comes from a fresh query.
                queryCalendarId(context)
            }
        }
        return calendarId
    }

    fun updateEvent(context: Context, reminderEvent: ReminderEvent, callback: Callback) {
        try {
            // Only the hour and minute of the parsed time are used; the date, seconds and
            // milliseconds come from the current moment.
            val remindTime = parseTime(reminderEvent.remindTime)

            // 设置时间
            val beginTime = Calendar.getInstance()
            beginTime.set(Calendar.HOUR_OF_DAY, remindTime.get(Calendar.HOUR_OF_DAY))
            beginTime.set(Calendar.MINUTE, remindTime.get(Calendar.MINUTE))
            val eventStartTime = beginTime.timeInMillis

            val endTime = Calendar.getInstance()
            endTime.set(Calendar.HOUR_OF_DAY, remindTime.get(Calendar.HOUR_OF_DAY))
            // Calendar is lenient, so an out-of-range minute rolls over. For example, a remind
            // time of 23:59 gives a start of today at 23:59 and an end at 00:01 the next day.
            endTime.set(Calendar.MINUTE, remindTime.get(Calendar.MINUTE) + 2)
            val eventEndTime = endTime.timeInMillis

            val value = ContentValues()
            value.put(StringDecoder.decode(""), eventStartTime)
            value.put(StringDecoder.decode(""), eventEndTime)
            val localAppName = AppUtils.getAppName()
            // The event title is the app name, a fixed separator and the reminder title joined
            // together.
            value.put(StringDecoder.decode(""), localAppName + StringDecoder.decode("") + reminderEvent.title)
            value.put(StringDecoder.decode(""), "")
            // The recurrence rule is formed by placing freq and byDay between fixed fragments.
            val rule = StringDecoder.decode("") + reminderEvent.freq + StringDecoder.decode("") + reminderEvent.byDay
            value.put(StringDecoder.decode(""), rule)
            value.put(StringDecoder.decode(""), Calendar.getInstance().timeZone.id)

            val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, reminderEvent.eventId)
            // The count of updated rows is ignored, so onSuccess is still called when no event
            // matched the id.
            context.contentResolver.update(eventUri, value, null, null)

            val reminderValues = ContentValues()
            reminderValues.put(StringDecoder.decode(""), 0)
            reminderValues.put(StringDecoder.decode(""), CalendarContract.Reminders.METHOD_ALERT)

            val reminderUri = ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, reminderEvent.eventId)
            context.contentResolver.update(reminderUri, reminderValues, null, null)

            // Reports the caller's own eventId, because update creates no new id.
            callback.onSuccess(reminderEvent.eventId)
        } catch (e: Exception) {
            callback.onError()
        }
    }

    /**
     * Failures are only printed, and no callback tells the caller whether a row was deleted.
     */
    fun deleteEvent(context: Context, eventId: Long) {
        val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        try {
            context.contentResolver.delete(deleteUri, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insertEvent(context: Context, reminderEvent: ReminderEvent, callback: Callback) {
        try {
            val calId = getOrCreateCalendarId(context)
            // A negative id means that neither an existing calendar nor a newly created one could
            // be found.
            if (calId < 0) {
                callback.onError()
                return
            }

            val remindTime = parseTime(reminderEvent.remindTime)

            // 设置时间
            val beginTime = Calendar.getInstance()
            beginTime.set(Calendar.HOUR_OF_DAY, remindTime.get(Calendar.HOUR_OF_DAY))
            beginTime.set(Calendar.MINUTE, remindTime.get(Calendar.MINUTE))
            val eventStartTime = beginTime.timeInMillis

            val endTime = Calendar.getInstance()
            endTime.set(Calendar.HOUR_OF_DAY, remindTime.get(Calendar.HOUR_OF_DAY))
            endTime.set(Calendar.MINUTE, remindTime.get(Calendar.MINUTE) + 2)
            val eventEndTime = endTime.timeInMillis

            val value = ContentValues()
            value.put(StringDecoder.decode(""), eventStartTime)
            value.put(StringDecoder.decode(""), eventEndTime)
            val localAppName = AppUtils.getAppName()
            value.put(StringDecoder.decode(""), localAppName + StringDecoder.decode("") + reminderEvent.title)
            value.put(StringDecoder.decode(""), "")
            value.put(StringDecoder.decode(""), calId)
            val rule = StringDecoder.decode("") + reminderEvent.freq + StringDecoder.decode("") + reminderEvent.byDay
            value.put(StringDecoder.decode(""), rule)
            value.put(StringDecoder.decode(""), Calendar.getInstance().timeZone.id)

            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, value)
            // 事件提醒的设定
            val eventId = uri?.lastPathSegment?.toLong() ?: -1L

            if (eventId != -1L) {
                val value = ContentValues()
                value.put(StringDecoder.decode(""), 0)
                value.put(StringDecoder.decode(""), eventId)
                value.put(StringDecoder.decode(""), CalendarContract.Reminders.METHOD_ALERT)
                // 插入提醒
                context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, value)
                callback.onSuccess(eventId)
            } else {
                callback.onError()
            }
        } catch (e: ParseException) {
            callback.onError()
        }
    }

    /**
     * onSuccess receives the event id so that the caller can later update or delete the event,
     * while onError carries no detail.
     */
    interface Callback {
        fun onSuccess(eventId: Long)
        fun onError()
    }
}
