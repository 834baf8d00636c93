/*
 * Binds the fragment_bill_calendar layout, whose root is a CollapseConstraintLayout, to typed
 * references for its expand image, expand row and day list. inflate creates the tree and passes
 * its root to bind. bind requires four child ids and either builds the binding or throws naming
 * the first one it is missing.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;
import com.xm.bk.bill.ui.widgets.CollapseConstraintLayout;
import com.xm.bk.bill.ui.widgets.CollapseRecyclerView;

public final class FragmentBillCalendarBinding implements ViewBinding {
  @NonNull
  private final CollapseConstraintLayout rootLayout;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final CollapseRecyclerView dayRecyclerView;

  /**
   * rootViewBillCalendar and llWeek arrive here but get no field; rootViewBillCalendar is the same
   * object as rootView.
   */
  private FragmentBillCalendarBinding(@NonNull CollapseConstraintLayout rootView,
      @NonNull CollapseConstraintLayout rootViewBillCalendar, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llWeek,
      @NonNull CollapseRecyclerView rvDay) {
    this.rootLayout = rootView;
    this.expandImage = ivExpand;
    this.expandLayout = llExpand;
    this.dayRecyclerView = rvDay;
  }

  @Override
  @NonNull
  public CollapseConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBillCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing id can be reported.
      CollapseConstraintLayout rootViewBillCalendar = (CollapseConstraintLayout) rootView;

      id = R.id.iv_expand;
      ImageView ivExpand = (ImageView) rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = (LinearLayout) rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      // ll_week is checked only for presence, yet its absence still makes bind throw.
      id = R.id.ll_week;
      LinearLayout llWeek = (LinearLayout) rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rv_day;
      CollapseRecyclerView rvDay = (CollapseRecyclerView) rootView.findViewById(id);
      if (rvDay == null) {
        break missingId;
      }

      return new FragmentBillCalendarBinding((CollapseConstraintLayout) rootView,
          rootViewBillCalendar, ivExpand, llExpand, llWeek, rvDay);
    }
    // id holds the first missing id here: if iv_expand was found but ll_expand was not, it is
    // R.id.ll_expand and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
