/*
 * Binds the item_asset_inner layout: a ConstraintLayout root with a CategoryView icon and four
 * text views for amount, asset name, category and remark. Callers go through inflate, which ends
 * in bind, or hand an inflated root to bind directly. bind looks up the five children in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException carrying
 * that view's resource name, so a returned binding never holds a null field.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.budget.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class ItemAssetInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CategoryView widget, so the view with id iv_icon in this layout must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAssetsName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvRemark;

  private ItemAssetInnerBinding(@NonNull ConstraintLayout rootView, @NonNull CategoryView ivIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvAssetsName, @NonNull TextView tvCategory,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvAssetsName = tvAssetsName;
    this.tvCategory = tvCategory;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflated root gets its layout params, and the returned view
    // stays the item's own root. Adding it to the parent is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetInnerBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_assets_name;
      TextView tvAssetsName = rootView.findViewById(id);
      if (tvAssetsName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemAssetInnerBinding((ConstraintLayout) rootView, ivIcon, tvAmount,
          tvAssetsName, tvCategory, tvRemark);
    }
    // For example, if the first four views exist but tv_remark does not, id ends as
    // R.id.tv_remark. getResourceName turns it into the name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
