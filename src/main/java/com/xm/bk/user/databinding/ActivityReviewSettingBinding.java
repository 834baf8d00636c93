/*
 * Binds the review settings screen layout to typed view references. inflate delegates to
 * inflateAndAttach, which inflates the activity_review_setting layout and passes the result to
 * bind. bind looks up each required view by id in a fixed order and either builds the binding or
 * throws as soon as one lookup returns null. The resulting object holds the root ConstraintLayout
 * plus final references to the back button, the top and bottom panels, three RelativeLayout rows
 * (bind, chart type, time range) with their TextViews, the auth label and a switch. Callers read
 * views from these fields instead of searching the tree again.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;

public final class ActivityReviewSettingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout and stores it here, so getRoot returns
   * exactly the object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWechatReview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBind;

  @NonNull
  public final RelativeLayout rlChartType;

  @NonNull
  public final RelativeLayout rlTimeRange;

  @NonNull
  public final SwitchCompat switchPp;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvChartType;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Only the root and the twelve public fields below are assigned from the arguments.
   */
  private ActivityReviewSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull BLConstraintLayout clBottom,
      @NonNull BLConstraintLayout clTop, @NonNull ConstraintLayout clWechatReview,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlBind, @NonNull RelativeLayout rlChartType,
      @NonNull RelativeLayout rlLayout0, @NonNull RelativeLayout rlLayout1,
      @NonNull RelativeLayout rlLayout3, @NonNull RelativeLayout rlTimeRange,
      @NonNull FakeStatusBar statusBar, @NonNull SwitchCompat switchPp, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tvAuth, @NonNull TextView tvBind,
      @NonNull TextView tvChartType, @NonNull BLTextView tvOpen, @NonNull TextView tvPageTitle,
      @NonNull TextView tvTimeRange, @NonNull TextView tvTitle, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.clWechatReview = clWechatReview;
    this.ivBack = ivBack;
    this.rlBind = rlBind;
    this.rlChartType = rlChartType;
    this.rlTimeRange = rlTimeRange;
    this.switchPp = switchPp;
    this.tvAuth = tvAuth;
    this.tvBind = tvBind;
    this.tvChartType = tvChartType;
    this.tvTimeRange = tvTimeRange;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the plain View that the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller decides
   * where the view goes, for example through setContentView.
   */
  @NonNull
  public static ActivityReviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewSettingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. A given parent is used only to build matching
    // LayoutParams, and the explicit addView below does the attaching, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_review_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewSettingBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the block it names
    // the view that was missing.
    int id;
    // Labeled block: each null lookup breaks out to the throw below, and the return at the end of
    // the block is reached only if all 30 lookups succeed.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the layout gives this id to a view of another type, which is a separate failure from the
      // null check.
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. If cl_top were absent, id would
      // still equal R.id.cl_top at the break, the error would name cl_top, and nothing after it
      // would be checked.
      id = R.id.cl_bottom;
      BLConstraintLayout clBottom = (BLConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      BLConstraintLayout clTop = (BLConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_wechat_review;
      ConstraintLayout clWechatReview = (ConstraintLayout) rootView.findViewById(id);
      if (clWechatReview == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = (ImageView) rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = (ImageView) rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = (ImageView) rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_bind;
      RelativeLayout rlBind = (RelativeLayout) rootView.findViewById(id);
      if (rlBind == null) {
        break missingId;
      }

      id = R.id.rl_chart_type;
      RelativeLayout rlChartType = (RelativeLayout) rootView.findViewById(id);
      if (rlChartType == null) {
        break missingId;
      }

      // Views such as these rows are required by bind even though the binding exposes no field for
      // them; removing one from the layout makes bind throw.
      id = R.id.rl_layout0;
      RelativeLayout rlLayout0 = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout0 == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout3;
      RelativeLayout rlLayout3 = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_time_range;
      RelativeLayout rlTimeRange = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeRange == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_pp;
      SwitchCompat switchPp = (SwitchCompat) rootView.findViewById(id);
      if (switchPp == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_chart_type;
      TextView tvChartType = (TextView) rootView.findViewById(id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = (BLTextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = (TextView) rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = (ImageView) rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The arguments must follow the
      // constructor's parameter order exactly, since many neighbours share a type and a swap would
      // still compile.
      return new ActivityReviewSettingBinding((ConstraintLayout) rootView, actionBar, clBottom,
          clTop, clWechatReview, ivArrow1, ivArrow2, ivArrow3, ivBack, nestedScrollView, rlBind,
          rlChartType, rlLayout0, rlLayout1, rlLayout3, rlTimeRange, statusBar, switchPp, textView1,
          textView2, textView3, textView4, textView5, tvAuth, tvBind, tvChartType, tvOpen,
          tvPageTitle, tvTimeRange, tvTitle, viewBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into the form
    // package:type/entry, so a missing cl_top yields a name ending in id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result followed by that resource name. Throwing instead of
    // returning null means callers never receive a partly bound object.
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
