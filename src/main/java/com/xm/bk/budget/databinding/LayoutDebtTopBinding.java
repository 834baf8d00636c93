/*
 * Binds a layout holding a divider, two amount views and their labels. bind checks all five ids in
 * order and builds the binding only if each one is present, casting the given root to
 * ConstraintLayout. Otherwise it throws with the missing id's resource name.
 */
package com.xm.bk.budget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.budget.R;

public final class LayoutDebtTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AmountTextView amount;

  @NonNull
  public final AmountTextView cardLimit;

  /**
   * Stores tv_debt as amount and tv_usable as cardLimit; the two label TextViews are accepted but
   * not kept, so callers cannot reach them through this binding.
   */
  private LayoutDebtTopBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AmountTextView debt, @NonNull TextView tvDebtLabel, @NonNull AmountTextView usable,
      @NonNull TextView tvUsableLabel) {
    this.rootView = rootView;
    this.line = line;
    this.amount = debt;
    this.cardLimit = usable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebtTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      AmountTextView debt = (AmountTextView) rootView.findViewById(id);
      if (debt == null) {
        break missingId;
      }

      // The labels are still mandatory: a layout lacking tv_debt_label or tv_usable_label fails
      // bind.
      id = R.id.tv_debt_label;
      TextView tvDebtLabel = (TextView) rootView.findViewById(id);
      if (tvDebtLabel == null) {
        break missingId;
      }

      id = R.id.tv_usable;
      AmountTextView usable = (AmountTextView) rootView.findViewById(id);
      if (usable == null) {
        break missingId;
      }

      id = R.id.tv_usable_label;
      TextView tvUsableLabel = (TextView) rootView.findViewById(id);
      if (tvUsableLabel == null) {
        break missingId;
      }

      return new LayoutDebtTopBinding((ConstraintLayout) rootView, line, debt, tvDebtLabel, usable,
          tvUsableLabel);
    }
    // getResourceName turns the failing numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
