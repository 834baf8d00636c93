package com.xm.bk.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 其它功能列表项
 */
public final class RecycleItemMineOtherFunctionBinding implements ViewBinding {
    //根布局
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
