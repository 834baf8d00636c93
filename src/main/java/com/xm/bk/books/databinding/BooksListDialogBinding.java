/*
 * Binds the books_list_dialog layout, exposing its list and its cancel and confirm texts. inflate
 * builds the layout and calls bind. bind looks up ll_bottom, rv_list, tv_cancel, tv_confirm and
 * tv_title in that order. The first id not found ends binding with a NullPointerException whose
 * message ends with that id's resource name. Otherwise the views are wrapped with the
 * ConstraintLayout root.
 */
package com.xm.bk.books.databinding;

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
import com.xm.bk.books.R;

public final class BooksListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private BooksListDialogBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView listView, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView titleText) {
    this.root = root;
    this.listView = listView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooksListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only lends layout params. With attachToParent true
    // the view is added here, and parent must be non-null.
    View root = inflater.inflate(R.layout.books_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the failing view. E.g. a
    // layout lacking tv_confirm reports tv_confirm's resource name and never checks tv_title.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout.
      return new BooksListDialogBinding((ConstraintLayout) rootView, llBottom, listView, cancelText,
          confirmText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
