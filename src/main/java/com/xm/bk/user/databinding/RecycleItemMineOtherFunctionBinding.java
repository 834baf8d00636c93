/*
 * Inflates or wraps one item in the extra functions list. inflate builds the view from
 * recycle_item_mine_other_function and passes it to bind. bind finds the icon and name views, and
 * callers then set the icon and the name through the public fields. If either view is missing, a
 * NullPointerException naming the id is thrown.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

/**
 * 其它功能列表项
 */
public final class RecycleItemMineOtherFunctionBinding implements ViewBinding {
    //根布局
    @NonNull
    private final LinearLayout rootView;
    //功能图标
    @NonNull
    public final ImageView iconView;
    //功能名称
    @NonNull
    public final TextView nameText;

    private RecycleItemMineOtherFunctionBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView iconView,
                                                @NonNull TextView nameText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so parent only provides layout parameters. The root is
     * then added to parent by hand when attachToParent is true. For a list item the flag would
     * normally be false, because the list attaches the view itself.
     */
    @NonNull
    public static RecycleItemMineOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_mine_other_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. The name view is
     * looked up only after the icon has been found, so a missing icon is the one reported.
     */
    @NonNull
    public static RecycleItemMineOtherFunctionBinding bind(@NonNull View rootView) {
        int i = R.id.iv_icon;
        ImageView iconView = (ImageView) rootView.findViewById(i);
        if (iconView != null) {
            i = R.id.tv_name;
            TextView nameText = (TextView) rootView.findViewById(i);
            if (nameText != null) {
                return new RecycleItemMineOtherFunctionBinding((LinearLayout) rootView, iconView, nameText);
            }
        }
        // Reached when either lookup fails, and the message ends with the resource name of the id
        // left in i.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(i)));
    }
}
