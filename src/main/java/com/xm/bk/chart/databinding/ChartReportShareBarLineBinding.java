/*
 * Binds the shared bar-line report layout, whose root itself serves as clReportBill. inflate
 * creates the tree, and bind checks the title row, the two RecyclerViews and the bar title,
 * throwing with the first missing id's resource name. The binding then exposes the two lists and
 * the title text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;

public final class ChartReportShareBarLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBar;

  @NonNull
  public final RecyclerView rvNegative;

  @NonNull
  public final TextView tvBarTitle;

  private ChartReportShareBarLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReportBill, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvBar, @NonNull RecyclerView rvNegative, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.rvBar = rvBar;
    this.rvNegative = rvNegative;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the class's sole inflate overload; when attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ChartReportShareBarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_report_share_bar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartReportShareBarLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root of the wrong type fails with
      // ClassCastException rather than the missing-id path. Every later break follows an
      // assignment to id, which is what lets id be read after the block.
      ConstraintLayout clReportBill = (ConstraintLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_bar;
      RecyclerView rvBar = rootView.findViewById(id);
      if (rvBar == null) {
        break missingId;
      }

      id = R.id.rv_negative;
      RecyclerView rvNegative = rootView.findViewById(id);
      if (rvNegative == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new ChartReportShareBarLineBinding((ConstraintLayout) rootView, clReportBill, llTitle,
          rvBar, rvNegative, tvBarTitle);
    }
    // For example, if rv_bar is found but rv_negative is not, id still holds R.id.rv_negative, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
