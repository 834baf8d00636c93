/*
 * Wraps the calendar reminder screen's layout so callers reach its views through typed fields.
 * Either inflate method builds the view tree and passes it to bind. bind looks up each required id
 * under the root and stops at the first one that is missing. If all are found, it passes the views
 * to the private constructor, which keeps only references. Instances share no state, and bind can
 * be called again on an already inflated root.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityCalendarRemindBinding implements ViewBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddRemind;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rlvRemind;

  /**
   * Root of the bound tree, returned by getRoot. bind casts the root view to ConstraintLayout, so
   * a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityCalendarRemindBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddRemind,
      @NonNull RelativeLayout rlTips, @NonNull RecyclerView rlvRemind,
      @NonNull FakeStatusBar statusBar) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llAddRemind = llAddRemind;
    this.rlTips = rlTips;
    this.rlvRemind = rlvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCalendarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build matching layout params without
    // attaching the view. Attaching happens in the next step only when asked, so attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_calendar_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarRemindBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, while
    // id still holds the view that was not found. For example, if iv_back exists but iv_close does
    // not, the error names iv_close and the later ids are never checked.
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_remind;
      LinearLayout llAddRemind = rootView.findViewById(id);
      if (llAddRemind == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rlv_remind;
      RecyclerView rlvRemind = rootView.findViewById(id);
      if (rlvRemind == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. ivBack and ivClose share a type,
      // so swapping them would still compile but bind each field to the wrong view.
      return new ActivityCalendarRemindBinding((ConstraintLayout) rootView, actionBar, ivBack,
          ivClose, llAddRemind, rlTips, rlvRemind, statusBar);
    }
    // getResourceName returns the id's full "package:type/entry" name, which is appended to the
    // decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
