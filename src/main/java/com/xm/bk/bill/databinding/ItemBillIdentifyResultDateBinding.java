/*
 * Implements ViewBinding whose root is a single TextView, so getRoot returns it already typed as
 * TextView.
 */
package com.xm.bk.bill.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBillIdentifyResultDateBinding implements ViewBinding {
  @NonNull
  private TextView rootLayout;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootLayout;
  }
}
