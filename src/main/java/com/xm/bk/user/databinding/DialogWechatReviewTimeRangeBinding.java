/*
 * Binds the views of the time-range picker dialog layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required id under that root, stops at the
 * first one it cannot find and throws with that id's resource name; otherwise it builds the
 * binding. The wheel, both buttons and the divider are exposed as fields, and getRoot returns the
 * root. The layout root must be a ConstraintLayout because bind casts it.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;
import com.xm.bk.user.ui.widgets.CustomeWheelView;

public final class DialogWechatReviewTimeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomeWheelView optionsWheel;

  @NonNull
  public final BLTextView cancelButton;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final View divider;

  private DialogWechatReviewTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomeWheelView optionsWheel, @NonNull LinearLayout optionsPicker,
      @NonNull RelativeLayout normalChart, @NonNull BLTextView cancelButton,
      @NonNull BLTextView confirmButton, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.optionsWheel = optionsWheel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatReviewTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the new root, and bind needs the root; the parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_wechat_review_time_range, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatReviewTimeRangeBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if tv_confirm and tv_title are both absent, tv_confirm is reported because it is
    // looked up first.
    missingId: {
      id = R.id.options1;
      CustomeWheelView optionsWheel = rootView.findViewById(id);
      if (optionsWheel == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = rootView.findViewById(id);
      if (optionsPicker == null) {
        break missingId;
      }

      id = R.id.rl_normal_chart;
      RelativeLayout normalChart = rootView.findViewById(id);
      if (normalChart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogWechatReviewTimeRangeBinding((ConstraintLayout) rootView, optionsWheel,
          optionsPicker, normalChart, cancelButton, confirmButton, titleText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
