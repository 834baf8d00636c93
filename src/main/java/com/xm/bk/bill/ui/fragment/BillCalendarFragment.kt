/*
 * Shows one month of bill totals as a seven-column calendar grid and lets the user pick a day to
 * load that day's bills. Assigning a date through setDate asks the activity-scoped
 * BillCalendarViewModel for that month. Its monthBills LiveData feeds updateDays, which refills
 * the shared days list, chooses a default selection index and refreshes the adapter. Tapping a day
 * moves the isSelected flag, restyles the grid and asks the activity-scoped BillViewModel for
 * bills between that day's start and end. The grid can collapse or expand, with an arrow rotation
 * guarded by the animating flag.
 */
package com.xm.bk.bill.ui.fragment

import android.animation.Animator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.dpToPxInt
import com.tools.base.utils.ext.formatCompact
import com.tools.base.utils.ext.setCornerBackground
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillCalendarBinding
import com.xm.bk.bill.ui.viewmodel.BillCalendarViewModel
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.LogUtils2
import java.math.BigDecimal
import java.util.Date
import unnamed.AnalyticsReporter
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.DaySummary
import unnamed.DensityUtils3

@Route(path = "/bill/billCalendarFragment")
class BillCalendarFragment : AbstractFragment<FragmentBillCalendarBinding>() {

    /**
     * Assigned in initView and used by updateDays and onDayClick; reading it before initView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<DaySummary, BaseViewHolder>
    private var viewModel: BillCalendarViewModel? = null

    /**
     * Looked up on every access. A ViewModelProvider on the activity returns the same instance
     * while the activity lives, so this fragment shares it with anything else using that
     * activity's store.
     */
    private val billViewModel: BillViewModel
        get() = ViewModelProvider(requireActivity()).get(BillViewModel::class.java)

    /**
     * Index into days of the cell whose flag onDayClick clears on the next tap. updateDays resets
     * it, and it is -1 when the list has no current-month cell.
     */
    private var selectedPosition: Int = 0

    private var animating: Boolean = false

    /**
     * Handed to the adapter in initView and refilled in place by updateDays, so the adapter keeps
     * reading the same list object.
     */
    private val days: MutableList<DaySummary> = arrayListOf()

    /**
     * Cell height in pixels. It starts at 54 dp and is replaced in initView by the base_dp_54
     * dimension resource.
     */
    private var itemHeight = dpToPxInt(54)

    /**
     * Every assignment re-queries that month. Before initData sets viewModel, the safe call skips
     * the query, and initData then queries the stored date itself.
     */
    private var currentDate = Date()
        set(value) {
            field = value
            viewModel?.queryMonthBill(value)
        }

    init {
        // Evaluated on construction; the result is not kept.
        CalendarUtils.getPeriodStartDate(Date())
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. If monthBills
        // is null, no observer is added and the grid is never filled.
        viewModel = ViewModelProvider(requireActivity()).get(BillCalendarViewModel::class.java).apply {
            monthBills?.observe(this@BillCalendarFragment) { news ->
                updateDays(news)
            }
        }
        viewModel?.queryMonthBill(currentDate)
    }

    override fun initView() {
        itemHeight = requireContext().resources.getDimensionPixelSize(R.dimen.base_dp_54)

        adapter = object : BaseQuickAdapter<DaySummary, BaseViewHolder>(R.layout.item_bill_calendar, days) {

            private val zero = BigDecimal(0)

            // A 1 dp corner radius in pixels, turned into strings below because
            // setCornerBackground takes string radii.
            private val radius = DensityUtils3.dpToPx(1f)

            override fun convert(holder: BaseViewHolder, item: DaySummary) {
                // Forces every cell to itemHeight so all rows have the same height whatever text
                // they hold.
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    height = itemHeight
                }
                holder.setText(R.id.tv_day, item.dayOfMonth)
                holder.setText(R.id.tv_expense, StringDecoder.decode("") + item.expense.formatCompact())
                holder.setText(R.id.tv_income, StringDecoder.decode("") + item.income.formatCompact())

                // compareTo ignores scale, unlike equals, so 0.00 counts as zero and its label is
                // hidden.
                holder.setVisible(R.id.tv_expense, item.expense.compareTo(zero) > 0)
                holder.setVisible(R.id.tv_income, item.income.compareTo(zero) > 0)

                holder.setTextColor(R.id.tv_day, ContextCompat.getColor(requireContext(), if (item.isCurrentMonth) R.color.first else R.color.second))

                // Branch order matters: a cell that is both today and selected skips the first
                // branch and gets the selected style. The first and last branches give the amounts
                // rounded backgrounds, while the selected branch clears them to transparent.
                when {
                    item.isToday && !item.isSelected -> {
                        // 今天日期，且没选中状态
                        holder.itemView.setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"

                        )
                        holder.setTextColor(R.id.tv_day, Color.parseColor(StringDecoder.decode("")))
                        holder.setTextColor(R.id.tv_expense, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_expense).setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"
                        )
                        holder.setTextColor(R.id.tv_income, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_income).setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"
                        )
                    }
                    item.isSelected -> {
                        // 选中状态
                        holder.itemView.setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"

                        )
                        holder.setTextColor(R.id.tv_day, Color.parseColor(StringDecoder.decode("")))
                        holder.setTextColor(R.id.tv_expense, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_expense).setBackgroundColor(Color.TRANSPARENT)
                        holder.setTextColor(R.id.tv_income, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_income).setBackgroundColor(Color.TRANSPARENT)
                    }
                    else -> {
                        // View holders are recycled, so this branch must clear a background left
                        // behind by a today or selected cell.
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                        holder.setTextColor(R.id.tv_day, Color.parseColor(if (item.isCurrentMonth) StringDecoder.decode("") else StringDecoder.decode("")))
                        holder.setTextColor(R.id.tv_expense, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_expense).setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"
                        )
                        holder.setTextColor(R.id.tv_income, Color.parseColor(StringDecoder.decode("")))
                        holder.getView<TextView>(R.id.tv_income).setCornerBackground(
                            color = Color.parseColor(StringDecoder.decode("")),
                            tLRadius = "$radius",
                            tRRadius = "$radius",
                            bLRadius = "$radius",
                            bRRadius = "$radius"
                        )
                    }
                }
            }
        }

        binding.dayRecyclerView.apply {
            // Seven columns, so each row of the grid holds one week.
            layoutManager = GridLayoutManager(requireContext(), 7)
            adapter = this@BillCalendarFragment.adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            onDayClick(position)
        }

        initListeners()

    }

    private fun initListeners() {
        binding.expandLayout.setOnClickListener {
            onToggleClick(it)
        }
        // Reports the new expanded or collapsed state as an event, then flips the arrow.
        binding.dayRecyclerView.setOnCollapseListener { isExpand ->
            AnalyticsReporter.sendStatistics(StringDecoder.decode(""), elementName = StringDecoder.decode(if (isExpand) "" else ""))
            rotateArrow()
        }
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBillCalendarBinding {
        return FragmentBillCalendarBinding.inflate(inflater, parent, false)
    }


    /**
     * Re-runs the bill query for the selected day. It does nothing while days is empty or while
     * the index is past the end of the list.
     */
    fun reloadSelectedDay() {
        if (days.isNotEmpty()) {
            if (selectedPosition < days.size) {
                billViewModel.queryBillListByMonth(
                    startTime = DateUtils2.startOfDay(Date(days[selectedPosition].time)),
                    endTime = DateUtils2.endOfDay(Date(days[selectedPosition].time))
                )
            }
        }
    }

    private fun onDayClick(position: Int) {
        // Taps on cells outside the current month are ignored and leave the selection unchanged.
        if (!days[position].isCurrentMonth) {
            return
        }
        // Clears the old flag before setting the new one. If the same cell is tapped again, the
        // next line sets its flag back, so it stays selected.
        days[selectedPosition].isSelected = false
        days[position].isSelected = true
        selectedPosition = position

        binding.dayRecyclerView.setClickPosition(position)

        // A full refresh redraws both the old and the new cell with their updated styles.
        adapter.notifyDataSetChanged()

        // Nothing is returned here. The result goes through the shared BillViewModel, not into
        // this grid.
        billViewModel.queryBillListByMonth(
            startTime = DateUtils2.startOfDay(Date(days[position].time)),
            endTime = DateUtils2.endOfDay(Date(days[position].time))
        )
    }

    private fun updateDays(list: List<DaySummary>) {
        days.clear()
        days.addAll(list)
        // Picks the default selection: today's index wins wherever it appears, otherwise the first
        // current-month cell. Example: if cells 0-2 are not in the month and today is cell 17, i
        // becomes 3 at index 3 and then 17. For a month without today it stays 3.
        var i = -1
        days.forEachIndexed { index: Int, daySummary: DaySummary ->
            if (daySummary.isToday) {
                i = index
            }
            if (i == -1 && daySummary.isCurrentMonth) {
                i = index
            }
        }
        // Only the index is stored here; no cell's isSelected flag is changed.
        selectedPosition = i
        adapter.notifyDataSetChanged()

        // The recycler view receives the same list object as the adapter.
        binding.dayRecyclerView.setItems(days)

        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + binding.dayRecyclerView.height)
    }

    private fun rotateArrow() {
        // While a rotation is running, further calls return early, so overlapping rotations are
        // never started.
        if (animating) {
            return
        }
        // rotationBy adds 180 degrees to the current angle over 100 ms, so each finished call
        // turns the arrow half a turn.
        binding.expandImage.animate().rotationBy(180f).setDuration(100).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                animating = false
            }

            override fun onAnimationCancel(animation: Animator?) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        }).start()
    }

    /**
     * Delegates to the recycler view's own reset and leaves this fragment's days and selection as
     * they are.
     */
    fun refreshCalendar() {
        binding.dayRecyclerView.reset()
    }

    /**
     * Goes through the currentDate setter, so it also starts the month query.
     */
    fun setDate(date: Date) {
        currentDate = date
    }

    @SensorsDataInstrumented
    private fun onToggleClick(view: View) {
        // The arrow is not rotated here; that happens in the collapse listener set in
        // initListeners.
        binding.dayRecyclerView.toggle()
        // Reports the click to the analytics SDK, matching the SensorsDataInstrumented annotation
        // on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
