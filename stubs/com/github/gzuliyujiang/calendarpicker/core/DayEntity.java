// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.io.Serializable;

/**
 * One day cell. Status codes: 0 normal, 1 invalid, 2 inside a selected range, 3 range start,
 * 4 single selection, 5 range end, 6 stressed (weekend or today).
 */
public class DayEntity implements Serializable {
    private int status;
    private int value;
    private int valueStatus;
    private int descStatus;
    private String desc;
    private String note;

    private DayEntity() {
    }

    public static DayEntity obtain(int status, int value, String desc) {
        DayEntity entity = new DayEntity();
        entity.status = status;
        entity.value = value;
        entity.valueStatus = status;
        entity.descStatus = status;
        entity.desc = desc;
        return entity;
    }

    public int status() {
        return status;
    }

    public DayEntity status(int status) {
        this.status = status;
        return this;
    }

    /** The day of month as text ("1".."31"), empty for a blank cell. */
    public String value() {
        return value < 0 ? "" : String.valueOf(value + 1);
    }

    /** The 0-based day index, -1 for a blank cell. */
    public int intValue() {
        return value;
    }

    public int valueStatus() {
        return valueStatus;
    }

    public DayEntity valueStatus(int valueStatus) {
        this.valueStatus = valueStatus;
        return this;
    }

    public int descStatus() {
        return descStatus;
    }

    public DayEntity descStatus(int descStatus) {
        this.descStatus = descStatus;
        return this;
    }

    public String desc() {
        return desc == null ? "" : desc;
    }

    public String note() {
        return note == null ? "" : note;
    }

    public DayEntity note(String note) {
        this.note = note;
        return this;
    }

    /** Entities are not pooled here; kept for callers that hand an old cell back. */
    public void recycle() {
    }
}
