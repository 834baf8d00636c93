/*
 * Binds the private password unlock layout, giving typed access to the avatar, lock pattern view,
 * error, forget and user name texts. inflate creates the tree and hands it to bind. bind finds
 * each required id in turn and either builds the binding or throws, naming the first id it could
 * not find. The binding keeps references only, and getRoot returns the tree's root.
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

import com.telmeno.core.adcore.ad.view.RoundImageView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;
import com.xm.bk.user.ui.widgets.lockview.LockView;

public final class ActivityPrivatePasswordUnlockBinding implements ViewBinding {

  /**
   * Typed as the ad library's RoundImageView, so the iv_avatar view in the layout must be that
   * class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LockView lockView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the root passed through bind's cast to ConstraintLayout, and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityPrivatePasswordUnlockBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout actionBar, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LockView lockView,
      @NonNull FakeStatusBar statusBar, @NonNull TextView tvError, @NonNull TextView tvForget,
      @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.lockView = lockView;
    this.tvError = tvError;
    this.tvForget = tvForget;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPrivatePasswordUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePasswordUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. When attachToParent is true it must be
    // non-null, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.activity_private_password_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePasswordUnlockBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order inside this labeled block. The first null result breaks out
    // with id still naming that view. For example, a missing lock_view is reported even if
    // status_bar is also absent.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lock_view;
      LockView lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The argument order must match
      // the constructor, where three TextView parameters sit side by side.
      return new ActivityPrivatePasswordUnlockBinding((ConstraintLayout) rootView, actionBar,
          ivAvatar, ivBack, lockView, statusBar, tvError, tvForget, tvUserName);
    }
    // The failing id is converted to its "package:type/entry" resource name and appended to the
    // decoded prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
