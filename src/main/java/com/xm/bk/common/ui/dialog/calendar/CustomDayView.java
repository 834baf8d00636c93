/*
 * Renders one cell of a calendar picker as a vertical LinearLayout wrapping an inflated day
 * TextView, restyled each time bind receives a DayEntity, a month string and a ColorScheme. bind
 * recycles the entity it held before, stores the new one and sets the text. It then applies
 * value-status styling (text colour and a today marker), followed by status styling (cell
 * background, text background and enabled state), so the second pass can override the first.
 */
package com.xm.bk.common.ui.dialog.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DayEntity;
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.quavafen.template.StringDecoder;
import com.xm.bk.common.R;

import java.util.Calendar;

public class CustomDayView extends LinearLayout {

    /**
     * Holds the entity currently shown; each bind recycles the old one and replaces it, and
     * getValue reads it back.
     */
    private DayEntity dayEntity;
    private TextView dayText;

    public CustomDayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // The layout is inflated without a parent, so the centred WRAP_CONTENT params passed to
        // addView decide its size and placement.
        View dayView = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_day, null, false);
        dayText = dayView.findViewById(R.id.tv_day);
        LayoutParams paramDayView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramDayView.gravity = Gravity.CENTER;
        addView(dayView, paramDayView);
    }

    public DayEntity getValue() {
        return dayEntity;
    }

    public void bind(DayEntity dayEntity, String month, ColorScheme colorScheme) {
        // The previous entity is recycled before the field is overwritten. applyValueStyle reads
        // the field rather than a parameter, so the assignment has to come before the styling
        // calls.
        DayEntity oldDayEntity = getValue();
        if (oldDayEntity != null) {
            oldDayEntity.recycle();
        }
        this.dayEntity = dayEntity;
        dayText.setText(dayEntity.value());
        applyValueStyle(dayText, dayEntity.valueStatus(), month, colorScheme);
        // Runs after applyValueStyle: for status 1 it resets the text colour to the invalid
        // colour, and for statuses 3 to 5 it checks the text that applyValueStyle may have
        // replaced.
        applyStatusStyle(dayEntity, colorScheme);
    }

    private void applyValueStyle(TextView textView, int dayValueStatus, String month, ColorScheme colorScheme) {
        switch (dayValueStatus) {
            case 0:
                textView.setTextColor(colorScheme.dayNormalTextColor());
                if (!TextUtils.isEmpty(textView.getText())) {
                    // Calendar.MONTH is zero-based, hence the +1. On 5 March this gives s = "3"
                    // and day = "5", which match a cell showing "5" in a month passed as "3".
                    String s = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    // Mark the current day of the current month (of this year: the month view names it today)
                    if (textView.getText().equals(day) && s.equals(month) && MonthEntity.STR_TODAY.equals(dayEntity.desc())) {
                        textView.setText(StringDecoder.decode(""));
                        textView.setBackgroundResource(R.drawable.bg_strok_calendar_2);
                    }
                }
                break;
            case 1:
                textView.setTextColor(colorScheme.dayInvalidTextColor());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Statuses 2 to 5 share the selected text colour.
                textView.setTextColor(colorScheme.daySelectTextColor());
                break;
            case 6:
                textView.setTextColor(colorScheme.dayNormalTextColor());
                break;
            default:
                break;
        }
    }

    private void applyStatusStyle(DayEntity dayEntity, ColorScheme colorScheme) {
        switch (dayEntity.status()) {
            case 0:
            case 6:
                setBackgroundColor(colorScheme.dayNormalBackgroundColor());
                dayText.setBackground(null);
                setEnabled(true);
                break;
            case 1:
                setBackgroundColor(colorScheme.dayInvalidBackgroundColor());
                dayText.setTextColor(colorScheme.dayInvalidTextColor());
                // Invalid days are disabled. Statuses 0, 6 and 2 enable the cell, while statuses 3
                // to 5 leave the enabled state as it was.
                setEnabled(false);
                break;
            case 2:
                // The selected background gets alpha 200 out of 255, so it is slightly
                // translucent.
                setBackgroundColor(ColorUtils.setAlphaComponent(colorScheme.daySelectBackgroundColor(), 200));
                setEnabled(true);
                break;
            case 3:
            case 4:
            case 5:
                // Compares the text with the same decoded label that applyValueStyle writes for
                // today; only texts that differ get the stroke background, so a cell marked as
                // today keeps its own background.
                if (!dayText.getText().equals(StringDecoder.decode(""))) {
                    dayText.setBackgroundResource(R.drawable.bg_strok_calendar_1);
                }
                break;
            default:
                break;
        }
    }
}
