// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    public static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int maxDaysOfMonth(Date date) {
        return calendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the month's first day. */
    public static int firstDayOfMonthIndex(Date date) {
        Calendar calendar = calendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** Index of today in the given month, or -1 when today is in another month. */
    public static int isTodayOfMonth(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar month = calendar(date);
        if (today.get(Calendar.YEAR) != month.get(Calendar.YEAR)
                || today.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return -1;
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** The date of the day with the given 0-based index in the month of the given date, at midnight. */
    public static Date specialDayInMonth(Date month, int index) {
        Calendar calendar = startOfDay(month);
        calendar.set(Calendar.DAY_OF_MONTH, index + 1);
        return calendar.getTime();
    }

    /** One date per month from the month of start to the month of end. */
    public static List<Date> fillDates(Date start, Date end) {
        List<Date> dates = new ArrayList<>();
        if (start == null || end == null) {
            dates.add(new Date());
            return dates;
        }
        Calendar from = calendar(start.before(end) ? start : end);
        Calendar to = calendar(start.before(end) ? end : start);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        for (int i = 0; i <= months; i++) {
            dates.add(from.getTime());
            from.add(Calendar.MONTH, 1);
        }
        return dates;
    }

    /**
     * Which days of the month of the given date lie in the interval (an unset bound is open).
     * lBound/rBound are set where the interval's own first/last day falls in this month.
     */
    public static NumInterval daysInterval(Date month, Interval<Date> interval) {
        NumInterval range = new NumInterval();
        if (month == null || interval == null) {
            return range;
        }
        int days = maxDaysOfMonth(month);
        long from = interval.left() == null ? Long.MIN_VALUE : startOfDay(interval.left()).getTimeInMillis();
        long to = interval.right() == null ? Long.MAX_VALUE : startOfDay(interval.right()).getTimeInMillis();
        if (from > to) {
            long t = from;
            from = to;
            to = t;
        }
        for (int i = 0; i < days; i++) {
            long day = specialDayInMonth(month, i).getTime();
            if (day < from || day > to) {
                continue;
            }
            if (range.left() < 0) {
                range.left(i);
            }
            range.right(i);
            if (day == from) {
                range.lBound(i);
            }
            if (day == to) {
                range.rBound(i);
            }
        }
        return range;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
