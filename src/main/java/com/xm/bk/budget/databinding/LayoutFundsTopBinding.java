/*
 * Gives typed access to the children of an already-inflated funds summary header whose root is a
 * ConstraintLayout. bind is the only way in: it looks up eight ids in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that resource.
 * Otherwise it keeps the two divider views and the three AmountTextView fields. The binding only
 * holds references, so the views stay owned by their hierarchy.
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

public final class LayoutFundsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final AmountTextView tvIncomeNum;

  @NonNull
  public final AmountTextView tvOutcomeNum;

  @NonNull
  public final AmountTextView tvSurplusNum;

  private LayoutFundsTopBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull TextView tvIncome, @NonNull AmountTextView tvIncomeNum,
      @NonNull TextView tvOutcome, @NonNull AmountTextView tvOutcomeNum,
      @NonNull TextView tvSurplus, @NonNull AmountTextView tvSurplusNum) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.tvIncomeNum = tvIncomeNum;
    this.tvOutcomeNum = tvOutcomeNum;
    this.tvSurplusNum = tvSurplusNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // so control skips the return and falls through to the exception below.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // The income label, like the other two label TextViews, gets no field, yet bind still throws
      // if it is absent from the layout.
      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_num;
      AmountTextView tvIncomeNum = rootView.findViewById(id);
      if (tvIncomeNum == null) {
        break missingId;
      }

      id = R.id.tv_outcome;
      TextView tvOutcome = rootView.findViewById(id);
      if (tvOutcome == null) {
        break missingId;
      }

      id = R.id.tv_outcome_num;
      AmountTextView tvOutcomeNum = rootView.findViewById(id);
      if (tvOutcomeNum == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_num;
      AmountTextView tvSurplusNum = rootView.findViewById(id);
      if (tvSurplusNum == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a ConstraintLayout, even
      // after every child was found.
      return new LayoutFundsTopBinding((ConstraintLayout) rootView, line, line2, tvIncome,
          tvIncomeNum, tvOutcome, tvOutcomeNum, tvSurplus, tvSurplusNum);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing
    // tv_surplus_num yields a name ending in id/tv_surplus_num, which is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
