/*
 * Holds typed references to the views of activity_import_bill under a ConstraintLayout root. Both
 * inflate overloads inflate the layout unattached, add the root to the parent only on request, and
 * then hand the root to bind. bind looks up every required view by id in a fixed order. It builds
 * the binding only when all of them are found; the first missing id leaves the labelled block and
 * throws.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class ActivityImportBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alipayDescLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView helpActionText;

  @NonNull
  public final TextView helpTitleText;

  @NonNull
  public final TextView importBillText;

  @NonNull
  public final TextView manageBillText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout wechatDescLayout;

  private ActivityImportBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alipayDescLayout, @NonNull ImageView backIcon,
      @NonNull TextView helpActionText, @NonNull TextView helpTitleText,
      @NonNull TextView importBillText, @NonNull TextView manageBillText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout wechatDescLayout) {
    this.rootView = rootView;
    this.alipayDescLayout = alipayDescLayout;
    this.backIcon = backIcon;
    this.helpActionText = helpActionText;
    this.helpTitleText = helpTitleText;
    this.importBillText = importBillText;
    this.manageBillText = manageBillText;
    this.recyclerView = recyclerView;
    this.wechatDescLayout = wechatDescLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build LayoutParams of the
    // parent's type from the XML, and leaves attaching to the next line.
    View root = inflater.inflate(R.layout.activity_import_bill, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBillBinding bind(@NonNull View rootView) {
    // id is declared outside the block, so after any break it still holds the id whose lookup
    // failed.
    int id;
    // Each break missingId skips the return and lands on the throw after the block; the only
    // normal way out of the block is the return.
    missingId: {
      id = R.id.ll_alipay_desc;
      LinearLayout alipayDescLayout = rootView.findViewById(id);
      if (alipayDescLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_help_action;
      TextView helpActionText = rootView.findViewById(id);
      if (helpActionText == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView helpTitleText = rootView.findViewById(id);
      if (helpTitleText == null) {
        break missingId;
      }

      id = R.id.tv_import_bill;
      TextView importBillText = rootView.findViewById(id);
      if (importBillText == null) {
        break missingId;
      }

      id = R.id.tv_manage_bill;
      TextView manageBillText = rootView.findViewById(id);
      if (manageBillText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_wechat_desc;
      LinearLayout wechatDescLayout = rootView.findViewById(id);
      if (wechatDescLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImportBillBinding((ConstraintLayout) rootView, alipayDescLayout, backIcon,
          helpActionText, helpTitleText, importBillText, manageBillText, recyclerView,
          wechatDescLayout);
    }
    // getResourceName gives the full package:id/entry name, such as one ending in
    // id/tv_help_title. The exception message is StringDecoder.decode's result with that name
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
