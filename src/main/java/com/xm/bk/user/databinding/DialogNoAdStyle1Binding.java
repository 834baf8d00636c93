/*
 * Gives typed access to the views of the dialog_no_ad_style1 layout: the check and close icons,
 * the no-alert, other-VIP and pay rows, and two texts. inflate builds the layout and hands its
 * root to bind, which resolves eleven ids in a fixed order. The first id that is absent or that
 * resolves to a view of another class stops the binding, so a returned instance always has every
 * field set. The constructor keeps eight of the resolved views; the remaining ones must still
 * exist for bind to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogNoAdStyle1Binding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout noAlertLayout;

  @NonNull
  public final LinearLayout otherVipLayout;

  @NonNull
  public final BLLinearLayout payLayout;

  @NonNull
  public final TextView tv4Text;

  @NonNull
  public final TextView amountButtonText;

  /**
   * Arguments arrive in the order bind found them, and only the ones matching a public field are
   * stored; tv1Text, tv2Text and lottieAnimView are not kept.
   */
  private DialogNoAdStyle1Binding(@NonNull BLConstraintLayout rootView, @NonNull ImageView clMain,
      @NonNull ImageView checkIcon, @NonNull ImageView closeButton,
      @NonNull LinearLayout noAlertLayout, @NonNull LinearLayout otherVipLayout,
      @NonNull BLLinearLayout payLayout, @NonNull LottieAnimationView lottieAnimView,
      @NonNull TextView tv1Text, @NonNull TextView tv2Text, @NonNull TextView tv4Text,
      @NonNull TextView amountButtonText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.closeButton = closeButton;
    this.noAlertLayout = noAlertLayout;
    this.otherVipLayout = otherVipLayout;
    this.payLayout = payLayout;
    this.tv4Text = tv4Text;
    this.amountButtonText = amountButtonText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_no_ad_style1, parent, false);
    // Attaching is done by hand here, which requires parent to be non-null whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdStyle1Binding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the first view that was
    // not found; a view of the wrong class throws ClassCastException at its cast instead of
    // reaching the break.
    missingId: {
      id = R.id.cl_main;
      ImageView clMain = (ImageView) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = (ImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_no_alert;
      LinearLayout noAlertLayout = (LinearLayout) rootView.findViewById(id);
      if (noAlertLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_vip;
      LinearLayout otherVipLayout = (LinearLayout) rootView.findViewById(id);
      if (otherVipLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      // payLayout must be a BLLinearLayout, not just any LinearLayout, or the cast fails.
      BLLinearLayout payLayout = (BLLinearLayout) rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1Text = (TextView) rootView.findViewById(id);
      if (tv1Text == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2Text = (TextView) rootView.findViewById(id);
      if (tv2Text == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4Text = (TextView) rootView.findViewById(id);
      if (tv4Text == null) {
        break missingId;
      }

      id = R.id.tv_amount_btn;
      TextView amountButtonText = (TextView) rootView.findViewById(id);
      if (amountButtonText == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a wrong root class is
      // reported after the id checks.
      return new DialogNoAdStyle1Binding((BLConstraintLayout) rootView, clMain, checkIcon,
          closeButton, noAlertLayout, otherVipLayout, payLayout, lottieAnimView, tv1Text, tv2Text,
          tv4Text, amountButtonText);
    }
    // The message joins the decoded text with the resource name of the failed id, as produced by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
