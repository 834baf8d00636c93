/*
 * Wraps the root of the label-guide layout without looking up any child views, so the same
 * ConstraintLayout is reachable both through getRoot and through the public layout field.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * 类描述:标签的引导
 */
public final class DialogLabelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  private DialogLabelGuideBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLabelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_label_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelGuideBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked here and rejected with a NullPointerException
    // before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // layout and root end up as the same object; the cast fails with ClassCastException if the
    // inflated root is not a ConstraintLayout.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new DialogLabelGuideBinding((ConstraintLayout) rootView, layout);
  }
}
