/*
 * Gives typed access to a dialog made of an account RecyclerView, cancel and confirm texts, and a
 * limit text. inflate builds the tree from its layout resource and passes it to bind. bind checks
 * six ids in turn and throws a NullPointerException naming the first id not found. Otherwise it
 * returns a binding that holds four of the found views plus the root. Callers that already hold
 * the inflated view can call bind directly.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.budget.R;

public final class MultiSelectAssetsAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLimit;

  private MultiSelectAssetsAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectAssetsAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectAssetsAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout parameters; the view
    // is added to parent by hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_select_assets_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectAssetsAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The bottom bar and, further down, the title must both be present even though the binding
      // keeps no field for either, so a layout that lacks them makes bind throw.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      // The title is the sixth and last lookup, so bind reaches the constructor only when all six
      // ids resolve.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup above and then fails here with
      // ClassCastException.
      return new MultiSelectAssetsAccountDialogBinding((ConstraintLayout) rootView, accountList,
          tvCancel, tvConfirm, tvLimit);
    }
    // For example, if tv_limit is absent, id still holds R.id.tv_limit, and its resource name is
    // appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
