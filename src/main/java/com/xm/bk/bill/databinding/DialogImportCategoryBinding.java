/*
 * Gives typed access to the views of the import-category dialog layout. inflate builds the view
 * tree from the layout resource and passes its root to bind, which looks up each child view by id.
 * bind either returns a binding whose public fields all point into the tree returned by getRoot,
 * or throws; it never returns a partly filled binding.
 */
package com.xm.bk.bill.databinding;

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
import com.xm.bk.bill.R;

/**
 * 类描述:导入分类的dialog
 *
 */
public final class DialogImportCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvParent;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvParentTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so no argument reaching it
   * is null.
   */
  private DialogImportCategoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvChild, @NonNull RecyclerView rvParent,
      @NonNull TextView tvChildTitle, @NonNull TextView tvParentTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvChild = rvChild;
    this.rvParent = rvParent;
    this.tvChildTitle = tvChildTitle;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout parameters
    // from that parent without being added to it; the root is added below only when the caller
    // asks.
    View root = inflater.inflate(R.layout.dialog_import_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block, skips the return and falls through to the error path with id
    // still holding the lookup that failed; for example, if rv_child is missing, id equals
    // R.id.rv_child when the block exits.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = rootView.findViewById(id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      RecyclerView rvParent = rootView.findViewById(id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type makes bind fail with a ClassCastException.
      return new DialogImportCategoryBinding((ConstraintLayout) rootView, ivClose, rvChild,
          rvParent, tvChildTitle, tvParentTitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, such as one
    // ending in id/rv_child, so the exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
