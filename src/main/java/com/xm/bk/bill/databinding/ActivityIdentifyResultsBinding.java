/*
 * Gives typed access to thirteen views of the ConstraintLayout-rooted layout
 * R.layout.activity_identify_results. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up twenty child ids in a fixed order and throws a NullPointerException
 * naming the first id not found. Seven of those views must exist for bind to succeed but are not
 * kept as fields.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.bill.R;

public final class ActivityIdentifyResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * BLLinearLayout and BLTextView fields are matched by id like the plain ones. If a view with
   * that id has another class, the cast at lookup fails with ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llAccount;

  @NonNull
  public final BLLinearLayout llAccountBook;

  @NonNull
  public final BLLinearLayout llNewCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountBook;

  @NonNull
  public final TextView tvBillCount;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvNewCategory;

  /**
   * Declared as a plain View, so the view under view_line may be of any class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Receives all twenty views that bind found but assigns only thirteen. actionBar, clBottomBtn,
   * guideline2, llSub, statusBar, tvBillList and tvSelectAll are not stored, so callers cannot
   * reach them through this binding.
   */
  private ActivityIdentifyResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ConstraintLayout clBottomBtn,
      @NonNull Guideline guideline2, @NonNull ImageView ivBack, @NonNull ImageView ivSelectAll,
      @NonNull BLLinearLayout llAccount, @NonNull BLLinearLayout llAccountBook,
      @NonNull BLLinearLayout llNewCategory, @NonNull BLLinearLayout llSub,
      @NonNull RecyclerView recyclerView, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountBook, @NonNull TextView tvBillCount,
      @NonNull TextView tvBillList, @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvNewCategory, @NonNull TextView tvSelectAll, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llAccount = llAccount;
    this.llAccountBook = llAccountBook;
    this.llNewCategory = llNewCategory;
    this.recyclerView = recyclerView;
    this.tvAccount = tvAccount;
    this.tvAccountBook = tvAccountBook;
    this.tvBillCount = tvBillCount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNewCategory = tvNewCategory;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching gets layout params from parent and keeps the returned view
    // as the layout root rather than parent. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_identify_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so breaking out leaves it at the id that returned
    // null, and all later lookups are skipped. For example, if every view up to tv_bill_count is
    // present but tv_bill_list is absent, id ends as R.id.tv_bill_list.
    missingId: {
      // findViewById searches rootView and its descendants. The lookups run in this order, so the
      // first missing id in this order is the one reported.
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btn;
      ConstraintLayout clBottomBtn = rootView.findViewById(id);
      if (clBottomBtn == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_account;
      BLLinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_account_book;
      BLLinearLayout llAccountBook = rootView.findViewById(id);
      if (llAccountBook == null) {
        break missingId;
      }

      id = R.id.ll_new_category;
      BLLinearLayout llNewCategory = rootView.findViewById(id);
      if (llNewCategory == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      BLLinearLayout llSub = rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_book;
      TextView tvAccountBook = rootView.findViewById(id);
      if (tvAccountBook == null) {
        break missingId;
      }

      id = R.id.tv_bill_count;
      TextView tvBillCount = rootView.findViewById(id);
      if (tvBillCount == null) {
        break missingId;
      }

      id = R.id.tv_bill_list;
      TextView tvBillList = rootView.findViewById(id);
      if (tvBillList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_new_category;
      TextView tvNewCategory = rootView.findViewById(id);
      if (tvNewCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor below means all twenty ids were found.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityIdentifyResultsBinding((ConstraintLayout) rootView, actionBar,
          clBottomBtn, guideline2, ivBack, ivSelectAll, llAccount, llAccountBook, llNewCategory,
          llSub, recyclerView, statusBar, tvAccount, tvAccountBook, tvBillCount, tvBillList,
          tvCancel, tvConfirm, tvNewCategory, tvSelectAll, viewLine);
    }
    // Reached only through a break. getResourceName turns the saved id into a package:id/entry
    // name, such as ...:id/tv_bill_list in the example above, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
