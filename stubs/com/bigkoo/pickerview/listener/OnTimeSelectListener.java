// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served.
// Only the members the app calls: a date/time picker made of plain WheelViews.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
