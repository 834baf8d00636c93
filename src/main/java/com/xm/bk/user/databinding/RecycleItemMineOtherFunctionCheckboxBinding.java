/*
 * Holds the root LinearLayout of a function list item with a checkbox, and getRoot returns the
 * stored rootView field.
 */
package com.xm.bk.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 带复选框的其它功能列表项
 */
public final class RecycleItemMineOtherFunctionCheckboxBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
