/*
 * Binds the reminder dialog whose root is a BLConstraintLayout, exposing cancel, remark and title
 * text views and a BLTextView confirm view. Either inflate overload builds the view tree and
 * passes its root to bind, which resolves five ids in order before building the binding. If any id
 * is absent or the root has the wrong type, bind throws, so a returned binding has every public
 * field set.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

/**
 * 类描述:提醒的dialog
 *
 */
public final class DialogRemindBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private DialogRemindBinding(@NonNull BLConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull TextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, yielding a detached root for use as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand means attachment happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_bg is checked first, so a layout without that image fails here even if every other view
      // exists.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findViewById is generic, so the cast to BLTextView happens at this assignment; a
      // tv_confirm view of a plain TextView type throws ClassCastException rather than returning
      // null.
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a BLConstraintLayout.
      return new DialogRemindBinding((BLConstraintLayout) rootView, ivBg, tvCancel, tvConfirm,
          tvRemark, tvTitle);
    }
    // The message ends with the resource name of the id that broke out of the block, for example
    // one ending in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
