/*
 * Holds the root ConstraintLayout of the VIP layout, and getRoot returns the rootView field
 * exactly as it is stored.
 */
package com.xm.bk.user.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * VIP布局文件
 */
public final class LayoutMineVipBinding implements ViewBinding {
    //布局根节点
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
