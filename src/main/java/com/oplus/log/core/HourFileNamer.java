/*
 * Holds a date formatter whose pattern yields year, month, day and hour joined by underscores,
 * plus an unset calendar slot.
 */
package com.oplus.log.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class HourFileNamer {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH", Locale.getDefault());
    Calendar calendar;

    HourFileNamer() {
    }
}
