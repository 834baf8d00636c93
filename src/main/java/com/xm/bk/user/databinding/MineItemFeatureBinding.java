/*
 * Holds the root ConstraintLayout of a feature item on the mine page, and getRoot returns the
 * stored rootView field.
 */
package com.xm.bk.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 我的页面功能布局文件
 */
public final class MineItemFeatureBinding implements ViewBinding {
    //根布局
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
