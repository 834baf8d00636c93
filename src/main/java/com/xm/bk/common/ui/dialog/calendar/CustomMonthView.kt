/*
 * Lays out one month as a 7-column grid of CustomDayView cells and gives each cell its day text,
 * its description and status codes that drive its colours. setValue must run before measure and
 * layout. It records firstIndex (the grid slot of day 0) and daysInMonth, which bindDays,
 * onMeasure and onLayout all read. Cells past the month length are hidden and get no click
 * handler. A click on a selectable day reaches the listener from setOnDayInMonthClickListener as a
 * date inside this month.
 */
package com.xm.bk.common.ui.dialog.calendar

import android.content.Context
import android.view.View
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.github.gzuliyujiang.calendarpicker.core.DayEntity
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity
import com.github.gzuliyujiang.calendarpicker.core.MonthView
import com.github.gzuliyujiang.calendarpicker.core.OnDateClickListener

/**
 * 一个月的日期网格，每天一个 CustomDayView。
 * 状态：0 普通、1 不可选、2 区间内、3 区间起点、4 单选、5 区间终点、6 周末或今天。
 */
class CustomMonthView(context: Context) : MonthView(context) {
    /**
     * Created once at the largest month size and added as children in init, then reused for every
     * month; only the first daysInMonth cells are shown.
     */
    private val dayViews = Array(MonthEntity.MAX_DAYS_OF_MONTH) { CustomDayView(context) }
    private var colorScheme = ColorScheme()
    private var dayClickListener: OnDateClickListener? = null
    private var firstIndex = 0
    private var daysInMonth = 0

    init {
        dayViews.forEach { addView(it) }
    }

    override fun setValue(entity: MonthEntity, colorScheme: ColorScheme) {
        super.setValue(entity, colorScheme)
        this.colorScheme = colorScheme
        firstIndex = DateUtils.firstDayOfMonthIndex(entity.date())
        daysInMonth = DateUtils.maxDaysOfMonth(entity.date())
        bindDays(entity)
    }

    override fun setOnDayInMonthClickListener(listener: OnDateClickListener?) {
        dayClickListener = listener
    }

    private fun bindDays(month: MonthEntity) {
        // valid and select are day intervals inside this month, and contain(i) is tested with the
        // same index i that each cell uses.
        val valid = DateUtils.daysInterval(month.date(), month.valid())
        // The selection applies only when both ends are set; otherwise select is null and no day
        // gets a range status.
        val select = if (month.select().bothNoNull()) DateUtils.daysInterval(month.date(), month.select()) else null
        val today = DateUtils.isTodayOfMonth(month.date())
        val monthText = (DateUtils.calendar(month.date()).get(java.util.Calendar.MONTH) + 1).toString()
        for (i in dayViews.indices) {
            val view = dayViews[i]
            if (i >= daysInMonth) {
                view.visibility = View.GONE
                view.setOnClickListener(null)
                continue
            }
            view.visibility = View.VISIBLE
            // A weekend is the first or last column of the 7-wide grid: with firstIndex 3, day
            // index 3 lands in slot 6 and counts as a weekend.
            val weekend = (firstIndex + i) % MonthEntity.WEEK_DAYS in setOf(0, MonthEntity.WEEK_DAYS - 1)
            val day = DayEntity.obtain(0, i, if (i == today) MonthEntity.STR_TODAY else toDayDesc(i))
            day.valueStatus(if (weekend) 6 else 0)
            day.descStatus(if (i == today) 6 else 0)
            // A day outside the valid interval gets status 1 for itself, its value and its
            // description. This overrides the weekend and today marks, and further down it leaves
            // the cell with no click handler.
            if (!valid.contain(i)) {
                day.status(1).valueStatus(1).descStatus(1)
            } else if (select != null && select.contain(i)) {
                // The left bound gets 4 in single mode and 3 otherwise, with the left note; the
                // right bound gets 5 with the right note; days strictly between get 2. When both
                // bounds fall on the same day, the lBound branch is checked first and wins.
                when (i) {
                    select.lBound() -> day.status(if (month.singleMode()) 4 else 3).note(month.note().left())
                    select.rBound() -> day.status(5).note(month.note().right())
                    else -> day.status(2).valueStatus(2).descStatus(2)
                }
            }
            view.bind(day, monthText, colorScheme)
            // Each lambda captures its own i, so every cell reports its own day.
            view.setOnClickListener(if (day.status() == 1) null else OnClickListener {
                dayClickListener?.onCalendarDayClick(DateUtils.specialDayInMonth(month.date(), i))
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division sets the cell width: at 1000 px each cell is 142 px wide and 6 px on
        // the right stay unused.
        val cellWidth = width / MonthEntity.WEEK_DAYS
        // The first cell is measured with unbounded height to find the natural row height, which
        // then fixes the height of every cell.
        dayViews[0].measure(
            MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val cellHeight = dayViews[0].measuredHeight
        for (view in dayViews) {
            view.measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        // Rows = ceil((firstIndex + daysInMonth) / 7): firstIndex 5 with 31 days gives (5 + 31 +
        // 6) / 7 = 6 rows.
        val rows = (firstIndex + daysInMonth + MonthEntity.WEEK_DAYS - 1) / MonthEntity.WEEK_DAYS
        setMeasuredDimension(width, rows * cellHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only visible days are placed; column = slot % 7 and row = slot / 7, so firstIndex 2 with
        // day index 10 gives slot 12, column 5, row 1.
        for (i in 0 until daysInMonth) {
            val view = dayViews[i]
            val slot = firstIndex + i
            val left = slot % MonthEntity.WEEK_DAYS * view.measuredWidth
            val top = slot / MonthEntity.WEEK_DAYS * view.measuredHeight
            view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
        }
    }
}
