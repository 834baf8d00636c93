/*
 * Wraps the views of the classify bill detail layout. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id and either throws naming the first absent
 * one or builds the binding. The public fields then give callers the empty-state include, back
 * button, bill list and title.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.chart.R;
import com.xm.bk.common.databinding.BillLayoutEmptyBinding;

public final class ChartActivityClassifyBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BillLayoutEmptyBinding emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvBill;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, so every view it receives has already been checked to be
   * non-null.
   */
  private ChartActivityClassifyBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BillLayoutEmptyBinding emptyLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvBill, @NonNull FakeStatusBar statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.rlvBill = rlvBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartActivityClassifyBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChartActivityClassifyBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, so bind gets
    // the view it casts to ConstraintLayout; parent still supplies layout params.
    View root = inflater.inflate(R.layout.chart_activity_classify_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartActivityClassifyBillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The found include view is bound by its own binding class, and that result becomes the
      // emptyLayout field.
      BillLayoutEmptyBinding binding_emptyLayout = BillLayoutEmptyBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_bill;
      RecyclerView rlvBill = rootView.findViewById(id);
      if (rlvBill == null) {
        break missingId;
      }

      // status_bar is looked up so that a layout without it makes bind throw, even though no field
      // keeps it.
      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not through the
      // missing-id path.
      return new ChartActivityClassifyBillDetailBinding((ConstraintLayout) rootView,
          binding_emptyLayout, ivBack, rlvBill, statusBar, tvTitle);
    }
    // Because id is set before each lookup, it names the absent view; a missing iv_back, for
    // example, yields its full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
