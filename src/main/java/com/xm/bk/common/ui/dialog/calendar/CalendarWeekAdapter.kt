/*
 * Supplies the seven weekday header cells of the calendar. Each cell is one bold, centred TextView
 * whose colours come from the current ColorScheme, and setColorScheme swaps that scheme and asks
 * the grid to redraw.
 */
package com.xm.bk.common.ui.dialog.calendar

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import java.text.DateFormatSymbols

/**
 * 日历星期栏，周日开始
 */
class CalendarWeekAdapter : BaseAdapter() {
    /**
     * shortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7) and leaves index 0 unused,
     * so positions 0..6 read names[position + 1] and the row starts on Sunday.
     */
    private val names = DateFormatSymbols.getInstance().shortWeekdays
    private var colorScheme = ColorScheme()

    override fun getCount(): Int = 7

    override fun getItem(position: Int): Any = names[position + 1]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.CENTER
        textView.textSize = 12f
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Converts 10dp to pixels; at density 3.0 the cell gets 30 px of padding above and below.
        val padding = (parent.resources.displayMetrics.density * 10).toInt()
        textView.setPadding(0, padding, 0, padding)
        textView.text = names[position + 1]
        textView.setBackgroundColor(colorScheme.weekBackgroundColor())
        textView.setTextColor(colorScheme.weekTextColor())
        return textView
    }

    fun setColorScheme(colorScheme: ColorScheme?) {
        // A null scheme falls back to a default one, so getView never reads a null scheme.
        this.colorScheme = colorScheme ?: ColorScheme()
        notifyDataSetChanged()
    }
}
