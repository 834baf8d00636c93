/*
 * Exposes a LinearLayout root through the ViewBinding interface; getRoot returns the single stored
 * root field and nothing more.
 */
package com.xm.bk.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonLayoutDatePickerBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }
}
