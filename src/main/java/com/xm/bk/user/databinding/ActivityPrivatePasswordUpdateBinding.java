/*
 * Binds the private password update layout, exposing its back button, lock pattern view and title
 * as typed fields. Both inflate overloads build the tree and call bind. bind requires five ids to
 * be present and reports the first missing one by resource name. Success ends in the private
 * constructor, which stores the references that callers use.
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

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;
import com.xm.bk.user.ui.widgets.lockview.LockView;

public final class ActivityPrivatePasswordUpdateBinding implements ViewBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LockView lockView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityPrivatePasswordUpdateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivBack,
      @NonNull LockView lockView, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.lockView = lockView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPrivatePasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false only shapes layout params. Attaching is left to the
    // check below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_private_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePasswordUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each null result breaks out of this block, so the constructor call is skipped and id keeps
    // the failing lookup. A missing tv_title is reported only if all four earlier ids were found.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here, so a layout whose root is another type
      // throws a ClassCastException even when every id was found.
      return new ActivityPrivatePasswordUpdateBinding((ConstraintLayout) rootView, actionBar, ivBack,
          lockView, statusBar, tvTitle);
    }
    // Turns the failing id into its full resource name and adds it to the decoded prefix as the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
