// Stand-in for WheelView (com.contrarywind, part of Android-PickerView), which is not served.
// Only the members the app calls: a plain wheel showing the current item between its neighbours.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
