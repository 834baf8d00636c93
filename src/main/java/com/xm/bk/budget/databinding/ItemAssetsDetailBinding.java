/*
 * A ViewBinding whose root type is ConstraintLayout; getRoot returns the value held in rootView
 * directly.
 */
package com.xm.bk.budget.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAssetsDetailBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
