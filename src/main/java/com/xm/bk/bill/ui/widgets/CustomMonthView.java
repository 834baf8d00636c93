/*
 * Lays out one month of a calendar as a grid of reusable CustomDayView cells, with a thin divider
 * View under each row. d stores the MonthEntity and ColorScheme, derives three counts from the
 * month's date and requests layout. onMeasure then sizes the grid from those counts, and onLayout
 * builds a fresh DayEntity for every cell, sets its statuses, binds it and positions it, placing
 * dividers through RowLayouter. A day click turns the cell's index back into a Date for the
 * listener stored by setOnDayInMonthClickListener.
 */
package com.xm.bk.bill.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DayEntity;
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.github.gzuliyujiang.calendarpicker.core.MonthView;
import com.github.gzuliyujiang.calendarpicker.core.b;
import com.github.gzuliyujiang.calendarpicker.core.e;
import com.github.gzuliyujiang.calendarpicker.core.f;
import com.github.gzuliyujiang.calendarpicker.core.h;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringDecoder;

import java.util.Date;

public class CustomMonthView extends MonthView {

    private ColorScheme colorScheme = new ColorScheme();
    private f dayClickListener;
    private MonthEntity monthEntity;
    /**
     * One cell for every possible grid slot; cells past daysInMonth are still bound, with an empty
     * entity and no click listener.
     */
    private final CustomDayView[] dayViews = new CustomDayView[MonthEntity.MAX_DAYS_OF_MONTH];
    private final View[] dividers = new View[MonthEntity.MAX_HORIZONTAL_LINES];
    private CustomMonthView.RowLayouter rowLayouter;
    private int dividerHeight;
    /**
     * -1 matches no cell index, so no cell is marked as today until d assigns a value.
     */
    private int todayIndex = -1;
    private int firstWeekday = 0;
    private int daysInMonth = 0;
    /**
     * onMeasure writes cellWidth and cellHeight and onLayout reads them, so positions are only
     * right after a measure pass.
     */
    private int cellWidth = 0;
    private int cellHeight = 0;

    /**
     * Places the dividers one at a time, top to bottom. nextIndex keeps its place across calls,
     * and once every divider has been placed, further calls return top unchanged.
     */
    private static class RowLayouter {
        private final View[] rows;
        private int nextIndex = 0;
        private final int cellWidth, cellHeight;

        RowLayouter(@NonNull View[] views) {
            this.rows = views;
            // The size is captured once, here, and the same size is used for every divider.
            this.cellWidth = views[0].getMeasuredWidth();
            this.cellHeight = views[0].getMeasuredHeight();
        }

        /**
         * Returns the bottom edge of the divider it placed: top 300 with a captured height of 2
         * returns 302, and the caller continues below that.
         */
        public int layoutRow(int top) {
            if (nextIndex >= rows.length) {
                return top;
            }
            int bottom = top + cellHeight;
            rows[nextIndex].layout(0, top, (cellWidth), bottom);
            nextIndex++;
            return bottom;
        }
    }

    public CustomMonthView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        for (int i = 0, len = dayViews.length; i < len; i++) {
            dayViews[i] = new CustomDayView(context);
            addView(dayViews[i]);
        }
        // Half a density-independent pixel, truncated to int: density 2.0 gives 1 px, 3.0 gives 1
        // px (1.5 truncated) and 1.0 gives 0.
        dividerHeight = (int) (getResources().getDisplayMetrics().density * 0.5f);
        for (int i = 0, len = dividers.length; i < len; i++) {
            View view = new View(getContext());
            addView(view);
            dividers[i] = view;
        }
        // Built only after every divider exists, because the constructor reads the first one.
        rowLayouter = new CustomMonthView.RowLayouter(dividers);
    }

    @Override
    public void d(@NonNull MonthEntity monthEntity, @NonNull ColorScheme colorScheme) {
        // The previously shown entity is released before the new one is taken, so an entity passed
        // in earlier must not be used after this call.
        if (this.monthEntity != null) {
            this.monthEntity.recycle();
        }
        this.monthEntity = monthEntity;
        // onLayout shifts the first cell right by firstWeekday cells, binds real days for indexes
        // below daysInMonth and marks the cell whose index equals todayIndex; onMeasure uses the
        // first two to count rows.
        firstWeekday = com.github.gzuliyujiang.calendarpicker.core.a.f(monthEntity.date());
        daysInMonth = com.github.gzuliyujiang.calendarpicker.core.a.k(monthEntity.date());
        todayIndex = com.github.gzuliyujiang.calendarpicker.core.a.i(monthEntity.date());
        setBackgroundColor(colorScheme.monthBackgroundColor());
        for (View divider : dividers) {
            divider.setBackgroundColor(colorScheme.monthDividerColor());
        }
        this.colorScheme = colorScheme;
        // Measure and layout read the fields set above, so this call has to come after them.
        requestLayout();
    }

    @NonNull
    @Override
    protected String e(int dayInMonth) {
        // Returns the provider's text for the date at this index, or an empty string when there is
        // no provider or it returns null, so every non-today cell gets a non-null description.
        b festivalProvider = monthEntity.festivalProvider();
        if (festivalProvider == null) {
            return "";
        }
        Date date = com.github.gzuliyujiang.calendarpicker.core.a.n(monthEntity.date(), dayInMonth);
        String festival = festivalProvider.a(date);
        return festival != null ? festival : "";
    }

    @Override
    public MonthEntity getValue() {
        return monthEntity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing can be placed until d has supplied a month.
        if (getValue() == null) {
            return;
        }
        int left = 0;
        // Moves the first cell firstWeekday columns in; for example, firstWeekday 3 with cellWidth
        // 154 puts index 0 at left 462.
        for (int i = 0; i < firstWeekday; i++) {
            left += cellWidth;
        }
        int right = left + cellWidth;
        int top = 0;
        int bottom = top + cellHeight;
        // VALID is always computed, but RANGE stays null unless monthEntity.select().a() is true,
        // and with a null RANGE no cell gets a selection status.
        e VALID = com.github.gzuliyujiang.calendarpicker.core.a.c(monthEntity.date(), monthEntity.valid());
        e RANGE = null;
        if (monthEntity.select().a()) {
            RANGE = com.github.gzuliyujiang.calendarpicker.core.a.c(monthEntity.date(), monthEntity.select());
        }
        boolean hasMonday = false;
        // counter runs one ahead of the column, so counter % WEEK_DAYS == 0 marks the last column:
        // with WEEK_DAYS 7 and firstWeekday 3, index 3 has counter 7 and ends the first row.
        for (int i = 0, counter = firstWeekday + 1; i < dayViews.length; i++, counter++) {
            boolean hasSunday = counter % MonthEntity.WEEK_DAYS == 0;
            DayEntity day;
            if (i < daysInMonth) {
                boolean isToday = i == todayIndex;
                day = DayEntity.obtain(0, i, isToday ? MonthEntity.STR_TODAY : e(i));
                // hasMonday holds the previous cell's hasSunday, so valueStatus 6 goes to cells in
                // the last column and to the cell right after one.
                day.valueStatus(hasMonday || hasSunday ? 6 : 0);
                day.descStatus(isToday ? 6 : 0);
                // Days failing VALID get 1 for all three statuses. Valid days inside RANGE get 3
                // or 4 at RANGE.b(), 5 at RANGE.f() and 2 otherwise, and other valid days keep 0
                // or 6. Because RANGE.b() is tested first, a range whose two ends are the same
                // index shows as 3 or 4, not 5.
                if (VALID.j(i)) {
                    if (RANGE != null && RANGE.j(i)) {
                        if (i == RANGE.b()) {
                            if (monthEntity.singleMode()) {
                                day.status(4).note((String) monthEntity.note().e());
                            } else {
                                day.status(3).note((String) monthEntity.note().e());
                            }
                        } else if (i == RANGE.f()) {
                            day.status(5).note((String) monthEntity.note().i());
                        } else {
                            day.status(2);
                            day.valueStatus(2);
                            day.descStatus(2);
                        }
                    }
                } else {
                    day.status(1);
                    day.valueStatus(1);
                    day.descStatus(1);
                }
                // A new listener is set on every layout pass; it reads monthEntity and the cell's
                // current DayEntity at click time, so it follows later rebinding.
                this.dayViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (view instanceof CustomDayView) {
                            // With no listener set, the click is only passed to trackViewOnClick.
                            if (dayClickListener == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // Any exception from converting the index or from the listener is
                            // printed and swallowed, so trackViewOnClick below still runs.
                            try {
                                Date date = com.github.gzuliyujiang.calendarpicker.core.a.n(monthEntity.date(), ((CustomDayView) view).getValue().intValue());
                                dayClickListener.a(date);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // Padding cells get empty text and lose any listener left from an earlier month
                // with more days.
                day = DayEntity.obtain(1, -1, "");
                this.dayViews[i].setOnClickListener(null);
            }

            // Built from the month's timestamp and passed to CustomDayView as dStr, where it is
            // compared with the current month number.
            String date = h.b(monthEntity.date().getTime(), StringDecoder.decode("YA=="));
            this.dayViews[i].bindValue(day, date, colorScheme);
            this.dayViews[i].layout(left, top, right, bottom);
            // After a last-column cell, top moves down one cell height, the next divider is laid
            // there, top moves below it and the column resets to 0; any other cell moves the next
            // one a column right.
            if (hasSunday) {
                top = top + cellHeight;
                top = rowLayouter.layoutRow(top);
                bottom = top + cellHeight;
                left = 0;
                right = left + cellWidth;
            } else {
                left = left + cellWidth;
                right = left + cellWidth;
            }
            hasMonday = hasSunday;
        }
        // Places one more divider below the last row, which began at top.
        rowLayouter.layoutRow(top + cellHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getValue() == null) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // The first cell is measured with the parent's specs only to learn its natural height,
        // which becomes the row height for all cells.
        dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
        // Ceiling of (firstWeekday + daysInMonth) / WEEK_DAYS: with WEEK_DAYS 7, firstWeekday 3
        // and daysInMonth 31 give 34 slots, which is 4 full rows plus 1, so 5 rows.
        int rows = (firstWeekday + daysInMonth) / MonthEntity.WEEK_DAYS + ((firstWeekday + daysInMonth) % MonthEntity.WEEK_DAYS == 0 ? 0 : 1);
        height += rows * dayViews[0].getMeasuredHeight();
        // Each row adds one divider height to the total.
        height += rows * dividerHeight;
        setMeasuredDimension(width, height);
        // Integer division drops the remainder: a width of 1080 over 7 columns gives 154 px cells
        // and leaves 2 px unused.
        cellWidth = width / MonthEntity.WEEK_DAYS;
        cellHeight = dayViews[0].getMeasuredHeight();
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        // Every cell, including unused padding cells, is remeasured at exactly one cell's size.
        for (CustomDayView dayView : dayViews) {
            dayView.measure(cellWidthSpec, cellHeightSpec);
        }
        for (View divider : dividers) {
            divider.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void setOnDayInMonthClickListener(f listener) {
        // Only stored here; the listeners created in onLayout read it on each click, so it can be
        // set or replaced at any time.
        this.dayClickListener = listener;
    }

    public CustomMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomMonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
