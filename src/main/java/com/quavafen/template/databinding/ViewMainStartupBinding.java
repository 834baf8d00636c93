/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns whatever the rootView field
 * currently holds.
 */
package com.quavafen.template.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
