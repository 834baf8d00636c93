// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served.
// Only the members the app calls: a date/time picker made of plain WheelViews.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour, minute and second wheels (those the type shows). returnData() hands the chosen
 * time, kept within the range, to the listener. Shown in its own dialog or laid over the decor view.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final TimePickerBuilder options;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;
    private ViewGroup decorView;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(1900);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(2100);
        if (start.after(end)) {
            start.setTime(end.getTime());
        }
        rootView = new FrameLayout(context);
        rootView.setId(R.id.outmost_container);
        contentContainer = new FrameLayout(context);
        contentContainer.setId(R.id.content_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.dialog ? Gravity.CENTER : Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
        } else {
            content = defaultContent(context);
        }
        contentContainer.addView(content);
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = content.findViewById(WHEEL_IDS[i]);
            if (wheels[i] != null) {
                setUpWheel(i);
            }
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
        if (builder.dialog) {
            dialog = new Dialog(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            dialog.setContentView(rootView);
        } else {
            decorView = builder.decorView;
            if (decorView == null && context instanceof Activity) {
                decorView = ((Activity) context).findViewById(android.R.id.content);
            }
            if (builder.outSideColor != -1) {
                rootView.setBackgroundColor(builder.outSideColor);
            }
            if (builder.outSideCancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
            contentContainer.setClickable(true);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private View defaultContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.timepicker);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int id : WHEEL_IDS) {
            WheelView wheel = new WheelView(context);
            wheel.setId(id);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private void setUpWheel(final int field) {
        WheelView wheel = wheels[field];
        boolean shown = options.type == null || (field < options.type.length && options.type[field]);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.contentTextSize);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setDividerType(options.dividerType);
        wheel.setLabel(options.labels != null && field < options.labels.length ? options.labels[field] : null);
        wheel.isCenterLabel(options.centerLabel);
        wheel.setAdapter(numbers(minOf(field), maxOf(field, null)));
        if (field == 0 || field == 1) {
            // a new year or month changes how many days the day wheel offers
            wheel.setOnItemSelectedListener(index -> refreshDays());
        }
    }

    private int minOf(int field) {
        if (field == 0) {
            return start.get(Calendar.YEAR);
        }
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int maxOf(int field, Calendar at) {
        switch (field) {
            case 0:
                return end.get(Calendar.YEAR);
            case 1:
                return 12;
            case 2:
                return at == null ? 31 : at.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static WheelAdapter<Integer> numbers(final int min, final int max) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return max - min + 1;
            }

            @Override
            public Integer getItem(int index) {
                return min + index;
            }

            @Override
            public int indexOf(Integer o) {
                return o - min;
            }
        };
    }

    private void refreshDays() {
        WheelView dayWheel = wheels[2];
        if (dayWheel == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(valueOf(0, start.get(Calendar.YEAR)), valueOf(1, 1) - 1, 1);
        int day = dayWheel.getCurrentItem();
        dayWheel.setAdapter(numbers(1, maxOf(2, month)));
        dayWheel.setCurrentItem(day);
    }

    private int valueOf(int field, int fallback) {
        WheelView wheel = wheels[field];
        if (wheel == null || wheel.getAdapter() == null) {
            return fallback;
        }
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** Puts the wheels on the given time (kept within the range). */
    public void setDate(Calendar date) {
        Calendar value = clamp((Calendar) date.clone());
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int number = value.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(number - minOf(i));
            if (i == 1) {
                refreshDays();
            }
        }
    }

    private Calendar clamp(Calendar value) {
        if (value.before(start)) {
            value.setTime(start.getTime());
        } else if (value.after(end)) {
            value.setTime(end.getTime());
        }
        return value;
    }

    /** The time on the wheels; hidden wheels keep the value they were set to. */
    public Date getTime() {
        Calendar value = Calendar.getInstance();
        value.clear();
        value.set(valueOf(0, start.get(Calendar.YEAR)), valueOf(1, 1) - 1, 1,
                valueOf(3, 0), valueOf(4, 0), valueOf(5, 0));
        value.set(Calendar.DAY_OF_MONTH, Math.min(valueOf(2, 1), value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(value).getTime();
    }

    /** Hands the chosen time to the listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (decorView != null && rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * withAnim is ignored and the picker appears at once, unlike Android-PickerView, which
     * animates it in.
     */
    public void show(boolean withAnim) {
        show();
    }

    /**
     * In overlay mode this does nothing, so the back key never closes the overlay, unlike
     * Android-PickerView, which handles back there too.
     */
    public void setKeyBackCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
