/*
 * Exposes a FrameLayout as the binding root through getRoot; it declares no child views and no
 * inflate or bind methods.
 */
package com.tools.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("javadoc")
public final class BusinessLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
