/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout, exposing one CategoryView
 * and four TextViews. The inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind resolves each child by id in turn and throws NullPointerException carrying
 * the resource name of the first missing id.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class AdapterBillInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView assetsName;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView remark;

  private AdapterBillInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView categoryView, @NonNull TextView amount, @NonNull TextView assetsName,
      @NonNull TextView categoryLabel, @NonNull TextView remark) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.amount = amount;
    this.assetsName = assetsName;
    this.categoryLabel = categoryLabel;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bill_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillInnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every field here is resolved from an id that differs from its field name (categoryView
      // from iv_icon, amount from tv_amount and so on), so renaming a layout id means updating the
      // matching line below.
      id = R.id.iv_icon;
      CategoryView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_assets_name;
      TextView assetsName = rootView.findViewById(id);
      if (assetsName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // The cast holds only when the view passed to bind is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new AdapterBillInnerBinding((ConstraintLayout) rootView, categoryView, amount,
          assetsName, categoryLabel, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix comes from StringDecoder.decode, followed by the resource name of the
    // last id assigned before the break, which is the one that failed.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
