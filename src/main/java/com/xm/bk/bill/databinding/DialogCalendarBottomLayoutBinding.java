/*
 * Wraps an inflated calendar dialog layout: a ConstraintLayout root holding a CalendarView, four
 * TextViews, an ImageView and a plain View. Both inflate overloads lead into bind. bind looks each
 * child up by id and either builds the binding with all of them or throws NullPointerException
 * with the resource name of the first absent id.
 */
package com.xm.bk.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.calendarpicker.core.CalendarView;
import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

public final class DialogCalendarBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView backToToday;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateText;

  /**
   * Typed only as View, so any widget placed under the id line satisfies its lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Parameter order differs from the lookup order in bind, so arguments in the final constructor
   * call must be matched by name, not by position.
   */
  private DialogCalendarBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView backToToday, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView dateIcon, @NonNull TextView dateText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.backToToday = backToToday;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in id order rather than field order, and the first missing id ends the chain;
      // a layout lacking both tv_cancel and tv_date reports tv_cancel.
      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView backToToday = rootView.findViewById(id);
      if (backToToday == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new DialogCalendarBottomLayoutBinding((ConstraintLayout) rootView, calendarView,
          backToToday, cancel, confirm, dateIcon, dateText, divider);
    }
    // The resource name of the failed id is appended to a prefix obtained from
    // StringDecoder.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
