/*
 * Supplies the seven labels of the CalendarView week header, each drawn as a bold, centred
 * TextView in the current ColorScheme's colours. The labels sit in a companion array shared by all
 * instances. Creating an adapter may swap that array for a second set, depending on the default
 * locale's display language.
 */
package com.xm.bk.bill.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.quavafen.template.StringDecoder
import java.util.Locale

class CalendarWeekAdapter : BaseAdapter() {
    companion object {
        /**
         * DATA is shared across the process. After any instance's init replaces it, every later
         * instance keeps the replacement, because nothing restores the first set.
         */
        var DATA =
            arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }
    private var colorScheme: ColorScheme = ColorScheme()

    init {
        val language = Locale.getDefault().displayLanguage
        if (!language.contains(StringDecoder.decode(""))) {
            DATA =
                arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    override fun getCount(): Int {
        return DATA.size
    }

    override fun getItem(position: Int): Any {
        return DATA[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new TextView is built for each position and convertView is not reused. parent must be
        // non-null, or the !! throws.
        val context: Context = parent!!.context
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.textSize = 12f
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Ten density-independent pixels converted to pixels and truncated, for example 20 at
        // density 2.0.
        val dp10 = (parent.resources.displayMetrics.density * 10).toInt()
        textView.setPadding(0, dp10, 0, dp10)
        textView.text = DATA[position]
        textView.setBackgroundColor(colorScheme.weekBackgroundColor())
        textView.setTextColor(colorScheme.weekTextColor())
        return textView
    }

    fun setColorScheme(colorScheme: ColorScheme?) {
        // A null argument falls back to a default ColorScheme. notifyDataSetChanged makes getView
        // run again with the new colours.
        this.colorScheme = colorScheme ?: ColorScheme()
        notifyDataSetChanged()
    }
}
