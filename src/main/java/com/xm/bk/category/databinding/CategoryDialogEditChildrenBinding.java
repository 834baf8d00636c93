/*
 * Binds the views of the layout inflated from category_dialog_edit_children to typed fields: two
 * ImageViews, a CategoryView, a divider view, a RecyclerView and three text views. Its inflate
 * method builds the tree and delegates to bind, so every binding made here goes through the same
 * checks. bind tests each of the eight ids in order. It returns an instance whose fields are all
 * non-null, or throws a NullPointerException naming the first id it could not find.
 */
package com.xm.bk.category.databinding;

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
import com.xm.bk.category.R;
import com.xm.bk.common.ui.widgets.CategoryView;

public final class CategoryDialogEditChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CategoryView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  private CategoryDialogEditChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull CategoryView ivIcon,
      @NonNull View line, @NonNull RecyclerView rvChildren, @NonNull TextView tvLeft,
      @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.line = line;
    this.rvChildren = rvChildren;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogEditChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView lets the inflater size the root from
    // parent's layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.category_dialog_edit_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogEditChildrenBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id currently being searched, so the error path after a break can name exactly
    // which view was not found.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findViewById is generic, so its result is cast to CategoryView on assignment; a view with
      // this id but of another type throws ClassCastException here.
      CategoryView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_children;
      RecyclerView rvChildren = rootView.findViewById(id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the ConstraintLayout cast throws if the root
      // is another type.
      return new CategoryDialogEditChildrenBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivIcon, line, rvChildren, tvLeft, tvName, tvRight);
    }
    // Example: with iv_delete and iv_edit present but iv_icon absent, id here is R.id.iv_icon and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
