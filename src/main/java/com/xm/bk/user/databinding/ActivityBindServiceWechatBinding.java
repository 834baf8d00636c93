/*
 * Binds the layout R.layout.activity_bind_service_wechat to typed views. inflate builds the tree,
 * and bind checks six ids in turn and throws on the first one missing. Only a fully found set
 * reaches the private constructor, which keeps the back icon, the QR image and the save button as
 * fields alongside the ConstraintLayout root.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityBindServiceWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLImageView qrcodeView;

  @NonNull
  public final BLTextView tvSaveQrcode;

  /**
   * Reachable only through bind, after every view lookup has succeeded.
   */
  private ActivityBindServiceWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivBack,
      @NonNull BLImageView qrcodeView, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvPageTitle, @NonNull BLTextView tvSaveQrcode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.qrcodeView = qrcodeView;
    this.tvSaveQrcode = tvSaveQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindServiceWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindServiceWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when a parent is given, so the parent only shapes layout
    // params and addView does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_service_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindServiceWechatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first id that came back
    // null. For example, if qrcode_view is absent, action_bar and iv_back pass, id becomes
    // R.id.qrcode_view, and the later ids are never checked.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qrcode_view;
      BLImageView qrcodeView = rootView.findViewById(id);
      if (qrcodeView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode;
      BLTextView tvSaveQrcode = rootView.findViewById(id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout root must be a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new ActivityBindServiceWechatBinding((ConstraintLayout) rootView, actionBar, ivBack,
          qrcodeView, statusBar, tvPageTitle, tvSaveQrcode);
    }
    // Reached only through a break; the exception message ends with the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
