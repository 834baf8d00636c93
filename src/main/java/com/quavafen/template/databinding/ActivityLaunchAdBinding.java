/*
 * Implements ViewBinding with a FrameLayout root; getRoot returns whatever the rootView field
 * currently holds.
 */
package com.quavafen.template.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
