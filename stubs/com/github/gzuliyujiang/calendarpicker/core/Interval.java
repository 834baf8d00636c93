// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.io.Serializable;

/** A pair of bounds, either of which may be unset. */
public class Interval<T> implements Serializable {
    private T left;
    private T right;

    public T left() {
        return left;
    }

    public Interval<T> left(T value) {
        left = value;
        return this;
    }

    public T right() {
        return right;
    }

    public Interval<T> right(T value) {
        right = value;
        return this;
    }

    public boolean bothNoNull() {
        return left != null && right != null;
    }
}
