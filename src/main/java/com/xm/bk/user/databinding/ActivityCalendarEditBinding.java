/*
 * Binds the calendar-edit layout R.layout.activity_calendar_edit to typed views. inflate creates
 * the tree and passes it to bind, which checks twelve ids in a fixed order and throws on the first
 * one missing. The private constructor runs only once every view is found, so each public field is
 * non-null for the life of the binding.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityCalendarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editRemindContent;

  /**
   * This binding only types the container; it adds no children to it.
   */
  @NonNull
  public final FrameLayout flTimePicker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSave;

  private ActivityCalendarEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull EditText editRemindContent,
      @NonNull FrameLayout flTimePicker, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llPeriod, @NonNull FakeStatusBar statusBar,
      @NonNull TextView tvDelete, @NonNull TextView tvPageTitle, @NonNull TextView tvPeriod,
      @NonNull TextView tvRemind, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editRemindContent = editRemindContent;
    this.flTimePicker = flTimePicker;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.llPeriod = llPeriod;
    this.tvDelete = tvDelete;
    this.tvPageTitle = tvPageTitle;
    this.tvPeriod = tvPeriod;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself if that is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only shapes layout
    // params and the explicit addView below attaches the root. A true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_calendar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null, so checking stops at the first
    // missing view. For example, if tv_period is absent, the nine earlier ids pass, id becomes
    // R.id.tv_period, and tv_remind and tv_save are never looked up.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edit_remind_content;
      // findViewById is generic, so its result is cast to EditText on assignment; a view of
      // another class carrying this id throws ClassCastException.
      EditText editRemindContent = rootView.findViewById(id);
      if (editRemindContent == null) {
        break missingId;
      }

      id = R.id.fl_time_picker;
      FrameLayout flTimePicker = rootView.findViewById(id);
      if (flTimePicker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_period;
      LinearLayout llPeriod = rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityCalendarEditBinding((ConstraintLayout) rootView, actionBar,
          editRemindContent, flTimePicker, ivBack, ivRefresh, llPeriod, statusBar, tvDelete,
          tvPageTitle, tvPeriod, tvRemind, tvSave);
    }
    // Reached only through a break; the NullPointerException message ends with the missing view's
    // resource name, such as the one for tv_period in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
