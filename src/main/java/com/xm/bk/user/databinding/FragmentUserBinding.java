/*
 * Binds the user profile fragment layout, whose root is a DragFrameLayout, to typed fields. These
 * cover the header, member banner, sign-in and statistics area, and three included sections. Both
 * inflate overloads create the tree detached and pass its root to bind. bind looks up thirty ids
 * in a fixed order, breaking out at the first missing one and throwing with its resource name.
 * Each of the three included layouts is wrapped in its own binding class as soon as its container
 * view is found.
 */
package com.xm.bk.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.user.R;
import com.xm.bk.user.ui.widgets.DragFrameLayout;
import com.xm.bk.user.ui.widgets.MarqueeTextView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * The DragFrameLayout root returned by getRoot; bind casts the view it is given to this type, so
   * any other root type fails there.
   */
  @NonNull
  private final DragFrameLayout rootView;

  /**
   * A ConstraintLayout Group found under click_group; a Group refers to other views by id rather
   * than being their parent.
   */
  @NonNull
  public final Group clickGroup;

  @NonNull
  public final BLFrameLayout billIntegralLayout;

  @NonNull
  public final ImageView floatFeedback;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final ImageView memberBannerNotifyIcon;

  /**
   * Nested binding built from the view at layout_bill_preference; its own fields reach the views
   * inside that included section.
   */
  @NonNull
  public final LayoutMineBillPreferenceBinding billPreferenceLayout;

  /**
   * Nested binding for the layout_data_management include, built the same way in bind.
   */
  @NonNull
  public final LayoutMineDataManagementBinding dataManagementLayout;

  /**
   * Nested binding for the layout_other include, built the same way in bind.
   */
  @NonNull
  public final LayoutMineOtherBinding otherLayout;

  @NonNull
  public final BLLinearLayout integralLayout;

  @NonNull
  public final LinearLayout memberBannerTextLayout;

  @NonNull
  public final BLLinearLayout signedInLayout;

  @NonNull
  public final LottieAnimationView signInAnimation;

  @NonNull
  public final RelativeLayout memberBannerLayout;

  @NonNull
  public final BLTextView billIntegralText;

  @NonNull
  public final TextView billNumText;

  @NonNull
  public final TextView integralNumText;

  @NonNull
  public final TextView loginText;

  /**
   * Typed as the custom MarqueeTextView, so the view at tv_member_notify_text must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView memberNotifyText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView regNumText;

  @NonNull
  public final TextView signNumText;

  @NonNull
  public final View avatarBackground;

  /**
   * Private, so it is only called from bind after every lookup has succeeded. Its parameters
   * follow bind's lookup order, with the three includes arriving as bindings rather than views.
   */
  private FragmentUserBinding(@NonNull DragFrameLayout rootView, @NonNull Group clickGroup,
      @NonNull BLFrameLayout billIntegralLayout, @NonNull ImageView floatFeedback,
      @NonNull ImageView topBackground, @NonNull ImageView memberBannerNotifyIcon,
      @NonNull ImageView memberBannerTitleIcon, @NonNull ImageView settingIcon,
      @NonNull ImageView userAvatarIcon, @NonNull ImageView wechatIcon,
      @NonNull LayoutMineBillPreferenceBinding billPreferenceLayout,
      @NonNull LayoutMineDataManagementBinding dataManagementLayout,
      @NonNull LayoutMineOtherBinding otherLayout, @NonNull BLLinearLayout integralLayout,
      @NonNull LinearLayout memberBannerTextLayout, @NonNull BLLinearLayout signedInLayout,
      @NonNull LinearLayout statisticsLayout, @NonNull LottieAnimationView signInAnimation,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout memberBannerLayout,
      @NonNull Space space, @NonNull FakeStatusBar statusBar,
      @NonNull BLTextView billIntegralText, @NonNull TextView billNumText,
      @NonNull TextView integralNumText, @NonNull TextView loginText,
      @NonNull MarqueeTextView memberNotifyText, @NonNull TextView memberText,
      @NonNull TextView regNumText, @NonNull TextView signNumText, @NonNull View avatarBackground) {
    this.rootView = rootView;
    this.clickGroup = clickGroup;
    this.billIntegralLayout = billIntegralLayout;
    this.floatFeedback = floatFeedback;
    this.topBackground = userAvatarIcon;
    this.memberBannerNotifyIcon = wechatIcon;
    this.billPreferenceLayout = billPreferenceLayout;
    this.dataManagementLayout = dataManagementLayout;
    this.otherLayout = otherLayout;
    this.integralLayout = integralLayout;
    this.memberBannerTextLayout = memberBannerTextLayout;
    this.signedInLayout = signedInLayout;
    this.signInAnimation = signInAnimation;
    this.memberBannerLayout = memberBannerLayout;
    this.billIntegralText = billIntegralText;
    this.billNumText = billNumText;
    this.integralNumText = integralNumText;
    this.loginText = loginText;
    this.memberNotifyText = memberNotifyText;
    this.memberText = memberText;
    this.regNumText = regNumText;
    this.signNumText = signNumText;
    this.avatarBackground = avatarBackground;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; with a null parent, LayoutInflater does
   * not build layout params for the root from its XML attributes.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind; the parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // attachToParent as true requires a non-null parent, since addView is called on it; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if iv_setting is
    // missing, the block is left with id equal to R.id.iv_setting, and nothing after it, including
    // the included layouts, is looked up.
    missingId: {
      id = R.id.click_group;
      Group clickGroup = rootView.findViewById(id);
      if (clickGroup == null) {
        break missingId;
      }

      id = R.id.fl_bill_integral;
      BLFrameLayout billIntegralLayout = rootView.findViewById(id);
      if (billIntegralLayout == null) {
        break missingId;
      }

      id = R.id.float_feedback;
      ImageView floatFeedback = rootView.findViewById(id);
      if (floatFeedback == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.iv_mine_ic_member_banner_notify;
      ImageView memberBannerNotifyIcon = rootView.findViewById(id);
      if (memberBannerNotifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_ic_member_banner_title;
      ImageView memberBannerTitleIcon = rootView.findViewById(id);
      if (memberBannerTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView userAvatarIcon = rootView.findViewById(id);
      if (userAvatarIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.layout_bill_preference;
      // The include container is fetched as a plain View, because only its binding class knows the
      // views inside it.
      View billPreferenceLayout = rootView.findViewById(id);
      if (billPreferenceLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutMineBillPreferenceBinding.bind is
      // never handed a null view; the resulting binding, not the raw view, is what the constructor
      // receives.
      LayoutMineBillPreferenceBinding binding_billPreferenceLayout = LayoutMineBillPreferenceBinding.bind(billPreferenceLayout);

      id = R.id.layout_data_management;
      View dataManagementLayout = rootView.findViewById(id);
      if (dataManagementLayout == null) {
        break missingId;
      }
      // Same wrapping as the bill preference include, for the data-management section.
      LayoutMineDataManagementBinding binding_dataManagementLayout = LayoutMineDataManagementBinding.bind(dataManagementLayout);

      id = R.id.layout_other;
      View otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }
      // Same wrapping again, for the layout_other section.
      LayoutMineOtherBinding binding_otherLayout = LayoutMineOtherBinding.bind(otherLayout);

      id = R.id.ll_integral;
      BLLinearLayout integralLayout = rootView.findViewById(id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.ll_member_banner_text;
      LinearLayout memberBannerTextLayout = rootView.findViewById(id);
      if (memberBannerTextLayout == null) {
        break missingId;
      }

      id = R.id.ll_signed_in;
      BLLinearLayout signedInLayout = rootView.findViewById(id);
      if (signedInLayout == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout statisticsLayout = rootView.findViewById(id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.lottie_sign_in;
      LottieAnimationView signInAnimation = rootView.findViewById(id);
      if (signInAnimation == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_member_banner;
      RelativeLayout memberBannerLayout = rootView.findViewById(id);
      if (memberBannerLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_bill_integral;
      BLTextView billIntegralText = rootView.findViewById(id);
      if (billIntegralText == null) {
        break missingId;
      }

      id = R.id.tv_bill_num;
      TextView billNumText = rootView.findViewById(id);
      if (billNumText == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView integralNumText = rootView.findViewById(id);
      if (integralNumText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_member_notify_text;
      // findViewById is generic, so a view of the wrong class here fails at this assignment with
      // ClassCastException rather than with the missing-view message below.
      MarqueeTextView memberNotifyText = rootView.findViewById(id);
      if (memberNotifyText == null) {
        break missingId;
      }

      id = R.id.tv_member_text;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.tv_reg_num;
      TextView regNumText = rootView.findViewById(id);
      if (regNumText == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView signNumText = rootView.findViewById(id);
      if (signNumText == null) {
        break missingId;
      }

      id = R.id.view_bg_avatar;
      View avatarBackground = rootView.findViewById(id);
      if (avatarBackground == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; rootView is cast to DragFrameLayout, so
      // binding a view of another type throws ClassCastException.
      return new FragmentUserBinding((DragFrameLayout) rootView, clickGroup, billIntegralLayout,
          floatFeedback, topBackground, memberBannerNotifyIcon, memberBannerTitleIcon, settingIcon,
          userAvatarIcon, wechatIcon, binding_billPreferenceLayout, binding_dataManagementLayout,
          binding_otherLayout, integralLayout, memberBannerTextLayout, signedInLayout,
          statisticsLayout, signInAnimation, nestedScrollView, memberBannerLayout, space, statusBar,
          billIntegralText, billNumText, integralNumText, loginText, memberNotifyText, memberText,
          regNumText, signNumText, avatarBackground);
    }
    // The resource name of the failed id, in package:type/entry form, is appended to the result of
    // StringDecoder.decode to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
  }
}
