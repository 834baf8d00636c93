/*
 * Binds the chart_recycle_item_bill_content layout to typed fields under a ConstraintLayout root:
 * a CategoryView icon, text views for amount, asset, remark and title, and a view_line view. Both
 * inflate methods end in bind, and bind can also be called on a root that is already inflated.
 * bind checks the six children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. As a result, every field of a returned binding is set.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ChartRecycleItemBillContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type under the view_line id is accepted; bind checks only
   * that it is present.
   */
  @NonNull
  public final View viewLine;

  private ChartRecycleItemBillContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView ivIcon, @NonNull TextView tvAmount, @NonNull TextView tvAsset,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvAsset = tvAsset;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row its layout params while returning
    // the row's own root. The optional addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chart_recycle_item_bill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartRecycleItemBillContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      CategoryView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = rootView.findViewById(id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ChartRecycleItemBillContentBinding((ConstraintLayout) rootView, ivIcon, tvAmount,
          tvAsset, tvRemark, tvTitle, viewLine);
    }
    // For example, if all five earlier lookups succeed and view_line is absent, id was last set to
    // R.id.view_line, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
