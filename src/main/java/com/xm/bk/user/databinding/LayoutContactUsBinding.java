/*
 * Binds the four text views under tv_copy_email, tv_copy_qq, tv_email and tv_qq in the contact-us
 * layout to typed fields. Only bind is offered, so callers pass an already inflated view whose
 * root is a ConstraintLayout. bind checks the four ids in order and throws naming the first one it
 * cannot find.
 */
package com.xm.bk.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class LayoutContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyEmailText;

  @NonNull
  public final TextView copyQqText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView qqText;

  private LayoutContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyEmailText, @NonNull TextView copyQqText, @NonNull TextView emailText,
      @NonNull TextView qqText) {
    this.rootView = rootView;
    this.copyEmailText = copyEmailText;
    this.copyQqText = copyQqText;
    this.emailText = emailText;
    this.qqText = qqText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method, so the caller handles inflation and attaching; rootView must be a
   * ConstraintLayout for the cast at the end to hold.
   */
  @NonNull
  public static LayoutContactUsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run copy-email, copy-qq, email, then qq. If tv_copy_qq and tv_qq are both missing,
    // the message names tv_copy_qq, because the block is left at the first null.
    missingId: {
      id = R.id.tv_copy_email;
      TextView copyEmailText = rootView.findViewById(id);
      if (copyEmailText == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView copyQqText = rootView.findViewById(id);
      if (copyQqText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      // Reached only when all four views are found; only then is the root cast and the binding
      // created.
      return new LayoutContactUsBinding((ConstraintLayout) rootView, copyEmailText, copyQqText,
          emailText, qqText);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name, which is
    // appended to the result of StringDecoder.decode as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
