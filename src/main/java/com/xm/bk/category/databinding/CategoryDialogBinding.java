/*
 * Binds the views of the layout inflated from category_dialog to typed fields: a divider view, two
 * WrapRecyclerview lists, and left and right text views. The inflate method ends in bind, which
 * searches rootView and its descendants for eight ids in a fixed order. It builds an instance only
 * after every search succeeds. The first id not found ends the search at once and is reported by
 * resource name in a NullPointerException, so any returned binding has every public field set.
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

public final class CategoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final WrapRecyclerview rvExpense;

  @NonNull
  public final WrapRecyclerview rvIncome;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private CategoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull WrapRecyclerview rvExpense, @NonNull WrapRecyclerview rvIncome,
      @NonNull TextView tvExpense, @NonNull TextView tvIncome, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rvExpense = rvExpense;
    this.rvIncome = rvIncome;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand when requested; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id on the first view not
    // found; with line, rv_expense and rv_income found but tv_expense absent, id ends as
    // R.id.tv_expense.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new CategoryDialogBinding((ConstraintLayout) rootView, line, rvExpense, rvIncome,
          tvExpense, tvIncome, tvLeft, tvRight, tvTitle);
    }
    // The message is the decoded text followed by the failed id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
