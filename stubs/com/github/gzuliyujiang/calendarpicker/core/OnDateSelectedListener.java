// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Date;

public interface OnDateSelectedListener {
    void onSingleSelected(Date date);

    void onRangeSelected(Date start, Date end);
}
