/*
 * Binds the chart_report_share_pie layout, exposing its pie chart and category list as typed
 * fields. inflate inflates the tree, optionally adds it to a parent, and hands it to bind. bind
 * casts the root first, then looks up three ids in order, returning a binding only if all three
 * are found. Otherwise it throws with the resource name of the first missing id.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;

public final class ChartReportSharePieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView categoryList;

  private ChartReportSharePieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout llCategoryListTitle,
      @NonNull PieChart pieChartExpense, @NonNull RecyclerView rvCategoryFirst) {
    this.rootView = rootView;
    this.pieChart = pieChartExpense;
    this.categoryList = rvCategoryFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartReportSharePieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it; attaching
    // happens only on request.
    View root = inflater.inflate(R.layout.chart_report_share_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartReportSharePieBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error path can name the view that was not found.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before any id check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ll_category_list_title;
      LinearLayout llCategoryListTitle = rootView.findViewById(id);
      if (llCategoryListTitle == null) {
        break missingId;
      }

      id = R.id.pie_chart_expense;
      PieChart pieChartExpense = rootView.findViewById(id);
      if (pieChartExpense == null) {
        break missingId;
      }

      id = R.id.rv_category_first;
      RecyclerView rvCategoryFirst = rootView.findViewById(id);
      if (rvCategoryFirst == null) {
        break missingId;
      }

      return new ChartReportSharePieBinding((ConstraintLayout) rootView, main,
          llCategoryListTitle, pieChartExpense, rvCategoryFirst);
    }
    // getResourceName resolves the failing id, for example R.id.pie_chart_expense when the chart
    // is absent, to its full name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
