// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.widget.TextView;

/** Lets the app supply the month title and month views; null means the plain default. */
public interface ItemViewProvider {
    TextView provideTitleView(Context context);

    MonthView provideMonthView(Context context);
}
