/*
 * Satisfies ViewBinding with a BLConstraintLayout root, so getRoot's callers receive that subtype
 * without casting; no child views are held.
 */
package com.xm.bk.bill.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

public final class ItemManageImportBillBinding implements ViewBinding {
  @NonNull
  private BLConstraintLayout rootView;

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }
}
