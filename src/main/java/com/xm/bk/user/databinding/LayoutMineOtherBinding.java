/*
 * Wraps an already inflated list of extra functions. bind finds the WrapRecyclerview under
 * rlv_function and the title under tv_data_title, and getRoot returns the LinearLayout root. If
 * either view is missing, bind throws a NullPointerException that names the id.
 */
package com.xm.bk.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.user.R;

/**
 * 其它功能列表布局文件
 */
public final class LayoutMineOtherBinding implements ViewBinding {
    //根布局
    @NonNull
    private final LinearLayout rootView;
    //功能列表
    @NonNull
    public final WrapRecyclerview functionRecyclerView;

    private LayoutMineOtherBinding(@NonNull LinearLayout rootView,
                                   @NonNull WrapRecyclerview functionRecyclerView,
                                   @NonNull TextView dataTitleText) {
        this.rootView = rootView;
        this.functionRecyclerView = functionRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a LinearLayout for the cast at the return to succeed. The title is looked
     * up only after the list has been found.
     */
    @NonNull
    public static LayoutMineOtherBinding bind (@NonNull View rootView) {
        int i = R.id.rlv_function;
        WrapRecyclerview functionRecyclerView = (WrapRecyclerview) rootView.findViewById(i);
        if(functionRecyclerView != null) {
            i = R.id.tv_data_title;
            TextView dataTitleText = (TextView) rootView.findViewById(i);
            if(dataTitleText != null) {
                return new LayoutMineOtherBinding(
                        (LinearLayout) rootView,
                        functionRecyclerView,
                        dataTitleText);
            }
        }
        // i still holds the failed id. For example, if rlv_function is absent, the message ends
        // with its resource name and tv_data_title is never looked up.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
