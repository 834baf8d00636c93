/*
 * Binds the activity_assets_bank_list layout by resolving three ids in order: customize, rl_title,
 * rv_bank. Fields are named differently from the ids. The customize view becomes btnConfirm and
 * rv_bank becomes recyclerView. rl_title is kept only as the binding that
 * CommonTitleLayoutBinding.bind builds from it.
 */
package com.xm.bk.budget.databinding;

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
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

public final class ActivityAssetsBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view with id R.id.customize; no id named btn_confirm is looked up.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CommonTitleLayoutBinding titleBinding;

  /**
   * Holds the RecyclerView found under R.id.rv_bank.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAssetsBankListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView customize, @NonNull CommonTitleLayoutBinding titleBinding,
      @NonNull RecyclerView rvBank) {
    this.root = root;
    this.btnConfirm = customize;
    this.titleBinding = titleBinding;
    this.recyclerView = rvBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAssetsBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_assets_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBankListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // A break exits with id still naming the lookup that failed; all three must succeed to reach
    // the return.
    missingId: {
      id = R.id.customize;
      TextView customize = rootView.findViewById(id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      // Built before rv_bank is looked up, so if this call throws, rv_bank is never checked.
      CommonTitleLayoutBinding titleBinding = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.rv_bank;
      RecyclerView rvBank = rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityAssetsBankListBinding((ConstraintLayout) rootView, customize, titleBinding,
          rvBank);
    }
    // Example: if customize is found but rl_title is not, id is R.id.rl_title and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
