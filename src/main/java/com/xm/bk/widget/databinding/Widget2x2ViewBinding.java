/*
 * Implements ViewBinding with a single LinearLayout root field, which getRoot returns as the
 * binding's top-level view.
 */
package com.xm.bk.widget.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Widget2x2ViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
