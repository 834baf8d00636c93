/*
 * Gives typed access to the two text views of the books_more_dialog layout. inflate builds the
 * view tree and passes its root to bind, which finds both children by id and wraps them with the
 * root in one immutable holder.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.books.R;

public final class BooksMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private BooksMoreDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooksMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent; a given
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.books_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksMoreDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // Each break jumps past this block with id still holding the id whose lookup failed; the
    // return inside runs only when both views exist.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BooksMoreDialogBinding((ConstraintLayout) rootView, tvDelete, tvEdit);
    }
    // Example: if tv_delete is found but tv_edit is not, id equals R.id.tv_edit, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
