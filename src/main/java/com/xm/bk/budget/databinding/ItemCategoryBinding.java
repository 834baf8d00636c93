/*
 * Implements ViewBinding with a LinearLayout root, exposing only getRoot, which returns the
 * rootView field.
 */
package com.xm.bk.budget.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
