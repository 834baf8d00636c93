/*
 * Binds the report form header row. bind looks up its text views and divider line, throws with the
 * first missing id's resource name, and otherwise wraps the ConstraintLayout root. bind is its
 * only factory, so it is applied to an existing view, such as the header include found by
 * ChartActivityReportFormBinding.bind.
 */
package com.xm.bk.chart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;

public final class ChartItemReportFormHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewLine;

  /**
   * Only viewLine is kept; the five text views are checked by bind but not stored.
   */
  private ChartItemReportFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull TextView expenseTv, @NonNull TextView incomeTv,
      @NonNull TextView monthTv, @NonNull TextView surplusTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ChartActivityReportFormBinding.bind calls this with its included header view, so an exception
   * thrown here also aborts that outer bind.
   */
  @NonNull
  public static ChartItemReportFormHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.item_tv_empty;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.item_tv_expense;
      TextView expenseTv = rootView.findViewById(id);
      if (expenseTv == null) {
        break missingId;
      }

      id = R.id.item_tv_income;
      TextView incomeTv = rootView.findViewById(id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.item_tv_month;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.item_tv_surplus;
      TextView surplusTv = rootView.findViewById(id);
      if (surplusTv == null) {
        break missingId;
      }

      id = R.id.item_view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type surfaces as ClassCastException.
      return new ChartItemReportFormHeaderBinding((ConstraintLayout) rootView, emptyTv, expenseTv,
          incomeTv, monthTv, surplusTv, viewLine);
    }
    // id holds the failed lookup's value, because each break follows its own assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
