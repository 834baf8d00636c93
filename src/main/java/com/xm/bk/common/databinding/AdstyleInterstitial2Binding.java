/*
 * Exposes a RelativeLayout root through the ViewBinding interface; getRoot returns the single
 * stored root field and keeps no children.
 */
package com.xm.bk.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdstyleInterstitial2Binding implements ViewBinding {
    @NonNull
    private RelativeLayout root;

    @Override
    public @NonNull RelativeLayout getRoot() {
        return root;
    }
}
