// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A month as a grid of day numbers. Subclasses may lay out their own day views; this class then only
 * holds the month, the colours and the click listener.
 */
public class MonthView extends android.view.ViewGroup {
    private MonthEntity monthEntity;
    private ColorScheme colorScheme = new ColorScheme();
    private OnDateClickListener onDayInMonthClickListener;
    private final List<TextView> cells = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setValue(@NonNull MonthEntity entity, @NonNull ColorScheme colorScheme) {
        this.monthEntity = entity;
        this.colorScheme = colorScheme;
        setBackgroundColor(colorScheme.monthBackgroundColor());
        requestLayout();
    }

    public MonthEntity getValue() {
        return monthEntity;
    }

    public void setOnDayInMonthClickListener(OnDateClickListener listener) {
        onDayInMonthClickListener = listener;
    }

    /** Festival text for a day of this month, empty when there is none. */
    @NonNull
    protected String toDayDesc(int index) {
        FestivalProvider provider = monthEntity == null ? null : monthEntity.festivalProvider();
        if (provider == null) {
            return "";
        }
        String text = provider.provideText(DateUtils.specialDayInMonth(monthEntity.date(), index));
        return text == null ? "" : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (monthEntity == null) {
            setMeasuredDimension(width, 0);
            return;
        }
        bindCells();
        int cellWidth = width / MonthEntity.WEEK_DAYS;
        int cellHeight = (int) (getResources().getDisplayMetrics().density * 40);
        int count = DateUtils.firstDayOfMonthIndex(monthEntity.date()) + DateUtils.maxDaysOfMonth(monthEntity.date());
        int rows = (count + MonthEntity.WEEK_DAYS - 1) / MonthEntity.WEEK_DAYS;
        for (TextView cell : cells) {
            cell.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cellHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (monthEntity == null) {
            return;
        }
        int first = DateUtils.firstDayOfMonthIndex(monthEntity.date());
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = cells.get(i);
            int slot = first + i;
            int left = (slot % MonthEntity.WEEK_DAYS) * cell.getMeasuredWidth();
            int top = (slot / MonthEntity.WEEK_DAYS) * cell.getMeasuredHeight();
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
        }
    }

    /** Plain cells: the day number, grey when outside the valid interval, filled when selected. */
    private void bindCells() {
        int days = DateUtils.maxDaysOfMonth(monthEntity.date());
        while (cells.size() < days) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cells.add(cell);
            addView(cell);
        }
        while (cells.size() > days) {
            removeView(cells.remove(cells.size() - 1));
        }
        NumInterval valid = DateUtils.daysInterval(monthEntity.date(), monthEntity.valid());
        NumInterval selected = monthEntity.select() != null && monthEntity.select().bothNoNull()
                ? DateUtils.daysInterval(monthEntity.date(), monthEntity.select()) : new NumInterval();
        int today = DateUtils.isTodayOfMonth(monthEntity.date());
        for (int i = 0; i < days; i++) {
            TextView cell = cells.get(i);
            final int index = i;
            cell.setText(i == today ? MonthEntity.STR_TODAY : String.valueOf(i + 1));
            boolean isValid = monthEntity.valid() == null || valid.contain(i);
            boolean isSelected = selected.contain(i);
            cell.setTextColor(!isValid ? colorScheme.dayInvalidTextColor()
                    : isSelected ? colorScheme.daySelectTextColor() : colorScheme.dayNormalTextColor());
            cell.setBackgroundColor(isSelected ? colorScheme.daySelectBackgroundColor() : colorScheme.dayNormalBackgroundColor());
            cell.setOnClickListener(!isValid ? null : v -> {
                if (onDayInMonthClickListener != null) {
                    Date date = DateUtils.specialDayInMonth(monthEntity.date(), index);
                    onDayInMonthClickListener.onCalendarDayClick(date);
                }
            });
        }
    }
}
