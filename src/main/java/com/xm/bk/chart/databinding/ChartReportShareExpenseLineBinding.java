/*
 * Binds the chart_report_share_expense_line layout and exposes its line chart, daily-average
 * amount view and two total text views as typed fields. Callers use inflate, which inflates the
 * layout, optionally attaches it, and delegates to bind, or they call bind on an existing tree.
 * bind looks up each required id in order and stops at the first missing one, throwing with that
 * id's resource name. The root view itself serves as the main layout.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.xm.bk.chart.R;

public final class ChartReportShareExpenseLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AmountTextView averageOfDayText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalDateText;

  private ChartReportShareExpenseLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout main,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llLineTitle,
      @NonNull AmountTextView tvLabelAverageOfDay, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalDate) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.averageOfDayText = tvLabelAverageOfDay;
    this.totalText = tvTotal;
    this.totalDateText = tvTotalDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartReportShareExpenseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.chart_report_share_expense_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartReportShareExpenseLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // main is the root itself, not a lookup, so it cannot be missing. The cast runs after the
      // line_chart check, so a non-ConstraintLayout root with a line chart fails here with
      // ClassCastException rather than a missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_line_title;
      LinearLayout llLineTitle = rootView.findViewById(id);
      if (llLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_average_of_day;
      // The found view must really be an AmountTextView; a plain TextView under this id would fail
      // the assignment with ClassCastException.
      AmountTextView tvLabelAverageOfDay = rootView.findViewById(id);
      if (tvLabelAverageOfDay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_date;
      TextView tvTotalDate = rootView.findViewById(id);
      if (tvTotalDate == null) {
        break missingId;
      }

      return new ChartReportShareExpenseLineBinding((ConstraintLayout) rootView, lineChart, main,
          llDesc, llLineTitle, tvLabelAverageOfDay, tvTotal, tvTotalDate);
    }
    // id still holds whichever lookup broke out, for example R.id.tv_total if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
