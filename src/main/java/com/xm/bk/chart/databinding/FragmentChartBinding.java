/*
 * Binds the fragment_chart layout, exposing its tab indicator, report-form text and bill pager as
 * typed fields. Callers can inflate with no parent, inflate with an optional parent, or bind an
 * existing tree. bind checks the ids in a fixed order, with the root cast done between the image
 * check and the text check, and throws with the first missing id's resource name.
 */
package com.xm.bk.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.StringDecoder;
import com.xm.bk.chart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView reportFormText;

  @NonNull
  public final ViewPager billPager;

  private FragmentChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBgTop,
      @NonNull ConstraintLayout main, @NonNull TextView tvReportForm,
      @NonNull ViewPager vpBillPage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.reportFormText = tvReportForm;
    this.billPager = vpBillPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, so the caller's container decides the sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The top image view is required even though no public field exposes it, so a layout without
      // iv_bg_top cannot be bound.
      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      // Because the cast follows the indicator and image lookups, a missing one of those is
      // reported by name before a wrong root type would raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_report_form;
      TextView tvReportForm = rootView.findViewById(id);
      if (tvReportForm == null) {
        break missingId;
      }

      id = R.id.vp_bill_page;
      ViewPager vpBillPage = rootView.findViewById(id);
      if (vpBillPage == null) {
        break missingId;
      }

      return new FragmentChartBinding((ConstraintLayout) rootView, indicator, ivBgTop, main,
          tvReportForm, vpBillPage);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
  }
}
