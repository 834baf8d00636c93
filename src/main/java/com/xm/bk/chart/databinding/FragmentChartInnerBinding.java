/*
 * Binds the views of the fragment_chart_inner layout to typed fields, so callers reach them
 * without their own findViewById calls. Callers get an instance in one of two ways: through either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind
 * directly on a root that is already inflated. bind looks up each expected child id in a fixed
 * order and builds the instance through the private constructor only when all of them are found.
 * The first missing id ends the lookup with a NullPointerException that names that resource. Once
 * built, the instance only holds references and does no further lookups.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.chart.R;

public final class FragmentChartInnerBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind requires it to be a NestedScrollView, and
   * getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final BLLinearLayout llPeriod;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final AmountTextView tvAverageOfDay;

  @NonNull
  public final BLTextView tvAverageOfDayTitle;

  @NonNull
  public final BLTextView tvCategory;

  @NonNull
  public final TextView tvClassifyChange;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final BLTextView tvLabel;

  @NonNull
  public final TextView tvLabelAverageOfDay;

  @NonNull
  public final BLTextView tvMonthly;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvStatisticTitle;

  @NonNull
  public final AmountTextView tvTotal;

  @NonNull
  public final BLTextView tvTotalTitle;

  @NonNull
  public final BLTextView tvWeekly;

  @NonNull
  public final BLTextView tvYearly;

  /**
   * Stores only the root and the views exposed as public fields. lineGroup, llPie, llSelect,
   * pieGroup, scrollView, topGroup and tvOverallTrend are accepted but not kept. bind still
   * requires these views to exist in the layout, even though callers cannot reach them through
   * this object.
   */
  private FragmentChartInnerBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTriangle, @NonNull LineChart lineChart,
      @NonNull ConstraintLayout lineGroup, @NonNull BLLinearLayout llPeriod,
      @NonNull BLLinearLayout llPie, @NonNull LinearLayout llSelect, @NonNull PieChart pieChart,
      @NonNull ConstraintLayout pieGroup, @NonNull RecyclerView rlvContent,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout topGroup,
      @NonNull AmountTextView tvAverageOfDay, @NonNull BLTextView tvAverageOfDayTitle,
      @NonNull BLTextView tvCategory, @NonNull TextView tvClassifyChange,
      @NonNull TextView tvDateRange, @NonNull BLTextView tvLabel,
      @NonNull TextView tvLabelAverageOfDay, @NonNull BLTextView tvMonthly,
      @NonNull TextView tvOverallTrend, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvStatisticTitle, @NonNull AmountTextView tvTotal,
      @NonNull BLTextView tvTotalTitle, @NonNull BLTextView tvWeekly,
      @NonNull BLTextView tvYearly) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTriangle = ivTriangle;
    this.lineChart = lineChart;
    this.llPeriod = llPeriod;
    this.pieChart = pieChart;
    this.rlvContent = rlvContent;
    this.tvAverageOfDay = tvAverageOfDay;
    this.tvAverageOfDayTitle = tvAverageOfDayTitle;
    this.tvCategory = tvCategory;
    this.tvClassifyChange = tvClassifyChange;
    this.tvDateRange = tvDateRange;
    this.tvLabel = tvLabel;
    this.tvLabelAverageOfDay = tvLabelAverageOfDay;
    this.tvMonthly = tvMonthly;
    this.tvSelectedDate = tvSelectedDate;
    this.tvStatisticTitle = tvStatisticTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
  }

  /**
   * Returns the same object that bind received as its root, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and no parent is available to resolve its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the root gets layout
    // parameters from it. Attaching is then done by addView, so parent must be non-null whenever
    // attachToParent is true, or this throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chart_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the children from the fresh root, so a layout missing any required id fails at
    // creation rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentChartInnerBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the id that failed. For example, if iv_left and iv_right are found but iv_triangle is not,
    // id is R.id.iv_triangle when control reaches the error path.
    missingId: {
      id = R.id.iv_left;
      // Each cast trusts the layout. A view that has the right id but a different class throws
      // ClassCastException here, not the missing-id error.
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_group;
      ConstraintLayout lineGroup = (ConstraintLayout) rootView.findViewById(id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.ll_period;
      BLLinearLayout llPeriod = (BLLinearLayout) rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.ll_pie;
      BLLinearLayout llPie = (BLLinearLayout) rootView.findViewById(id);
      if (llPie == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_group;
      ConstraintLayout pieGroup = (ConstraintLayout) rootView.findViewById(id);
      if (pieGroup == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = (RecyclerView) rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // The root itself is used as the scroll view, so there is no lookup or null check, and id
      // keeps the value from the previous step. A root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.top_group;
      ConstraintLayout topGroup = (ConstraintLayout) rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_average_of_day;
      AmountTextView tvAverageOfDay = (AmountTextView) rootView.findViewById(id);
      if (tvAverageOfDay == null) {
        break missingId;
      }

      id = R.id.tv_average_of_day_title;
      BLTextView tvAverageOfDayTitle = (BLTextView) rootView.findViewById(id);
      if (tvAverageOfDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      BLTextView tvCategory = (BLTextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_classify_change;
      TextView tvClassifyChange = (TextView) rootView.findViewById(id);
      if (tvClassifyChange == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BLTextView tvLabel = (BLTextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_average_of_day;
      TextView tvLabelAverageOfDay = (TextView) rootView.findViewById(id);
      if (tvLabelAverageOfDay == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      BLTextView tvMonthly = (BLTextView) rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_overall_trend;
      TextView tvOverallTrend = (TextView) rootView.findViewById(id);
      if (tvOverallTrend == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = (TextView) rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_statistic_title;
      TextView tvStatisticTitle = (TextView) rootView.findViewById(id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AmountTextView tvTotal = (AmountTextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      BLTextView tvTotalTitle = (BLTextView) rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      BLTextView tvWeekly = (BLTextView) rootView.findViewById(id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      BLTextView tvYearly = (BLTextView) rootView.findViewById(id);
      if (tvYearly == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the stored
      // field, so rootView and scrollView refer to the same object.
      return new FragmentChartInnerBinding((NestedScrollView) rootView, ivLeft, ivRight, ivTriangle,
          lineChart, lineGroup, llPeriod, llPie, llSelect, pieChart, pieGroup, rlvContent,
          scrollView, topGroup, tvAverageOfDay, tvAverageOfDayTitle, tvCategory, tvClassifyChange,
          tvDateRange, tvLabel, tvLabelAverageOfDay, tvMonthly, tvOverallTrend, tvSelectedDate,
          tvStatisticTitle, tvTotal, tvTotalTitle, tvWeekly, tvYearly);
    }
    // getResourceName turns the failing int id into its full resource name, which forms the end of
    // the exception message. It throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
