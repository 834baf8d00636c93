// Stand-in for the CalendarPicker library (com.github.gzuliyujiang:CalendarPicker), which is not served.
// Only the members the app calls; a plain month-list calendar.
package com.github.gzuliyujiang.calendarpicker.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** One item per month of the range; a click selects a day (single mode) or a range's ends. */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.VH> implements OnDateClickListener {
    public static String DATE_FORMAT = "yyyy-MM";
    private boolean notify = true;
    private boolean singleMode;
    private ColorScheme colorScheme = new ColorScheme();
    private ItemViewProvider itemViewProvider;
    private final List<Date> dates = new ArrayList<>();
    private final Interval<Date> valid = new Interval<>();
    private final Interval<Date> select = new Interval<>();
    private Date lastClickDate;
    private OnDateSelectedListener onDateSelectedListener;

    /** Whether each setter refreshes the list at once. */
    public CalendarAdapter notify(boolean notify) {
        this.notify = notify;
        return this;
    }

    public CalendarAdapter single(boolean value) {
        singleMode = value;
        return changed();
    }

    public CalendarAdapter colorScheme(ColorScheme scheme) {
        colorScheme = scheme == null ? new ColorScheme() : scheme;
        return changed();
    }

    public CalendarAdapter itemViewProvider(ItemViewProvider provider) {
        itemViewProvider = provider;
        return changed();
    }

    /** The months shown: from the month of start to the month of end. */
    public CalendarAdapter range(Date start, Date end) {
        dates.clear();
        dates.addAll(DateUtils.fillDates(start, end));
        return changed();
    }

    public CalendarAdapter select(Date from, Date to) {
        select.left(from).right(to);
        return changed();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnCalendarSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    private CalendarAdapter changed() {
        if (notify) {
            refresh();
        }
        return this;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = itemViewProvider == null ? null : itemViewProvider.provideTitleView(context);
        if (title == null) {
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            int padding = (int) (context.getResources().getDisplayMetrics().density * 10);
            title.setPadding(padding, padding, padding, padding);
        }
        item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        MonthView month = itemViewProvider == null ? null : itemViewProvider.provideMonthView(context);
        if (month == null) {
            month = new MonthView(context);
        }
        item.addView(month, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VH(item, title, month);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.titleView.setTextColor(colorScheme.monthTitleTextColor());
        holder.titleView.setBackgroundColor(colorScheme.monthTitleBackgroundColor());
        holder.titleView.setText(TimeUtils.dateText(getDateValue(position).getTime(), DATE_FORMAT));
        holder.monthView.setOnDayInMonthClickListener(this);
        holder.monthView.setValue(MonthEntity.obtain(valid, select).date(dates.get(position))
                .singleMode(singleMode), colorScheme);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /** Position of the month holding the date: 0 before the range, the last one after it. */
    public final int getDatePosition(Date date) {
        if (date == null || dates.isEmpty()) {
            return 0;
        }
        Calendar target = DateUtils.calendar(date);
        for (int i = 0; i < dates.size(); i++) {
            Calendar month = DateUtils.calendar(dates.get(i));
            if (month.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                return i;
            }
        }
        return date.before(dates.get(0)) ? 0 : dates.size() - 1;
    }

    public Date getDateValue(int position) {
        if (position >= 0 && position < dates.size()) {
            return dates.get(position);
        }
        return new Date(0);
    }

    @Override
    public void onCalendarDayClick(Date date) {
        if (date == null) {
            return;
        }
        if (singleMode || lastClickDate == null || !date.after(lastClickDate)) {
            lastClickDate = date;
            select(date, date).refresh();
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onSingleSelected(date);
            }
            return;
        }
        select(lastClickDate, date).refresh();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onRangeSelected(lastClickDate, date);
        }
        lastClickDate = null;
    }

    public static class VH extends RecyclerView.ViewHolder {
        final TextView titleView;
        final MonthView monthView;

        VH(LinearLayout itemView, TextView titleView, MonthView monthView) {
            super(itemView);
            this.titleView = titleView;
            this.monthView = monthView;
        }
    }
}
