/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns the stored
 * root field, and the class holds no child views.
 */
package com.xm.bk.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonRecycleItemBillContentBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout root;

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }
}
