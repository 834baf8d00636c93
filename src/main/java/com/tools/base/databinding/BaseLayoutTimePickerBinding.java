/*
 * Wraps an inflated time-picker layout, holding typed references to its root LinearLayout and to
 * each required child: six WheelView wheels, a confirm ImageView, a title TextView and an inner
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * every child by id and throws NullPointerException naming the first id it cannot find, so a
 * binding is only ever built with all children present.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.tools.base.R;

public final class BaseLayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   */
  private BaseLayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivConfirm, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivConfirm = ivConfirm;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the view is added afterwards; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.base_layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutTimePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The wheel stored in minute is looked up under the id min, so the field name and layout id
      // differ here.
      id = R.id.min;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // This cast needs the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BaseLayoutTimePickerBinding((LinearLayout) rootView, day, hour, ivConfirm, minute,
          month, second, timepicker, tvTitle, year);
    }
    // Reached only through a break, when id still holds the lookup that returned null; for
    // example, if only the year wheel is absent, all eight earlier lookups pass and the message
    // names the year id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
