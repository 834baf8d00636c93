/*
 * Binds the books_edit_dialog layout, which has name and description inputs, a cover image, a
 * divider and cancel, save and title texts. inflate builds the layout and passes it to bind. bind
 * looks up thirteen ids in order: two background rows, two edit texts, a guideline, two images,
 * the line view and five texts. Every lookup must succeed before the holder is built. The first id
 * not found makes bind throw a NullPointerException whose message ends with that id's resource
 * name.
 */
package com.xm.bk.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.books.R;

public final class BooksEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the view whose id is line.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  private BooksEditDialogBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout background2, @NonNull LinearLayout background3,
      @NonNull EditText descEdit, @NonNull EditText nameEdit, @NonNull Guideline guide,
      @NonNull ImageView coverImage, @NonNull ImageView ivTag, @NonNull View divider,
      @NonNull TextView cancelText, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView saveText, @NonNull TextView titleText) {
    this.root = root;
    this.descEdit = descEdit;
    this.nameEdit = nameEdit;
    this.coverImage = coverImage;
    this.divider = divider;
    this.cancelText = cancelText;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooksEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. attachToParent true then adds the view, so a null
    // parent works only with false.
    View root = inflater.inflate(R.layout.books_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this labeled block leaves id naming the
    // missing view, and later lookups are skipped.
    missingId: {
      id = R.id.background_2;
      LinearLayout background2 = rootView.findViewById(id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background_3;
      LinearLayout background3 = rootView.findViewById(id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // The assignment fixes the lookup's type: a view with this id that is not a Guideline fails
      // with a ClassCastException, not with the missing-id error.
      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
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

      // The root must be a ConstraintLayout or this cast throws. The arguments follow the
      // constructor's parameter order, not the field order.
      return new BooksEditDialogBinding((ConstraintLayout) rootView, background2, background3,
          descEdit, nameEdit, guide, coverImage, ivTag, divider, cancelText, tvLabel2, tvLabel3,
          saveText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
