/*
 * Holds the root ConstraintLayout of a calendar reminder list item, and getRoot returns the stored
 * rootView field unchanged.
 */
package com.xm.bk.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 日历提醒列表项
 */
public final class RecycleItemCalendarRemindBinding implements ViewBinding {
    //根布局
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
