/*
 * Binds the report form screen layout. inflate builds the view tree and hands its root to bind,
 * which checks every required child in a fixed order and either throws naming the first missing id
 * or constructs the binding. The nested header include is bound through
 * ChartItemReportFormHeaderBinding.bind within the same pass. Public fields expose the back
 * button, the period and select layouts, the content list, the weekly and monthly text views, the
 * selected-year text and the three amount totals.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.telmeno.core.adcore.ad.view.textview.MediumTextView;
import com.quavafen.template.StringDecoder;
import com.tools.base.ui.widgets.AmountTextView;
import com.tools.base.ui.widgets.FakeStatusBar;
import com.xm.bk.chart.R;

public final class ChartActivityReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout llPeriod;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final BLTextView tvMonthly;

  @NonNull
  public final MediumTextView tvSelectedYear;

  @NonNull
  public final AmountTextView tvTotalAmount;

  @NonNull
  public final AmountTextView tvTotalExpend;

  @NonNull
  public final AmountTextView tvTotalIncome;

  @NonNull
  public final BLTextView tvWeekly;

  /**
   * Only bind calls this constructor; it receives every looked-up view but keeps just the ones
   * exposed as fields.
   */
  private ChartActivityReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBack, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivTriangle, @NonNull ChartItemReportFormHeaderBinding layoutChartItemReportFormHeader,
      @NonNull BLLinearLayout llPeriod, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rlvContent, @NonNull ConstraintLayout rootView2,
      @NonNull FakeStatusBar statusBar, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ConstraintLayout topGroup, @NonNull BLTextView tvMonthly,
      @NonNull MediumTextView tvSelectedYear, @NonNull AmountTextView tvTotalAmount,
      @NonNull AmountTextView tvTotalExpend, @NonNull AmountTextView tvTotalIncome,
      @NonNull BLTextView tvWeekly) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPeriod = llPeriod;
    this.llSelect = llSelect;
    this.rlvContent = rlvContent;
    this.tvMonthly = tvMonthly;
    this.tvSelectedYear = tvSelectedYear;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalExpend = tvTotalExpend;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartActivityReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChartActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind then
    // casts to ConstraintLayout; parent only contributes layout params.
    View root = inflater.inflate(R.layout.chart_activity_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing the exception names the
   * earliest one; for example, iv_back is reported before tv_weekly.
   */
  @NonNull
  public static ChartActivityReportFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // cl_bottom and the other views that are not kept as fields are still required, because a
      // layout lacking any of them makes bind throw.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.layout_chart_item_report_form_header;
      View layoutChartItemReportFormHeader = rootView.findViewById(id);
      if (layoutChartItemReportFormHeader == null) {
        break missingId;
      }
      // Binding the header runs its own lookups, so a missing header child throws from that nested
      // bind with the header's id, before any later view here is checked.
      ChartItemReportFormHeaderBinding binding_layoutChartItemReportFormHeader = ChartItemReportFormHeaderBinding.bind(layoutChartItemReportFormHeader);

      id = R.id.ll_period;
      BLLinearLayout llPeriod = rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // rootView2 is the root itself, cast without a lookup, so it sets no id and cannot take the
      // missing-id path; a root of another type fails here with ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.top_group;
      ConstraintLayout topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      BLTextView tvMonthly = rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_selected_year;
      MediumTextView tvSelectedYear = rootView.findViewById(id);
      if (tvSelectedYear == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AmountTextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_expend;
      AmountTextView tvTotalExpend = rootView.findViewById(id);
      if (tvTotalExpend == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      AmountTextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      BLTextView tvWeekly = rootView.findViewById(id);
      if (tvWeekly == null) {
        break missingId;
      }

      return new ChartActivityReportFormBinding((ConstraintLayout) rootView, clBottom, ivBack,
          ivBgTop, ivTriangle, binding_layoutChartItemReportFormHeader, llPeriod, llSelect,
          rlvContent, rootView2, statusBar, textView1, textView2, textView3, topGroup, tvMonthly,
          tvSelectedYear, tvTotalAmount, tvTotalExpend, tvTotalIncome, tvWeekly);
    }
    // id still holds the value set just before the failed lookup, because every break follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name, thrown as
    // NullPointerException for the required view that came back null.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
