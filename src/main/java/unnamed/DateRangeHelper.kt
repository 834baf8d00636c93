/*
 * Calendar helpers in the default time zone. Day counts truncate both ends to midnight first, and
 * month numbers are shifted so they start at 1.
 */
package unnamed

import java.util.Calendar
import kotlin.math.roundToLong

/**
 * Day counts and date parts of a period.
 */
object DateRangeHelper {

    /**
     * A nominal day length. Days around a daylight-saving change run an hour longer or shorter, so
     * daysBetween rounds the quotient: a 23-hour gap gives about 0.96, which rounds to 1.
     */
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    private fun dayStart(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The number of calendar days from [start]'s day to [end]'s day, both counted (the same day gives 1). */
    fun daysBetween(start: Long, end: Long): Int =
        ((dayStart(end) - dayStart(start)).toDouble() / DAY_MILLIS).roundToLong().toInt() + 1

    /** The month of [millis], 1 to 12. */
    fun getMonthNumber(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }[Calendar.MONTH] + 1

    fun getYearNumber(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }[Calendar.YEAR]
}
