/*
 * Turns the budget fragment layout into typed view references. inflate builds the layout from
 * R.layout.fragment_budget, attaches it to the parent if asked, and hands the root to bind. bind
 * looks up each expected child id in a fixed order and casts it to its widget type. It then either
 * builds the binding or throws, naming the first id it could not find. The finished object only
 * holds references, so callers read its public fields and getRoot after a successful bind, and
 * nothing is looked up again later.
 */
package com.xm.bk.budget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.ArcProgressBar;
import com.tools.base.ui.widgets.CircleProgressBar;
import com.tools.base.ui.widgets.WrapRecyclerview;
import com.xm.bk.budget.R;
import com.xm.bk.budget.ui.widgets.BudgetCustomFeedAd;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind,
 * which inflate also calls.
 */
public final class FragmentBudgetBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankCircle;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view the layout lists under
   * it.
   */
  @NonNull
  public final Group budgetGroup;

  @NonNull
  public final CircleProgressBar circleBar;

  @NonNull
  public final BudgetCustomFeedAd customAd;

  @NonNull
  public final View hLine;

  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ArcProgressBar progressToday;

  @NonNull
  public final WrapRecyclerview rvBudget;

  @NonNull
  public final AmountTextView tvAvgAvailable;

  @NonNull
  public final AmountTextView tvDailyAvg;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final AmountTextView tvMonthBudget;

  @NonNull
  public final AmountTextView tvMonthExpenses;

  @NonNull
  public final AmountTextView tvRemainAmount;

  @NonNull
  public final TextView tvRemainDay;

  @NonNull
  public final TextView tvRemainLabel;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final AmountTextView tvTodayRemainAmount;

  /**
   * Receives every view that bind located, including headers, labels, the scroll container and the
   * guideline, but stores only those that have public fields; the rest are checked for presence in
   * bind and then dropped.
   */
  private FragmentBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull View blankCircle,
      @NonNull Group budgetGroup, @NonNull LinearLayout categoryTitle,
      @NonNull CircleProgressBar circleBar, @NonNull BudgetCustomFeedAd customAd,
      @NonNull View hLine, @NonNull ImageView imageView4, @NonNull View ivBg,
      @NonNull TextView ivEdit, @NonNull LinearLayout llAdd, @NonNull ArcProgressBar progressToday,
      @NonNull WrapRecyclerview rvBudget, @NonNull NestedScrollView scrollview,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textview10, @NonNull AmountTextView tvAvgAvailable,
      @NonNull AmountTextView tvDailyAvg, @NonNull TextView tvDateRange,
      @NonNull AmountTextView tvMonthBudget, @NonNull AmountTextView tvMonthExpenses,
      @NonNull AmountTextView tvRemainAmount, @NonNull TextView tvRemainDay,
      @NonNull TextView tvRemainLabel, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTodayAvailableLabel, @NonNull TextView tvTodayRemain,
      @NonNull AmountTextView tvTodayRemainAmount, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.blankCircle = blankCircle;
    this.budgetGroup = budgetGroup;
    this.circleBar = circleBar;
    this.customAd = customAd;
    this.hLine = hLine;
    this.ivBg = ivBg;
    this.llAdd = llAdd;
    this.progressToday = progressToday;
    this.rvBudget = rvBudget;
    this.tvAvgAvailable = tvAvgAvailable;
    this.tvDailyAvg = tvDailyAvg;
    this.tvDateRange = tvDateRange;
    this.tvMonthBudget = tvMonthBudget;
    this.tvMonthExpenses = tvMonthExpenses;
    this.tvRemainAmount = tvRemainAmount;
    this.tvRemainDay = tvRemainDay;
    this.tvRemainLabel = tvRemainLabel;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTodayRemainAmount = tvTodayRemainAmount;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received, so it is
   * non-null after a successful bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because parent.addView is called directly when it is
   * true.
   */
  @NonNull
  public static FragmentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is what bind must receive; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_budget, parent, false);
    // Attaching by hand after inflation keeps the reference to the layout root whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child id the layout must contain and stops at the first one findViewById cannot
   * find. The given view must be a ConstraintLayout because it is cast at the end; any other root
   * type throws ClassCastException instead.
   */
  @NonNull
  public static FragmentBudgetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup leaves the block it still
    // names the missing view.
    int id;
    // A labeled block used as a forward jump: each break lands at the error path after it, while
    // the success path returns from inside and never reaches that code.
    missingId: {
      id = R.id.blank_circle;
      View blankCircle = rootView.findViewById(id);
      if (blankCircle == null) {
        break missingId;
      }

      id = R.id.budget_group;
      Group budgetGroup = (Group) rootView.findViewById(id);
      if (budgetGroup == null) {
        break missingId;
      }

      // category_title is required even though the binding keeps no field for it, so a layout
      // without it fails here.
      id = R.id.category_title;
      LinearLayout categoryTitle = (LinearLayout) rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.circle_bar;
      CircleProgressBar circleBar = (CircleProgressBar) rootView.findViewById(id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.custom_ad;
      BudgetCustomFeedAd customAd = (BudgetCustomFeedAd) rootView.findViewById(id);
      if (customAd == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // iv_edit is looked up as a TextView, so the view with that id must be a TextView or a
      // subclass, or the cast throws ClassCastException.
      id = R.id.iv_edit;
      TextView ivEdit = (TextView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.progress_today;
      ArcProgressBar progressToday = (ArcProgressBar) rootView.findViewById(id);
      if (progressToday == null) {
        break missingId;
      }

      id = R.id.rv_budget;
      WrapRecyclerview rvBudget = (WrapRecyclerview) rootView.findViewById(id);
      if (rvBudget == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textview10;
      TextView textview10 = (TextView) rootView.findViewById(id);
      if (textview10 == null) {
        break missingId;
      }

      id = R.id.tv_avg_available;
      AmountTextView tvAvgAvailable = (AmountTextView) rootView.findViewById(id);
      if (tvAvgAvailable == null) {
        break missingId;
      }

      id = R.id.tv_daily_avg;
      AmountTextView tvDailyAvg = (AmountTextView) rootView.findViewById(id);
      if (tvDailyAvg == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_month_budget;
      AmountTextView tvMonthBudget = (AmountTextView) rootView.findViewById(id);
      if (tvMonthBudget == null) {
        break missingId;
      }

      id = R.id.tv_month_expenses;
      AmountTextView tvMonthExpenses = (AmountTextView) rootView.findViewById(id);
      if (tvMonthExpenses == null) {
        break missingId;
      }

      id = R.id.tv_remain_amount;
      AmountTextView tvRemainAmount = (AmountTextView) rootView.findViewById(id);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = R.id.tv_remain_day;
      TextView tvRemainDay = (TextView) rootView.findViewById(id);
      if (tvRemainDay == null) {
        break missingId;
      }

      id = R.id.tv_remain_label;
      TextView tvRemainLabel = (TextView) rootView.findViewById(id);
      if (tvRemainLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = (TextView) rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_today_available_label;
      TextView tvTodayAvailableLabel = (TextView) rootView.findViewById(id);
      if (tvTodayAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_remain;
      TextView tvTodayRemain = (TextView) rootView.findViewById(id);
      if (tvTodayRemain == null) {
        break missingId;
      }

      id = R.id.tv_today_remain_amount;
      AmountTextView tvTodayRemainAmount = (AmountTextView) rootView.findViewById(id);
      if (tvTodayRemainAmount == null) {
        break missingId;
      }

      // The Guideline is found under R.id.v_line, so that is the id the layout must give it.
      id = R.id.v_line;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned a view. The arguments must stay in the
      // constructor's parameter order, so adding a view means changing its lookup, this call and
      // the constructor together.
      return new FragmentBudgetBinding((ConstraintLayout) rootView, blankCircle, budgetGroup,
          categoryTitle, circleBar, customAd, hLine, imageView4, ivBg, ivEdit, llAdd, progressToday,
          rvBudget, scrollview, textView6, textView7, textView8, textview10, tvAvgAvailable,
          tvDailyAvg, tvDateRange, tvMonthBudget, tvMonthExpenses, tvRemainAmount, tvRemainDay,
          tvRemainLabel, tvSelectedDate, tvTodayAvailableLabel, tvTodayRemain, tvTodayRemainAmount,
          guideline);
    }
    // Turns the numeric id into its full resource name, so a missing ll_add, for example, is
    // reported in the package:id/ll_add form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, and bind never returns a partly filled
    // binding.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
