/*
 * Binds the views of the activity_assets_detail layout to typed fields, so callers need no
 * repeated lookups. inflate builds the layout and hands its root to bind. bind finds each view by
 * id under a ConstraintLayout root and builds the binding through the private constructor. The
 * debt, funds and title sections are wrapped in their own binding objects. If any id is missing,
 * binding stops with a NullPointerException that names that id.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.budget.R;
import com.xm.bk.common.databinding.CommonTitleLayoutBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LayoutDebtTopBinding debtTop;

  @NonNull
  public final LayoutFundsTopBinding fundsTop;

  @NonNull
  public final CommonTitleLayoutBinding titleLayout;

  @NonNull
  public final AmountTextView assetsNum;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView takeAsset;

  @NonNull
  public final View background;

  @NonNull
  public final ViewPager pager;

  private ActivityAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LayoutDebtTopBinding debtTop,
      @NonNull LayoutFundsTopBinding fundsTop, @NonNull CommonTitleLayoutBinding titleLayout,
      @NonNull AmountTextView assetsNum, @NonNull TextView detail, @NonNull TextView takeAsset,
      @NonNull View background, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.debtTop = debtTop;
    this.fundsTop = fundsTop;
    this.titleLayout = titleLayout;
    this.assetsNum = assetsNum;
    this.detail = detail;
    this.takeAsset = takeAsset;
    this.background = background;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // but still returns the inflated root, which bind needs; inflating with attach set to true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_assets_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after any break it still holds the id that failed; for
    // example, a layout without ll_debt leaves id equal to R.id.ll_debt.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      View llDebt = rootView.findViewById(id);
      if (llDebt == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it always receives a view that
      // exists.
      LayoutDebtTopBinding debtTop = LayoutDebtTopBinding.bind(llDebt);

      id = R.id.ll_funds;
      View llFunds = rootView.findViewById(id);
      if (llFunds == null) {
        break missingId;
      }
      LayoutFundsTopBinding fundsTop = LayoutFundsTopBinding.bind(llFunds);

      id = R.id.rl_title;
      View rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }
      CommonTitleLayoutBinding titleLayout = CommonTitleLayoutBinding.bind(rlTitle);

      id = R.id.tv_assets_num;
      AmountTextView assetsNum = rootView.findViewById(id);
      if (assetsNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_take_asset;
      TextView takeAsset = rootView.findViewById(id);
      if (takeAsset == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vp_asset_detail_page;
      ViewPager vpAssetDetailPage = rootView.findViewById(id);
      if (vpAssetDetailPage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAssetsDetailBinding((ConstraintLayout) rootView, indicator, debtTop,
          fundsTop, titleLayout, assetsNum, detail, takeAsset, viewBg, vpAssetDetailPage);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a name such as
    // id/ll_debt rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
