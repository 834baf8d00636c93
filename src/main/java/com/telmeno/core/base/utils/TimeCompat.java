/*
 * Time helpers: the current epoch time in milliseconds, and a check for the same calendar day in
 * the device's default time zone.
 */
package com.telmeno.core.base.utils;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeCompat {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** 两个时间戳是否在本地时区的同一天 */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year is compared as well, because the same DAY_OF_YEAR value, for example 100,
        // recurs every year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
