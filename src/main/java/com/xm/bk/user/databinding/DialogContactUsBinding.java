/*
 * Binds the contact-us dialog layout, which nests a separately bound contact section. inflate
 * inflates dialog_contact_us and calls bind, which finds the close image, the contact container
 * and the title. The container is turned into a LayoutContactUsBinding, which this object keeps
 * alongside the close button.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a nested binding built from the layout_contact view rather than the view itself.
   */
  @NonNull
  public final LayoutContactUsBinding layoutContact;

  private DialogContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LayoutContactUsBinding layoutContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContact = layoutContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the activity bindings there is no parent-less overload; pass null and false to inflate
   * the dialog standalone.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      View layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before tv_title is
      // checked, so its bind runs even when the title lookup later fails.
      LayoutContactUsBinding binding_layoutContact = LayoutContactUsBinding.bind(layoutContact);

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContactUsBinding((ConstraintLayout) rootView, ivClose,
          binding_layoutContact, tvTitle);
    }
    // Same failure path as the other bindings: the message ends with the resource name of the
    // first missing id, for example id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
