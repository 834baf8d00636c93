/*
 * Date and millisecond helpers that format with a pattern, build a month-day label with a weekday,
 * get the first and last millisecond of a calendar day, and test whether a timestamp is today. All
 * of them use the default locale and time zone. The DateUtils2 object exposes the same extensions
 * as plain functions.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Date.formatDate(formatStr: String): String {
    // A new SimpleDateFormat is built on each call, so no formatter state is shared between
    // callers.
    return SimpleDateFormat(formatStr).format(this)
}

fun Long.formatMillis(formatStr: String): String {
    return SimpleDateFormat(formatStr).format(this)
}

fun Date.formatDateWithWeekday(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val weekdays =
        arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this Sunday-first
    // array.
    val weekday = weekdays[calendar[Calendar.DAY_OF_WEEK] - 1]
    return "${this.formatDate("MM月dd日")} $weekday"
}

fun Date.startOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * Yields 23:59:59.999 of the same day, which makes the range from startOfDay inclusive on both
 * ends.
 */
fun Date.endOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.timeInMillis
}

/**
 * Compares year-month-day strings, so any time on the current local date counts as today.
 */
fun Long.isToday() = this.formatMillis("yyyy-MM-dd") == Date().formatDate("yyyy-MM-dd")

/**
 * The same date helpers for callers that name them through DateUtils2.
 */
object DateUtils2 {
    fun formatDate(date: Date, formatStr: String): String = date.formatDate(formatStr)

    fun formatMillis(millis: Long, formatStr: String): String = millis.formatMillis(formatStr)

    fun formatDateWithWeekday(date: Date): String = date.formatDateWithWeekday()

    fun startOfDay(date: Date): Long = date.startOfDay()

    fun endOfDay(date: Date): Long = date.endOfDay()

    fun isToday(millis: Long): Boolean = millis.isToday()
}
