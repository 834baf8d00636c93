/*
 * Binds the dialog_enter_budget_amount_layout views. Its root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. Callers inflate with or without
 * a parent, and bind then finds the amount input, cancel, save and title views and stores each in
 * a public field. If any of the four ids is absent, bind throws a NullPointerException naming it
 * instead of returning a partial binding.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountEditText;
import com.xm.bk.budget.R;

public final class DialogEnterBudgetAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountEditText input;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  private DialogEnterBudgetAmountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AmountEditText input, @NonNull TextView cancel, @NonNull TextView save,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.cancel = cancel;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done by hand, so the returned binding wraps the inflated
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_enter_budget_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterBudgetAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is et_input, tv_cancel, tv_save, tv_title; a layout lacking tv_save breaks
    // out with id equal to R.id.tv_save, and tv_title is never searched.
    missingId: {
      id = R.id.et_input;
      AmountEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogEnterBudgetAmountLayoutBinding((LinearLayout) rootView, input, cancel, save,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
