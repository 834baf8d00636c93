/*
 * Holds typed references to the views of the fragment_bill layout, so callers can reach them
 * without doing their own lookups. inflate builds the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind finds each required view by id in a fixed order. It then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. Every public field is final and is set once in the private constructor, so one binding
 * always refers to a single view tree.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.WrapContentViewPager;
import com.xm.bk.bill.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBillBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout moduleMoneyLayout;

  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final ImageView staticImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final LottieAnimationView vipEntranceImage;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final BLLinearLayout searchLayout;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final ViewPager billPager;

  @NonNull
  public final WrapContentViewPager overviewPager;

  /**
   * Receives every view bind found, including cl_float_view and rl_top_bar, but stores fields only
   * for the views callers use. bind still requires those two ids, so a layout without either one
   * fails to bind.
   */
  private FragmentBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatView, @NonNull ConstraintLayout cslModuleMoney,
      @NonNull LottieAnimationView imgLottie, @NonNull ImageView imgStatic,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivClose,
      @NonNull ImageView ivTriangle, @NonNull LottieAnimationView ivVipEntrance,
      @NonNull ImageView ivWallet, @NonNull LinearLayout llIndicator,
      @NonNull BLLinearLayout llSearch, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvBookName, @NonNull TextView tvDate, @NonNull TextView tvDateRange,
      @NonNull ViewPager vpBillPage, @NonNull WrapContentViewPager vpOverview) {
    this.rootLayout = rootView;
    this.moduleMoneyLayout = cslModuleMoney;
    this.lottieImage = imgLottie;
    this.staticImage = imgStatic;
    this.indicator = indicator;
    this.closeButton = ivClose;
    this.triangleImage = ivTriangle;
    this.vipEntranceImage = ivVipEntrance;
    this.walletImage = ivWallet;
    this.indicatorLayout = llIndicator;
    this.searchLayout = llSearch;
    this.bookNameText = tvBookName;
    this.dateText = tvDate;
    this.dateRangeText = tvDateRange;
    this.billPager = vpBillPage;
    this.overviewPager = vpOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent, the root's layout_
   * attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view; a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    // The view is added by hand to get the effect of attaching; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the reported one is the
      // earliest here: with both indicator and iv_close absent, the exception names indicator.
      id = R.id.cl_float_view;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // rather than taking the missing-view path.
      ConstraintLayout clFloatView = (ConstraintLayout) rootView.findViewById(id);
      if (clFloatView == null) {
        break missingId;
      }

      id = R.id.csl_moudle_money;
      ConstraintLayout cslModuleMoney = (ConstraintLayout) rootView.findViewById(id);
      if (cslModuleMoney == null) {
        break missingId;
      }

      id = R.id.img_lottie;
      LottieAnimationView imgLottie = (LottieAnimationView) rootView.findViewById(id);
      if (imgLottie == null) {
        break missingId;
      }

      id = R.id.img_static;
      ImageView imgStatic = (ImageView) rootView.findViewById(id);
      if (imgStatic == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.iv_vip_entrance;
      LottieAnimationView ivVipEntrance = (LottieAnimationView) rootView.findViewById(id);
      if (ivVipEntrance == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = (ImageView) rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = (BLLinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.vp_bill_page;
      ViewPager vpBillPage = (ViewPager) rootView.findViewById(id);
      if (vpBillPage == null) {
        break missingId;
      }

      id = R.id.vp_overview;
      WrapContentViewPager vpOverview = (WrapContentViewPager) rootView.findViewById(id);
      if (vpOverview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout whose root is another type
      // throws ClassCastException after every child lookup has succeeded.
      return new FragmentBillBinding((ConstraintLayout) rootView, clFloatView, cslModuleMoney,
          imgLottie, imgStatic, indicator, ivClose, ivTriangle, ivVipEntrance, ivWallet,
          llIndicator, llSearch, rlTopBar, tvBookName, tvDate, tvDateRange, vpBillPage, vpOverview);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name, such as the one for iv_close when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
