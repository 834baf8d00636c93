// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

/** Day indexes (0-based) of a month that fall in a date interval; -1 when none. */
public class NumInterval {
    private int left = -1;
    private int right = -1;
    private int lBound = -1;
    private int rBound = -1;

    public int left() {
        return left;
    }

    public NumInterval left(int value) {
        left = value;
        return this;
    }

    public int right() {
        return right;
    }

    public NumInterval right(int value) {
        right = value;
        return this;
    }

    /** Index of the interval's first day when it lies in this month, else -1. */
    public int lBound() {
        return lBound;
    }

    public NumInterval lBound(int value) {
        lBound = value;
        return this;
    }

    /** Index of the interval's last day when it lies in this month, else -1. */
    public int rBound() {
        return rBound;
    }

    public NumInterval rBound(int value) {
        rBound = value;
        return this;
    }

    public boolean contain(int index) {
        return left >= 0 && index >= left && index <= right;
    }
}
