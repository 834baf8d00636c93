/*
 * Binds the views of the chart_report_share_budget layout to typed fields, so callers reach the
 * progress bar, the category list and four text views without their own lookups. inflate builds
 * the view tree, optionally attaches it to a parent, and passes it to bind. bind checks each
 * required id in a fixed order and builds the binding only when every lookup finds a view. If a
 * lookup fails, it stops there and throws an exception carrying that id's resource name.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;

/**
 * Instances come only from bind, so each public field is a view that was found in the bound tree.
 */
public final class ChartReportShareBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView useText;

  private ChartReportShareBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBudgetTitle, @NonNull LinearLayout llMonth,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull TextView tvBudget,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvMonth, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.categoryList = rvList;
    this.budgetText = tvBudget;
    this.categoryTitleText = tvCategoryTitle;
    this.monthText = tvMonth;
    this.useText = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartReportShareBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false so that parent only supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.chart_report_share_budget, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartReportShareBudgetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView. If the layout lacks
      // ll_budget_title, control breaks out here with id still equal to R.id.ll_budget_title.
      id = R.id.ll_budget_title;
      LinearLayout llBudgetTitle = rootView.findViewById(id);
      if (llBudgetTitle == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ChartReportShareBudgetBinding((ConstraintLayout) rootView, llBudgetTitle, llMonth,
          progressBar, rvList, tvBudget, tvCategoryTitle, tvMonth, tvUse);
    }
    // Only reached through a break; getResourceName turns the failing id into its full resource
    // name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
