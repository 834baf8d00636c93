/*
 * Gives typed access to the views of the dialog_no_ad_style2 layout: the check and close icons,
 * the no-alert, other-VIP and pay rows, and five texts, including the amount and the amount-button
 * label. inflate builds the layout and passes its root to bind, which resolves seventeen ids in a
 * fixed order and stops at the first one that is absent. The constructor keeps eleven of those
 * views as public fields. The other six, such as the two image rows and the symbol text, are
 * checked for presence but reachable only through getRoot. An instance therefore exists only when
 * every id matched a view of the cast class.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecoder;
import com.xm.bk.user.R;

public final class DialogNoAdStyle2Binding implements ViewBinding {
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
  public final TextView tv1Text;

  @NonNull
  public final TextView tv2Text;

  @NonNull
  public final TextView tv4Text;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountButtonText;

  /**
   * Takes eighteen arguments: the root plus the seventeen views, in bind's lookup order. It stores
   * eleven of them; iv1, iv2, ivTxt1, ivTxt2, lottieAnimView and tvSymbol are not kept.
   */
  private DialogNoAdStyle2Binding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView checkIcon, @NonNull ImageView closeButton, @NonNull ImageView ivTxt1,
      @NonNull ImageView ivTxt2, @NonNull LinearLayout noAlertLayout,
      @NonNull LinearLayout otherVipLayout, @NonNull BLLinearLayout payLayout,
      @NonNull LottieAnimationView lottieAnimView, @NonNull TextView tv1Text,
      @NonNull TextView tv2Text, @NonNull TextView tv4Text, @NonNull TextView amountText,
      @NonNull TextView amountButtonText, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.closeButton = closeButton;
    this.noAlertLayout = noAlertLayout;
    this.otherVipLayout = otherVipLayout;
    this.payLayout = payLayout;
    this.tv1Text = tv1Text;
    this.tv2Text = tv2Text;
    this.tv4Text = tv4Text;
    this.amountText = amountText;
    this.amountButtonText = amountButtonText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind while still using parent to create the layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_no_ad_style2, parent, false);
    // A true flag calls addView on parent directly, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdStyle2Binding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id that came
    // back null; for example, a layout without tv_amount stops here after fourteen successful
    // lookups, with id equal to R.id.tv_amount.
    missingId: {
      id = R.id.cl_main;
      // A view under cl_main that is not a ConstraintLayout throws ClassCastException here rather
      // than being reported as missing.
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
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

      id = R.id.iv_txt1;
      ImageView ivTxt1 = (ImageView) rootView.findViewById(id);
      if (ivTxt1 == null) {
        break missingId;
      }

      id = R.id.iv_txt2;
      ImageView ivTxt2 = (ImageView) rootView.findViewById(id);
      if (ivTxt2 == null) {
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
      // The pay row must be a BLLinearLayout; a plain LinearLayout under this id fails at the
      // cast.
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

      id = R.id.tv_amount;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_amount_btn;
      TextView amountButtonText = (TextView) rootView.findViewById(id);
      if (amountButtonText == null) {
        break missingId;
      }

      // tv_symbol is the last required id; reaching the return below means all seventeen lookups
      // succeeded.
      id = R.id.tv_symbol;
      TextView tvSymbol = (TextView) rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a BLConstraintLayout fails only
      // after every child has been found.
      return new DialogNoAdStyle2Binding((BLConstraintLayout) rootView, clMain, iv1, iv2, checkIcon,
          closeButton, ivTxt1, ivTxt2, noAlertLayout, otherVipLayout, payLayout, lottieAnimView,
          tv1Text, tv2Text, tv4Text, amountText, amountButtonText, tvSymbol);
    }
    // getResourceName turns the stored id into its package:type/name form, which is joined to the
    // decoded text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
