/*
 * Gives typed access to the views of the dialog_open_wechat_review layout: the cancel and confirm
 * texts and a divider view. inflate builds the layout and delegates to bind. bind requires five
 * ids, in order content, tv_cancel, tv_confirm, tv_title and view_line, and throws naming the
 * first missing one. The content container and title are required but not kept as fields.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogOpenWechatReviewBinding implements ViewBinding {
  /**
   * The root is typed as a plain ConstraintLayout, unlike the BLConstraintLayout content view
   * nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView cancelText;

  @NonNull
  public final BLTextView confirmText;

  /**
   * Held as a plain View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The argument viewLine is stored under the field name dividerLine; content and tvTitle are not
   * stored.
   */
  private DialogOpenWechatReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout content, @NonNull BLTextView cancelText,
      @NonNull BLTextView confirmText, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dividerLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenWechatReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_wechat_review, parent, false);
    // Attaching after inflation requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenWechatReviewBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.content;
      BLConstraintLayout content = (BLConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView cancelText = (BLTextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView confirmText = (BLTextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This lookup has no cast, so it only fails when the id is absent, never because of the
      // view's class.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a BLConstraintLayout root also passes because it
      // extends ConstraintLayout.
      return new DialogOpenWechatReviewBinding((ConstraintLayout) rootView, content, cancelText,
          confirmText, tvTitle, viewLine);
    }
    // id still holds the lookup that failed, and its resource name forms the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
