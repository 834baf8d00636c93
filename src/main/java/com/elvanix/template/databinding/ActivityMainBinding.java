/*
 * Binds the activity_main layout, a DrawerLayout root with a bottom tab bar, side drawer, view
 * pager and tip view, to one typed field per view. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then delegate to bind. bind looks up each
 * view by id in a fixed order, leaves the labeled block at the first id not found, and builds the
 * binding only when every lookup succeeds. A failed lookup ends in a NullPointerException whose
 * message carries the missing view's resource name.
 */
package com.elvanix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.elvanix.template.R;
import com.quavafen.template.module.main.view.BottomTipsView;
import com.tools.base.ui.widgets.NoSlideViewPager;

import com.quavafen.template.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerLayout, because bind casts the root for
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout containerMain;

  /**
   * Not found by id: it is the root view itself, cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView budgetImage;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView floatChartImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView mineImage;

  @NonNull
  public final ImageView statisticImage;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final BottomTipsView bottomTips;

  @NonNull
  public final LinearLayout budgetLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final LinearLayout statisticLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final View redPointIntegral;

  @NonNull
  public final Space space;

  @NonNull
  public final RelativeLayout tabView;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView statisticText;

  @NonNull
  public final NoSlideViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes non-null views; the parameter order
   * must match the argument order in the call at the end of bind.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout containerMain, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView budgetImage, @NonNull TextView budgetText, @NonNull ImageView centerImage,
      @NonNull ImageView floatChartImage, @NonNull ImageView homeImage,
      @NonNull ImageView mineImage, @NonNull ImageView statisticImage,
      @NonNull FrameLayout leftDrawer, @NonNull BottomTipsView bottomTips,
      @NonNull LinearLayout budgetLayout, @NonNull LinearLayout homeLayout,
      @NonNull LinearLayout mineLayout, @NonNull LinearLayout statisticLayout,
      @NonNull View redPoint, @NonNull View redPointIntegral, @NonNull Space space,
      @NonNull RelativeLayout tabView, @NonNull TextView homeText, @NonNull TextView mineText,
      @NonNull TextView statisticText, @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.drawerLayout = drawerLayout;
    this.budgetImage = budgetImage;
    this.budgetText = budgetText;
    this.centerImage = centerImage;
    this.floatChartImage = floatChartImage;
    this.homeImage = homeImage;
    this.mineImage = mineImage;
    this.statisticImage = statisticImage;
    this.leftDrawer = leftDrawer;
    this.bottomTips = bottomTips;
    this.budgetLayout = budgetLayout;
    this.homeLayout = homeLayout;
    this.mineLayout = mineLayout;
    this.statisticLayout = statisticLayout;
    this.redPoint = redPoint;
    this.redPointIntegral = redPointIntegral;
    this.space = space;
    this.tabView = tabView;
    this.homeText = homeText;
    this.mineText = mineText;
    this.statisticText = statisticText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the DrawerLayout itself rather than the parent; bind
    // depends on that for its casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the rest, so a layout missing several
      // views reports only the earliest one listed here.
      id = R.id.container_main;
      ConstraintLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      // No lookup is needed for the drawer: the root is used directly, so a root that is not a
      // DrawerLayout throws ClassCastException here rather than reaching the missing-view path.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is reassigned before each search, so whenever a break occurs it holds exactly the id
      // whose findViewById returned null; for example, if iv_budget_text is absent, the message
      // names that resource.
      id = R.id.iv_budget_img;
      ImageView budgetImage = rootView.findViewById(id);
      if (budgetImage == null) {
        break missingId;
      }

      id = R.id.iv_budget_text;
      TextView budgetText = rootView.findViewById(id);
      if (budgetText == null) {
        break missingId;
      }

      id = R.id.iv_center_img;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.iv_float_chart_report;
      ImageView floatChartImage = rootView.findViewById(id);
      if (floatChartImage == null) {
        break missingId;
      }

      id = R.id.iv_home_img;
      ImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.iv_mine_img;
      ImageView mineImage = rootView.findViewById(id);
      if (mineImage == null) {
        break missingId;
      }

      id = R.id.iv_statistic_img;
      ImageView statisticImage = rootView.findViewById(id);
      if (statisticImage == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      FrameLayout leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      // findViewById is generic, so the declared type fixes the cast; an id bound to a different
      // view class fails with ClassCastException, not a null.
      BottomTipsView bottomTips = rootView.findViewById(id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.ll_budget;
      LinearLayout budgetLayout = rootView.findViewById(id);
      if (budgetLayout == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout mineLayout = rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.ll_statistic;
      LinearLayout statisticLayout = rootView.findViewById(id);
      if (statisticLayout == null) {
        break missingId;
      }

      // This id, like tab_view below, is read from a different R class than the other lookups, but
      // the search still runs over rootView's own view tree.
      id = com.ddjz.bookkeeping.R.id.red_point;
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.red_point_integral;
      View redPointIntegral = rootView.findViewById(id);
      if (redPointIntegral == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = com.ddjz.bookkeeping.R.id.tab_view;
      RelativeLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.tv_mine_text;
      TextView mineText = rootView.findViewById(id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.tv_statistic_text;
      TextView statisticText = rootView.findViewById(id);
      if (statisticText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; once it succeeds, every view the constructor needs has been found.
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The return leaves bind directly, so the code after the block runs only when some lookup
      // broke out.
      return new ActivityMainBinding((DrawerLayout) rootView, containerMain, drawerLayout,
          budgetImage, budgetText, centerImage, floatChartImage, homeImage, mineImage,
          statisticImage, leftDrawer, bottomTips, budgetLayout, homeLayout, mineLayout,
          statisticLayout, redPoint, redPointIntegral, space, tabView, homeText, mineText,
          statisticText, viewPager);
    }
    // id names the first view that was not found; getResourceName turns it into a
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
