// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;

/** Weekday header above a list of months. */
public class CalendarView extends LinearLayout {
    private final CalendarAdapter calendarAdapter = new CalendarAdapter();
    private final GridView weekView;
    private final RecyclerView bodyView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        weekView = new GridView(context);
        weekView.setNumColumns(MonthEntity.WEEK_DAYS);
        weekView.setAdapter(new WeekAdapter());
        addView(weekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView = new RecyclerView(context);
        bodyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        bodyView.setAdapter(calendarAdapter);
        addView(bodyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** One month per page, swiped sideways. */
    public void enablePagerSnap() {
        bodyView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(bodyView);
    }

    public final GridView getWeekView() {
        return weekView;
    }

    public final RecyclerView getBodyView() {
        return bodyView;
    }

    public final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) bodyView.getLayoutManager();
    }

    public final CalendarAdapter getAdapter() {
        return calendarAdapter;
    }

    private static class WeekAdapter extends BaseAdapter {
        private final String[] names = DateFormatSymbols.getInstance().getShortWeekdays();

        @Override
        public int getCount() {
            return MonthEntity.WEEK_DAYS;
        }

        @Override
        public Object getItem(int position) {
            return names[position + 1];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(names[position + 1]);
            return view;
        }
    }
}
