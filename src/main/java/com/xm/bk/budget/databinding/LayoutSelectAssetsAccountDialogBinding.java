/*
 * Gives typed access to a dialog layout holding a close ImageView, a LinearLayout and a
 * RecyclerView. inflate builds the view tree from its layout resource and passes it to bind. bind
 * looks up four ids in turn and either returns a binding or throws a NullPointerException naming
 * the first id it could not find. The one-argument inflate is the same as passing no parent and no
 * attach.
 */
package com.xm.bk.budget.databinding;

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
import com.xm.bk.budget.R;

public final class LayoutSelectAssetsAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final LinearLayout addAssetsAccountLayout;

  @NonNull
  public final ImageView ivClose;

  private LayoutSelectAssetsAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull LinearLayout addAssetsAccountLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.addAssetsAccountLayout = addAssetsAccountLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout's own layout_ attributes resolve
    // against the parent without attaching it; the view is added by hand on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_assets_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAssetsAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_assets_account;
      LinearLayout addAssetsAccountLayout = rootView.findViewById(id);
      if (addAssetsAccountLayout == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      // The title TextView has no field, but bind still fails when it is absent.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not lookup order; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutSelectAssetsAccountDialogBinding((ConstraintLayout) rootView, accountList,
          addAssetsAccountLayout, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
