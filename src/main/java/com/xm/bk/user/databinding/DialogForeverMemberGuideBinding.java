/*
 * Gives typed access to the views of the dialog_forever_member_guide layout: the close and confirm
 * buttons, the no-alert row and its text. inflate builds the layout and then delegates to bind;
 * bind can also take a root that was inflated elsewhere. bind looks up seven ids in a fixed order
 * and throws on the first one that is absent, so an instance exists only when the whole layout
 * matched. getRoot returns the root view, which bind requires to be a BLConstraintLayout.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogForeverMemberGuideBinding implements ViewBinding {
  /**
   * bind casts the root it receives to this type, so a root of any other class fails with
   * ClassCastException before any instance is built.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final LinearLayout noAlertLayout;

  @NonNull
  public final TextView noAlertText;

  /**
   * Receives every view bind found but keeps five of the eight arguments as fields, so the others
   * are reachable only through getRoot.
   */
  private DialogForeverMemberGuideBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView closeButton,
      @NonNull ImageView confirmButton, @NonNull LinearLayout noAlertLayout,
      @NonNull LottieAnimationView lottieAnimView, @NonNull Space space,
      @NonNull TextView noAlertText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.noAlertLayout = noAlertLayout;
    this.noAlertText = noAlertText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForeverMemberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which is
    // what bind must be given; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_forever_member_guide, parent, false);
    // When the flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForeverMemberGuideBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView confirmButton = (ImageView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ll_no_alert;
      LinearLayout noAlertLayout = (LinearLayout) rootView.findViewById(id);
      if (noAlertLayout == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_no_alert;
      TextView noAlertText = (TextView) rootView.findViewById(id);
      if (noAlertText == null) {
        break missingId;
      }

      return new DialogForeverMemberGuideBinding((BLConstraintLayout) rootView, clMain, closeButton,
          confirmButton, noAlertLayout, lottieAnimView, space, noAlertText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing close
    // button is reported by the name iv_close rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
