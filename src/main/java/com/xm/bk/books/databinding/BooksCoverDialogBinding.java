/*
 * Binds the books_cover_dialog layout, exposing its close button, cover list and save text.
 * inflate builds the layout and passes it to bind. bind looks up iv_close, rv_cover, tv_save and
 * tv_title in that order. The first id not found stops binding with a NullPointerException whose
 * message ends with that id's resource name.
 */
package com.xm.bk.books.databinding;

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
import com.xm.bk.books.R;

public final class BooksCoverDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView coverList;

  @NonNull
  public final TextView saveText;

  private BooksCoverDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton,
      @NonNull RecyclerView coverList, @NonNull TextView saveText, @NonNull TextView titleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.coverList = coverList;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooksCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent set the layout params without attaching. When attachToParent is
    // true the view is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.books_cover_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksCoverDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_cover;
      RecyclerView coverList = rootView.findViewById(id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new BooksCoverDialogBinding((ConstraintLayout) rootView, closeButton, coverList,
          saveText, titleText);
    }
    // Reached only by a break, with id still set to the failed lookup; e.g. a layout without
    // rv_cover reports rv_cover's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
