/*
 * Exposes a single TextView as the binding root through getRoot; it declares no child views and no
 * inflate or bind methods.
 */
package com.tools.base.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("javadoc")
public final class DebugItemBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
