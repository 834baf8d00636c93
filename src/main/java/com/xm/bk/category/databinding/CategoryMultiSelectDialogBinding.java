/*
 * Binds the views of the category_multi_select_dialog layout to typed fields, so callers can reach
 * them without doing their own lookups. inflate builds the view tree detached, adds it to the
 * parent when asked, then hands the root to bind. bind looks up each child id in a fixed order and
 * constructs the binding only after every lookup succeeds. A missing child stops the lookup at
 * that id and raises a NullPointerException that names it. The fields are final and are assigned
 * once in the private constructor.
 */
package com.xm.bk.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.category.R;

public final class CategoryMultiSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final WrapRecyclerview rvExpense;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewBg;

  private CategoryMultiSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull WrapRecyclerview rvExpense, @NonNull RecyclerView rvSelected,
      @NonNull TextView tvLeft, @NonNull TextView tvNum, @NonNull TextView tvRight,
      @NonNull TextView tvSelected, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.line = line;
    this.rvExpense = rvExpense;
    this.rvSelected = rvSelected;
    this.tvLeft = tvLeft;
    this.tvNum = tvNum;
    this.tvRight = tvRight;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards means bind always receives the
    // layout's own root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.category_multi_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMultiSelectDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup jumps straight past the return, with id still holding the failing view's
    // id. For example, if rv_selected is absent, id equals R.id.rv_selected and the later lookups
    // are skipped.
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

      id = R.id.rv_selected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CategoryMultiSelectDialogBinding((ConstraintLayout) rootView, line, rvExpense,
          rvSelected, tvLeft, tvNum, tvRight, tvSelected, tvTitle, viewBg);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
