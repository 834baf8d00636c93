/*
 * Implements ViewBinding with a single RelativeLayout root field, which getRoot returns as the
 * binding's top-level view.
 */
package com.xm.bk.widget.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Widget2x2EmptyViewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
