// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Formats a time with the given pattern; an empty or invalid pattern gives an empty text. */
    public static String dateText(long timeInMillis, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
