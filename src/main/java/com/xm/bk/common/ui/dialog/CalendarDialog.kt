/*
 * Shows a date picker anchored to the bottom of the screen and passes the chosen day to
 * onDateSelected when the user confirms. onCreate wires up the views. setupCalendar gives the
 * library CalendarView its month range and selects today. postScrollToDate then scrolls to today
 * on the main thread. The chosen day is held in one Ref.ObjectRef, shared by the confirm button,
 * the back-to-today button and SelectedDateListener. A scroll listener keeps the header date text
 * matched to the first visible month.
 */
package com.xm.bk.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.calendarpicker.core.CalendarAdapter
import com.github.gzuliyujiang.calendarpicker.core.CalendarView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.github.gzuliyujiang.calendarpicker.core.OnDateSelectedListener
import com.github.gzuliyujiang.calendarpicker.core.TimeUtils
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.common.R
import com.xm.bk.common.ui.dialog.calendar.CalendarWeekAdapter
import com.xm.bk.common.ui.dialog.calendar.CustomMonthViewFactory
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * A non-empty title replaces the header date and the back-to-today control with that title.
 * limitRange picks between a span of months around today and a single month.
 */
class CalendarDialog(
    context: Context,
    private val title: String = "",
    private val limitRange: Boolean = true,
    private val onDateSelected: (Date) -> Unit
) : Dialog(context, R.style.BKDialog) {

    init {
        setContentView(R.layout.dialog_calendar_bottom_layout)
    }

    /**
     * The window is made full width and content height, gravity is set to the bottom with a slide
     * animation, and attributes is reassigned so the changed params take effect.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setWindowAnimations(R.style.bk_common_animation_dialog)
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val today = Date(System.currentTimeMillis())
        // One mutable holder is shared by the click lambdas and SelectedDateListener. It starts at
        // today, so confirming without tapping a day returns today.
        val selectedDate = Ref.ObjectRef<Date>()
        selectedDate.element = today

        val calendarView = requireViewById<CalendarView>(R.id.calendar_view)
        val dateView = requireViewById<TextView>(R.id.tv_date)
        val titleView = requireViewById<TextView>(R.id.tv_title)

        // forceUpdate is true only for this first setup, so pager snapping is enabled once;
        // back-to-today passes false.
        setupCalendar(calendarView, dateView, true)

        dateView.text = TimeUtils.dateText(today.time, StringDecoder.decode(""))
        dateView.setOnClickListener {
            this@CalendarDialog.dismiss()
        }

        requireViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this@CalendarDialog.dismiss()
        }

        requireViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onDateSelected(selectedDate.element)
            this@CalendarDialog.dismiss()
        }

        val backToday = requireViewById<TextView>(R.id.tv_back_today)
        backToday.setOnClickListener {
            // This resets to the today captured when onCreate ran, not to a fresh time. The body
            // views are cleared before setup runs again, so the months are rebuilt.
            selectedDate.element = today
            calendarView.bodyView.removeAllViews()
            setupCalendar(calendarView, dateView, false)
        }

        calendarView.bodyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The header updates only once scrolling settles. It shows the month of the first
                // visible item, not the selected day.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val date: Date = calendarView.adapter.getDateValue(position)
                    val title: String = TimeUtils.dateText(date.time, StringDecoder.decode(""))
                    dateView.text = title
                    LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + calendarView.adapter.getItemCount())
                }
            }
        })

        // These calls come after setupCalendar, which set notify(false). The listener is attached
        // last, so the rebuild in setupCalendar does not change selectedDate.
        calendarView.adapter.notify(true)
        calendarView.adapter.single(true)
        calendarView.adapter.setOnCalendarSelectedListener(SelectedDateListener(selectedDate))

        // INVISIBLE keeps the space that the date and back-to-today views take in the layout,
        // while the date icon is removed entirely.
        if (title.isNotEmpty()) {
            titleView.text = title
            dateView.visibility = View.INVISIBLE
            backToday.visibility = View.INVISIBLE
            titleView.setVisible()
            requireViewById<View>(R.id.iv_date).setGone()
        }
    }

    private fun setupCalendar(calendarView: CalendarView, dateView: TextView, forceUpdate: Boolean) {
        val weekAdapter = CalendarWeekAdapter()
        val scheme = ColorScheme().weekTextColor(Color.parseColor(StringDecoder.decode("")))
        weekAdapter.setColorScheme(scheme)
        calendarView.weekView.adapter = weekAdapter
        val adapter: CalendarAdapter = calendarView.adapter

        val today = Date(System.currentTimeMillis())
        // The start moves back 12 months and then to the last day of that month. If today is
        // mid-March in year Y, the start is 31 March Y-1 and the end is 31 March Y+1.
        val start = DateUtils.calendar(today)
        start.add(Calendar.MONTH, -12)
        start.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(start.time))
        var startTime = start.time
        val calendarEnd = DateUtils.calendar(today)
        calendarEnd.time = today
        calendarEnd.add(Calendar.MONTH, 12)
        calendarEnd.set(Calendar.DAY_OF_MONTH, DateUtils.maxDaysOfMonth(calendarEnd.time))
        var endTime = calendarEnd.time
        // With limitRange, the full span is kept. Without it, both ends collapse to the current
        // instant.
        if (limitRange) {
            if (forceUpdate) {
                calendarView.enablePagerSnap()
            }
        } else {
            // Only the current month is shown (range() sets the months; its days all stay selectable)
            startTime = Date()
            endTime = Date()
        }

        // Mode, view factory, range and selection are all set before refresh(), so a single
        // rebuild applies them together.
        adapter.notify(false)
        adapter.single(true)
        adapter.itemViewProvider(CustomMonthViewFactory())
        adapter.range(startTime, endTime)
        adapter.select(today, today)
        adapter.refresh()

        postScrollToDate(calendarView, today, dateView)
    }


    /**
     * Only single selections update the shared date; range callbacks are ignored because the
     * adapter is in single mode.
     */
    class SelectedDateListener(private val selectedRef: Ref.ObjectRef<Date>) : OnDateSelectedListener {
        override fun onRangeSelected(startDate: Date, endDate: Date) {
        }

        override fun onSingleSelected(date: Date) {
            selectedRef.element = date
        }
    }

    /**
     * Posting to the main thread lets the scroll run after the adapter refresh. The position is
     * clamped, so a negative lookup such as -1 becomes 0 and no index goes past the last month.
     */
    private fun postScrollToDate(calendarView: CalendarView, date: Date, dateView: TextView) {
        val adapter =
            calendarView.adapter
        AsyncRunner.runOnMain {
            val position: Int = Math.min(
                Math.max(adapter.getDatePosition(date), 0), adapter.itemCount - 1
            )
            calendarView.layoutManager
                .scrollToPositionWithOffset(position, 0)
            dateView.setText(TimeUtils.dateText(date.time, StringDecoder.decode("")))
        }
    }
}
