/*
 * Binds the fragment_bill_overview layout to typed references for its income, pay, surplus and
 * budget amounts, progress bar and figure, budget group and private-mode image. inflate builds the
 * tree and passes its root to bind. bind looks up twelve child ids in a fixed order, then either
 * builds the binding or throws a NullPointerException naming the first missing id. Labels such as
 * tv_income, tv_pay, tv_surplus and tv_surplus_budget must exist for bind to succeed, though the
 * binding keeps no field for them.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.CircleProgressBar;
import com.xm.bk.bill.R;

public final class FragmentBillOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView privateModeImage;

  @NonNull
  public final CircleProgressBar progressBar;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group budgetGroup;

  @NonNull
  public final AmountTextView incomeNumText;

  @NonNull
  public final AmountTextView payNumText;

  @NonNull
  public final TextView progressNumText;

  @NonNull
  public final AmountTextView surplusBudgetNumText;

  @NonNull
  public final AmountTextView surplusNumText;

  /**
   * cslOverview is the same object as rootView; it and the four label TextViews are passed in
   * without being stored.
   */
  private FragmentBillOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslOverview, @NonNull ImageView ivPrivateMode,
      @NonNull CircleProgressBar progress, @NonNull Group tvBudgetGroup,
      @NonNull TextView tvIncome, @NonNull AmountTextView tvIncomeNum,
      @NonNull TextView tvPay, @NonNull AmountTextView tvPayNum,
      @NonNull TextView tvProgressNum, @NonNull TextView tvSurplus,
      @NonNull TextView tvSurplusBudget, @NonNull AmountTextView tvSurplusBudgetNum,
      @NonNull AmountTextView tvSurplusNum) {
    this.rootLayout = rootView;
    this.privateModeImage = ivPrivateMode;
    this.progressBar = progress;
    this.budgetGroup = tvBudgetGroup;
    this.incomeNumText = tvIncomeNum;
    this.payNumText = tvPayNum;
    this.progressNumText = tvProgressNum;
    this.surplusBudgetNumText = tvSurplusBudgetNum;
    this.surplusNumText = tvSurplusNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBillOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException instead of
      // reporting a missing id.
      ConstraintLayout cslOverview = (ConstraintLayout) rootView;

      id = R.id.iv_private_mode;
      ImageView ivPrivateMode = (ImageView) rootView.findViewById(id);
      if (ivPrivateMode == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressBar progress = (CircleProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper view, so findViewById finds it by id like any other
      // child.
      id = R.id.tv_budget_group;
      Group tvBudgetGroup = (Group) rootView.findViewById(id);
      if (tvBudgetGroup == null) {
        break missingId;
      }

      // tv_income is required only as a presence check; removing it from the layout makes every
      // bind throw.
      id = R.id.tv_income;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_num;
      AmountTextView tvIncomeNum = (AmountTextView) rootView.findViewById(id);
      if (tvIncomeNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      AmountTextView tvPayNum = (AmountTextView) rootView.findViewById(id);
      if (tvPayNum == null) {
        break missingId;
      }

      // Unlike the four amount fields, this one is a plain TextView, so a layout using
      // AmountTextView here still casts, but a non-TextView does not.
      id = R.id.tv_progress_num;
      TextView tvProgressNum = (TextView) rootView.findViewById(id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = (TextView) rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_budget;
      TextView tvSurplusBudget = (TextView) rootView.findViewById(id);
      if (tvSurplusBudget == null) {
        break missingId;
      }

      id = R.id.tv_surplus_budget_num;
      AmountTextView tvSurplusBudgetNum = (AmountTextView) rootView.findViewById(id);
      if (tvSurplusBudgetNum == null) {
        break missingId;
      }

      id = R.id.tv_surplus_num;
      AmountTextView tvSurplusNum = (AmountTextView) rootView.findViewById(id);
      if (tvSurplusNum == null) {
        break missingId;
      }

      return new FragmentBillOverviewBinding((ConstraintLayout) rootView, cslOverview,
          ivPrivateMode, progress, tvBudgetGroup, tvIncome, tvIncomeNum, tvPay, tvPayNum,
          tvProgressNum, tvSurplus, tvSurplusBudget, tvSurplusBudgetNum, tvSurplusNum);
    }
    // If tv_pay_num is the first id not found, id still holds R.id.tv_pay_num and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
