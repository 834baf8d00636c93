/*
 * Shows one day cell of a calendar month: a vertical LinearLayout padded 8dp left and right and
 * 5dp top and bottom, holding a single centered 15sp TextView. Every constructor runs init, so the
 * TextView exists before any binding. After construction, bindValue is the only way in: it
 * recycles the previously bound DayEntity and stores the new one. It then sets the text, colors it
 * by the entity's valueStatus, and finally sets the cell background and enabled state by its
 * status.
 */
package com.xm.bk.bill.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DayEntity;
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.quavafen.template.StringDecoder;
import com.xm.bk.bill.R;

import java.util.Calendar;

public class CustomDayView extends LinearLayout {
    /**
     * The only child; its text, color and background are rewritten on every bindValue.
     */
    private TextView dayText;
    /**
     * The DayEntity currently shown; getValue returns it for click handling, and it is recycled
     * when the next one is bound.
     */
    private DayEntity value;
    private TextView headerView;


    public CustomDayView(@NonNull Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = SizeUtils.dp2px(5);
        setPadding(SizeUtils.dp2px(8), padding, SizeUtils.dp2px(8), padding);

        // 创建日期文本View
        dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(15);

        int padding1 = SizeUtils.dp2px(7);
        dayText.setPadding(0, padding1, 0, padding1);
        // Fills the cell, so a drawable set on the text covers the whole area inside the padding.
        addView(dayText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * 设置背景状态
     */
    private void applyStatus(DayEntity value, ColorScheme colorScheme) {
        // Runs after applyValueStatus, so for statuses 3, 4 and 5 it can see whether the text was
        // already replaced for the current day and keep that drawable.
        switch (value.status()) {
            // Status 1 shows the invalid colors and disables the cell, so it stops reacting to
            // clicks.
            case 1:
                dayText.setTextColor(colorScheme.dayInvalidTextColor());
                setBackgroundColor(colorScheme.dayInvalidBackgroundColor());
                setEnabled(false);
                break;
            case 6:
            case 0:
                // Clears any drawable left on the text by an earlier binding, since the same cell
                // is rebound on every layout pass.
                dayText.setBackground(null);
                setBackgroundColor(colorScheme.dayNormalBackgroundColor());
                setEnabled(true);
                break;
            case 3:
            case 4:
            case 5:
                // Skips the stroke drawable when the text equals the decoded string that
                // applyValueStatus writes for the current day, so that cell keeps the drawable set
                // there.
                if (!dayText.getText().equals(StringDecoder.decode("yYm7"))) {
                    dayText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_strok_calendar_1));
                }

                break;
            case 2:
                // An alpha of 200 out of 255 leaves the selection color about 78% opaque.
                setBackgroundColor(ColorUtils.setAlphaComponent(colorScheme.daySelectBackgroundColor(), 200));
                setEnabled(true);
                break;

        }
    }

    /**
     * 设置日期文本状态
     */
    private void applyValueStatus(TextView tv, int status, String dStr, ColorScheme colorScheme) {
        switch (status) {
            case 1: // 无效
                tv.setTextColor(colorScheme.dayInvalidTextColor());
                break;
            case 0: // 普通
                tv.setTextColor(colorScheme.dayNormalTextColor());
                if (!TextUtils.isEmpty(tv.getText())) {
                    // Calendar.MONTH counts from zero, so adding 1 gives the month number, for
                    // example "3" in March, which is compared with dStr.
                    String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
                    String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    // All three must hold: the text equals today's day of month, dStr equals the
                    // current month number, and the bound entity's desc is MonthEntity.STR_TODAY;
                    // this reads the field value, which bindValue assigns before calling here.
                    if (tv.getText().equals(day) && month.equals(dStr) && MonthEntity.STR_TODAY.equals(value.desc())) {
                        tv.setText(StringDecoder.decode("yYm7"));
                        tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_strok_calendar_2));

                    }
                }
                break;
            case 6:
                tv.setTextColor(colorScheme.dayNormalTextColor());
                break;
            case 2: // 其他选中范围内
            case 3: // 开始选中范围
            case 4: // 单个选中
            case 5: // 结束选中范围
                tv.setTextColor(colorScheme.daySelectTextColor());
                break;
        }
    }

    /**
     * 绑定数据值
     */
    public void bindValue(DayEntity value, String dStr, ColorScheme colorScheme) {
        // The old entity is recycled before the new one is stored, so a caller must not keep using
        // an entity once this view has been rebound.
        if (getValue() != null) {
            getValue().recycle();
        }
        this.value = value;
        // 设置日期文本
        dayText.setText(value.value());
        // 设置文本状态
        applyValueStatus(dayText, value.valueStatus(), dStr, colorScheme);
        // 设置背景状态
        applyStatus(value, colorScheme);
    }

    public DayEntity getValue() {
        return value;
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomDayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


}
