/*
 * Shows a calendar dialog pinned to the bottom of the screen and passes the picked Date to
 * dateCallback when the user confirms. onCreate calls setupCalendar, which configures the
 * CalendarView adapter with dates twelve months either side of today and scrolls to today, and
 * then wires the buttons. A local selectDate is written by the adapter's g listener and by the
 * back-to-today button, and is read by confirm. scrollToDate and the scroll listener keep the
 * tv_date header matched to the visible rows.
 */
package com.xm.bk.bill.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.calendarpicker.core.CalendarAdapter
import com.github.gzuliyujiang.calendarpicker.core.CalendarView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.a
import com.github.gzuliyujiang.calendarpicker.core.g
import com.github.gzuliyujiang.calendarpicker.core.h
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import com.obraren.tool.utils.ThreadUtils
import java.util.Calendar
import java.util.Date
import unnamed.DateCallback

class CalendarDialog(
    context: Context,
    private val dateCallback: DateCallback<Date, Unit>
) : Dialog(context, R.style.BKDialog) {

    init {
        setContentView(R.layout.dialog_calendar_bottom_layout)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the dialog has no window yet, it keeps its default layout. Otherwise the window is
        // stretched to full width, sized to its content and pinned to the bottom, and reassigning
        // attributes applies these changes.
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setWindowAnimations(R.style.bk_common_animation_dialog)
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val today = Date(System.currentTimeMillis())
        // selectDate starts as today, so confirming without touching the calendar returns today's
        // Date.
        var selectDate = today
        val calendarView: CalendarView = findViewById(R.id.calendar_view)
        val dateView: TextView = findViewById(R.id.tv_date)
        setupCalendar(calendarView, dateView)
        dateView.text = h.b(today.time, StringDecoder.decode(""))
        dateView.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dateCallback.invoke(selectDate)
            dismiss()
        }
        // Back-to-today scrolls to today and passes today twice to the adapter's y, as
        // setupCalendar does. It also resets selectDate so that a later confirm returns today.
        findViewById<TextView>(R.id.tv_back_today).setOnClickListener {
            scrollToDate(calendarView, today, dateView)
            calendarView.adapter.y(today, today)
            selectDate = today
        }
        calendarView.bodyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The header is refreshed only once scrolling settles, using the date that n gives
                // for the first visible row. The cast needs the body to use a LinearLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisiblePosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val firstDate = calendarView.adapter.n(firstVisiblePosition)
                    dateView.text = h.b(firstDate.time, StringDecoder.decode(""))
                }
            }
        })
        calendarView.adapter.z(object : g {
            override fun a(date: Date) {
                selectDate = date
            }

            override fun b(startDate: Date, endDate: Date) {

            }
        })
    }

    private fun setupCalendar(calendarView: CalendarView, dateView: TextView){
        val weekAdapter = CalendarWeekAdapter()
        val colorScheme = ColorScheme().weekTextColor(Color.parseColor(StringDecoder.decode("")))
        weekAdapter.setColorScheme(colorScheme)
        calendarView.weekView.adapter = weekAdapter
        calendarView.a()
        calendarView.adapter.let { adapter ->
            val today = Date(System.currentTimeMillis())
            // startDate is today moved back twelve months, for example from a March date to March
            // of the previous year. Its day of month is then replaced by a.k for that moved time.
            val startDate = a.b(today).apply {
                add(Calendar.MONTH, -12)
                set(Calendar.DAY_OF_MONTH, a.k(time))
            }.time

            val endDate = a.b(today).apply {
                // Setting time to today makes the forward twelve-month shift start from today
                // itself.
                time = today
                add(Calendar.MONTH, 12)
                set(Calendar.DAY_OF_MONTH, a.k(time))
            }.time
            adapter.q(false)
                .C(true)
                .p(CalendarItemProvider())
                .t(startDate, endDate)
                .y(today, today)
                .w()
            scrollToDate(calendarView, today, dateView)
        }
    }

    private fun scrollToDate(calendarView: CalendarView, date: Date, dateView: TextView) {
        val adapter: CalendarAdapter = calendarView.adapter
        // 滚动到某个日期
        ThreadUtils.post {
            val targetDatePosition: Int = adapter.m(date)
            // The position from m is clamped into the adapter's range. For example, -1 becomes 0,
            // and 30 with 25 items becomes 24.
            val scrollPosition: Int = Math.min(Math.max(targetDatePosition, 0), adapter.itemCount - 1)
            calendarView.layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
            // The header is set directly here, since a jump made with scrollToPositionWithOffset
            // does not pass through the idle scroll-state callback.
            dateView.text = h.b(date.time, StringDecoder.decode(""))
        }
    }
}
