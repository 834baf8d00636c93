/*
 * Binds the label management layout to typed fields: a title section wrapped in its own binding,
 * two WrapRecyclerview lists and a text view. inflate creates the view tree and hands it to bind.
 * bind looks up each required id in order, returning a new instance only when all are found and
 * otherwise throwing with the resource name of the id it could not find. The title view is not
 * exposed directly; its included layout is bound through CommonTitleLayoutBinding.bind and kept as
 * rlTitle.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityLabelManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleLayoutBinding rlTitle;

  @NonNull
  public final WrapRecyclerview rvExpense;

  @NonNull
  public final WrapRecyclerview rvIncome;

  @NonNull
  public final TextView tvLabelBill;

  private ActivityLabelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleLayoutBinding rlTitle, @NonNull WrapRecyclerview rvExpense,
      @NonNull WrapRecyclerview rvIncome, @NonNull TextView tvExpense, @NonNull TextView tvIncome,
      @NonNull TextView tvLabelBill) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvExpense = rvExpense;
    this.rvIncome = rvIncome;
    this.tvLabelBill = tvLabelBill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and applied by hand, so the inflater can still use parent
    // for layout params; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_label_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelManageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found;
    // views are checked in the listed order and only the first absent one is reported.
    missingId: {
      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // The found title view is handed to the included layout's own binding class before the
      // remaining lookups run.
      CommonTitleLayoutBinding binding_rlTitle = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_expense;
      WrapRecyclerview rvExpense = rootView.findViewById(id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.rv_income;
      WrapRecyclerview rvIncome = rootView.findViewById(id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_expense;
      TextView tvExpense = rootView.findViewById(id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_label_bill;
      TextView tvLabelBill = rootView.findViewById(id);
      if (tvLabelBill == null) {
        break missingId;
      }

      return new ActivityLabelManageBinding((ConstraintLayout) rootView, binding_rlTitle, rvExpense,
          rvIncome, tvExpense, tvIncome, tvLabelBill);
    }
    // Example: if rv_title and rv_expense are found but rv_income is absent, id is R.id.rv_income
    // here and getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
