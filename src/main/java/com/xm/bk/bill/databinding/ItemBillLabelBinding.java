/*
 * Implements ViewBinding with getRoot returning its ConstraintLayout field, typed as
 * ConstraintLayout so callers need no cast.
 */
package com.xm.bk.bill.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBillLabelBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
