// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.io.Serializable;
import java.util.Date;

/** One month of the calendar with the valid and selected intervals it is drawn against. */
public class MonthEntity implements Serializable {
    public static final int WEEK_DAYS = 7;
    public static final int MAX_HORIZONTAL_LINES = 6;
    public static final int MAX_DAYS_OF_MONTH = 31;
    public static String STR_TODAY = "Today";

    private Date date;
    private Interval<Date> valid;
    private Interval<Date> select;
    private Interval<String> note = new Interval<>();
    private boolean singleMode;
    private FestivalProvider festivalProvider;

    private MonthEntity() {
    }

    public static MonthEntity obtain(Interval<Date> valid, Interval<Date> select) {
        MonthEntity entity = new MonthEntity();
        entity.valid = valid;
        entity.select = select;
        return entity;
    }

    public Date date() {
        return date;
    }

    public MonthEntity date(Date date) {
        this.date = date;
        return this;
    }

    public Interval<Date> valid() {
        return valid;
    }

    public Interval<Date> select() {
        return select;
    }

    public boolean singleMode() {
        return singleMode;
    }

    public MonthEntity singleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    public FestivalProvider festivalProvider() {
        return festivalProvider;
    }

    public MonthEntity festivalProvider(FestivalProvider provider) {
        this.festivalProvider = provider;
        return this;
    }

    public Interval<String> note() {
        return note;
    }

    public MonthEntity note(Interval<String> note) {
        this.note = note == null ? new Interval<String>() : note;
        return this;
    }

    /** Not pooled here; kept for callers that hand an old month back. */
    public void recycle() {
    }
}
