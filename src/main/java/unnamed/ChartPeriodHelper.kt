/*
 * Computes week numbers and millisecond ranges for weeks and years in the default time zone. Week
 * math goes through weekCalendar, whose settings make week 1 the first full Monday-to-Sunday week.
 * Year ranges and month lookups use a plain Calendar, since they don't depend on weeks.
 */
package unnamed

import java.util.Calendar

/**
 * Weeks and years of the chart and report pages. A week runs Monday to Sunday; week 1 of a year is its first
 * whole Monday-to-Sunday week (days before it belong to the previous year's last week). Ranges run from the
 * first millisecond of the first day to the last millisecond of the last day.
 */
object ChartPeriodHelper {

    private fun weekCalendar(): Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        // A week counts for a year only when all seven of its days fall in that year. If a year
        // starts on a Wednesday, its first Monday opens week 1.
        minimalDaysInFirstWeek = 7
    }

    fun getCurrentYear(): Int = Calendar.getInstance()[Calendar.YEAR]

    /** The week number of [millis] (now when not given). */
    fun getWeekOfYear(millis: Long = System.currentTimeMillis()): Int =
        weekCalendar().apply { timeInMillis = millis }[Calendar.WEEK_OF_YEAR]

    /** Monday 00:00 to Sunday 23:59:59.999 of week [week] of [year]; weeks past either end move into the next or previous year. */
    fun getWeekRange(year: Int, week: Int): Pair<Long, Long> {
        val cal = weekCalendar()
        cal.clear()
        cal[Calendar.YEAR] = year
        cal[Calendar.WEEK_OF_YEAR] = week
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val start = cal.timeInMillis
        // Seven days after Monday 00:00 is the next Monday 00:00. Subtracting one millisecond
        // gives Sunday 23:59:59.999.
        cal.add(Calendar.DAY_OF_MONTH, 7)
        return start to cal.timeInMillis - 1
    }

    /** The week that holds [millis] (now when not given), from its Monday 00:00 to its Sunday 23:59:59.999. */
    fun getWeekRangeOf(millis: Long = System.currentTimeMillis()): Pair<Long, Long> {
        val cal = weekCalendar().apply { timeInMillis = millis }
        // getWeekYear matters at year edges. Days before the first Monday carry the previous
        // year's week number, and pairing that number with the calendar year would pick the wrong
        // week.
        return getWeekRange(cal.getWeekYear(), cal[Calendar.WEEK_OF_YEAR])
    }

    /** How many weeks [year] has. */
    fun getWeekCountOfYear(year: Int): Int {
        val cal = weekCalendar()
        cal.clear()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = Calendar.DECEMBER
        // A year's last day always falls in that year's last week here, because the next year's
        // week 1 cannot start before its first Monday. Its week number is therefore the week
        // count.
        cal[Calendar.DAY_OF_MONTH] = 31
        return cal[Calendar.WEEK_OF_YEAR]
    }

    /** The month (0 to 11) in which week [week] of [year] starts. */
    fun getMonthOfWeek(year: Int, week: Int): Int =
        Calendar.getInstance().apply { timeInMillis = getWeekRange(year, week).first }[Calendar.MONTH]

    /** January 1st 00:00 to December 31st 23:59:59.999 of [year]. */
    fun getYearRange(year: Int): Pair<Long, Long> {
        val cal = Calendar.getInstance()
        cal.clear()
        cal[Calendar.YEAR] = year
        val start = cal.timeInMillis
        cal.add(Calendar.YEAR, 1)
        return start to cal.timeInMillis - 1
    }

    /** The year of [millis] moved by [offset] years. */
    fun yearOf(millis: Long, offset: Int): Int =
        Calendar.getInstance().apply { timeInMillis = millis }[Calendar.YEAR] + offset
}
