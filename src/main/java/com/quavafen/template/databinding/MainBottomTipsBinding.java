/*
 * Gives typed access to the main_bottom_tips layout, whose LinearLayout root holds a close image
 * and four tip rows. inflate creates the tree and passes it to bind, which checks the five ids in
 * order. bind returns a binding only if all five are found; otherwise it throws
 * NullPointerException naming the first missing id. Every looked-up view is kept as a public final
 * field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meishu.sdk.R;
import com.quavafen.template.StringDecoder;

public final class MainBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdTip;

  @NonNull
  public final LinearLayout llImeiTip;

  @NonNull
  public final LinearLayout llSdcardTip;

  @NonNull
  public final LinearLayout llUnloginTip;

  /**
   * Called only from bind, with five non-null children. The fields are final, so a binding refers
   * to these views for its whole lifetime.
   */
  private MainBottomTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAdTip, @NonNull LinearLayout llImeiTip,
      @NonNull LinearLayout llSdcardTip, @NonNull LinearLayout llUnloginTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAdTip = llAdTip;
    this.llImeiTip = llImeiTip;
    this.llSdcardTip = llSdcardTip;
    this.llUnloginTip = llUnloginTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the inflated root layout parameters from parent; the
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.ddjz.bookkeeping.R.layout.main_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if iv_close is absent, none of the four tip rows is looked up.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.ll_ad_tip;
      LinearLayout llAdTip = rootView.findViewById(id);
      if (llAdTip == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.ll_imei_tip;
      LinearLayout llImeiTip = rootView.findViewById(id);
      if (llImeiTip == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.ll_sdcard_tip;
      LinearLayout llSdcardTip = rootView.findViewById(id);
      if (llSdcardTip == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.ll_unlogin_tip;
      LinearLayout llUnloginTip = rootView.findViewById(id);
      if (llUnloginTip == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five ids resolve, so a wrong root type throws
      // ClassCastException here.
      return new MainBottomTipsBinding((LinearLayout) rootView, ivClose, llAdTip, llImeiTip,
          llSdcardTip, llUnloginTip);
    }
    // Example: if ll_sdcard_tip is missing, the first three lookups succeed and id is left at the
    // ll_sdcard_tip id, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
