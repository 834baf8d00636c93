/*
 * Draws a two-row bar chart from one list of time buckets, with positive values rising in the
 * upper RecyclerView and negative values hanging in the lower one. The layout inflates its binding
 * and builds both adapters when constructed, and setData then hands the same list to each row.
 * Each row's adapter draws only the bars on its side of zero and hides the rest, so columns line
 * up across rows. Bar heights are scaled against the maximum passed to setData, and only the last
 * column is opaque and shows the change from the column before it.
 */
package com.xm.bk.chart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.utils.ext.formatCompact
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.ChartReportShareBarLineBinding
import com.xm.bk.chart.vm.ReportDetailViewModel.TimeValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import unnamed.BillTypes
import unnamed.ChartPeriodHelper
import unnamed.DensityUtils3

class ReportBarChartLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    /**
     * Holds rvBar (upper row), rvNegative (lower row) and tvBarTitle, and is set in initView
     * before either adapter is built.
     */
    private lateinit var binding: ChartReportShareBarLineBinding
    private lateinit var positiveAdapter: BaseQuickAdapter<TimeValue, BaseViewHolder>
    private lateinit var negativeAdapter: BaseQuickAdapter<TimeValue, BaseViewHolder>
    /**
     * Chooses the x label: a month number when equal to BillTypes.SECOND, otherwise a week of the
     * year.
     */
    private var dateType = 0
    /**
     * Zero, the dividing line between the two rows and the reference for the trend direction.
     */
    private val baseline = BigDecimal(0)
    /**
     * Divisor for every bar height, replaced by the first value of the pair given to setData.
     */
    private var maxValue = BigDecimal(1)
    /**
     * Pixel height of a bar whose value equals maxValue, set from 160dp in initView.
     */
    private var maxBarHeight = 0

    private fun setupPositiveAdapter() {
        positiveAdapter = object : BaseQuickAdapter<TimeValue, BaseViewHolder>(R.layout.chart_item_report_detail_bar) {
            // Shared across all binds of this adapter, so each bind must set timeInMillis before
            // reading fields.
            private val calendar = Calendar.getInstance()

            override fun convert(holder: BaseViewHolder, item: TimeValue) {
                // 1. 设置布局宽度
                holder.itemView.layoutParams.apply {
                    // Each column gets an equal share of rvBar's width, for example 720 px over 6
                    // items gives 120 px, and integer division drops any remainder.
                    width = binding.rvBar.width / data.size
                }

                // The position, rather than the item parameter, is used so neighbouring items can
                // be looked up for the trend and the year change.
                val currentPosition = holder.bindingAdapterPosition
                holder.setText(R.id.tv_amount, data[currentPosition].value.formatCompact())

                // 2. 处理最后一项特殊样式
                val isLastItem = currentPosition == data.lastIndex
                // Only the last column is fully opaque and shows a trend, while earlier columns
                // are drawn at half opacity.
                if (isLastItem) {
                    holder.getView<View>(R.id.bar).alpha = 1f
                    holder.setVisible(R.id.iv_trend, true)
                    holder.setVisible(R.id.tv_trend, true)

                    // 计算涨跌趋势
                    val currentAmount = data[currentPosition].value
                    // With a single item there is no previous value, so the change equals the
                    // item's own value.
                    val prevAmount = if (currentPosition - 1 >= 0) data[currentPosition - 1].value else BigDecimal(0)
                    val diff = currentAmount - prevAmount

                    when {
                        diff > baseline -> {
                            holder.setTextColor(R.id.tv_trend, ContextCompat.getColor(context, R.color.color_up))
                            holder.setImageResource(R.id.iv_trend, R.drawable.chart_icon_up)
                        }
                        diff < baseline -> {
                            holder.setTextColor(R.id.tv_trend, ContextCompat.getColor(context, R.color.color_down))
                            holder.setImageResource(R.id.iv_trend, R.drawable.chart_icon_down)
                        }
                        else -> {
                            holder.setGone(R.id.iv_trend, true)
                            holder.setGone(R.id.tv_trend, true)
                        }
                    }
                    // The text is always the magnitude, for example 300 after 500 gives 200, and
                    // the sign shows only through the colour and icon chosen above.
                    holder.setText(R.id.tv_trend, diff.abs().formatCompact())
                } else {
                    holder.getView<View>(R.id.bar).alpha = 0.5f
                    holder.setGone(R.id.iv_trend, true)
                    holder.setGone(R.id.tv_trend, true)
                }

                // 3. 处理柱状图高度（根据值正负）
                if (data[currentPosition].value <= baseline) {
                    // 非正值隐藏
                    holder.setGone(R.id.iv_trend, true)
                    // Together with the line above, this overrides the trend views set for the
                    // last item, so a last item at or below zero shows its trend only in the lower
                    // row.
                    holder.setGone(R.id.tv_trend, true)
                    holder.setGone(R.id.tv_amount, true)
                    holder.setGone(R.id.bar, true)
                } else {
                    // 正值设置高度
                    holder.getView<View>(R.id.bar).updateLayoutParams<LinearLayout.LayoutParams> {
                        // Height is value × maxBarHeight ÷ maxValue, rounded to two decimals and
                        // then truncated, for example 250 × 480 ÷ 1000 gives 120 px.
                        height = data[currentPosition].value
                            .multiply(BigDecimal(maxBarHeight))
                            .abs()
                            .divide(maxValue, 2, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }

                // 4. 设置X轴标签
                calendar.timeInMillis = data[currentPosition].startTime
                // Calendar.MONTH is zero-based, so adding one gives month numbers 1 to 12.
                val timeFormat = if (dateType == BillTypes.SECOND) {
                    (calendar.get(Calendar.MONTH) + 1).toString()
                } else {
                    ChartPeriodHelper.getWeekOfYear(calendar.timeInMillis).toString()
                }

                // Zero and positive items carry their label in this row, while negative items move
                // it to the tv_x_negative slot below the column.
                if (data[currentPosition].value >= baseline) {
                    // 正值区域显示时间
                    holder.setText(R.id.tv_x_positive, timeFormat)
                    holder.setGone(R.id.tv_x_negative, true)
                    holder.setVisible(R.id.tv_x_positive, true)
                } else {
                    // 负值在下方显示时间
                    holder.setVisible(R.id.tv_x_positive, false)
                    holder.setVisible(R.id.tv_x_negative, true)
                    holder.setText(R.id.tv_x_negative, timeFormat)
                }

                // 5. 处理年份显示
                val currentYear = calendar.get(Calendar.YEAR)
                // This moves the shared calendar to the next item, and only the year read here is
                // used afterwards.
                val nextYear = if ((currentPosition + 1) < data.size) {
                    calendar.timeInMillis = data[currentPosition + 1].startTime
                    calendar.get(Calendar.YEAR)
                } else {
                    currentYear
                }

                // A year label goes under the last negative column of a year, for example a
                // December 2023 value of -50 followed by January 2024 shows 2023.
                val shouldShowYear = currentYear != nextYear && data[currentPosition].value < baseline
                if (shouldShowYear) {
                    holder.setText(R.id.tv_x_positive_year, currentYear.toString())
                    holder.setVisible(R.id.tv_x_positive_year, true)
                } else {
                    holder.setGone(R.id.tv_x_positive_year, true)
                }
            }
        }

        binding.rvBar.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = positiveAdapter
        }
    }

    /**
     * Runs after baseline and maxValue are initialised, because they are declared above this
     * block.
     */
    init {
        initView()
    }

    /**
     * The binding must exist before the adapters are set up, because both attach themselves to its
     * RecyclerViews.
     */
    private fun initView() {
        maxBarHeight = DensityUtils3.dpToPx(160f)
        binding = ChartReportShareBarLineBinding.inflate(LayoutInflater.from(context), this, true)
        // 设置适配器
        setupPositiveAdapter()
        setupNegativeAdapter()
    }

    private fun setupNegativeAdapter() {
        // Mirrors the upper adapter, but only negative values draw a bar, and its heights use the
        // absolute value.
        negativeAdapter = object : BaseQuickAdapter<TimeValue, BaseViewHolder>(R.layout.chart_item_report_detail_bar_negative) {
            private val calendar = Calendar.getInstance()

            override fun convert(holder: BaseViewHolder, item: TimeValue) {
                // 1. 设置布局宽度（动态计算）
                holder.itemView.layoutParams.apply {
                    // Uses rvBar's width, not rvNegative's, so columns in both rows have the same
                    // width and stay aligned.
                    width = binding.rvBar.width / data.size
                }

                val currentPosition = holder.bindingAdapterPosition
                holder.setText(R.id.tv_amount, data[currentPosition].value.formatCompact())

                // 2. 处理最后一项趋势显示
                val isLastItem = currentPosition == data.lastIndex
                if (isLastItem) {
                    holder.getView<View>(R.id.bar).alpha = 1f
                    holder.setVisible(R.id.iv_trend, true)
                    holder.setVisible(R.id.tv_trend, true)

                    // 计算趋势差值
                    val currentAmount = data[currentPosition].value
                    val prevAmount = if (currentPosition - 1 >= 0) data[currentPosition - 1].value else BigDecimal(0)
                    val trendDiff = currentAmount - prevAmount

                    // 根据趋势方向设置样式
                    when {
                        trendDiff > baseline -> {
                            // 上涨趋势
                            holder.setTextColor(R.id.tv_trend, ContextCompat.getColor(context, R.color.color_up))
                            holder.setImageResource(R.id.iv_trend, R.drawable.chart_icon_up)
                        }
                        trendDiff < baseline -> {
                            // 下跌趋势
                            holder.setTextColor(R.id.tv_trend, ContextCompat.getColor(context, R.color.color_down))
                            holder.setImageResource(R.id.iv_trend, R.drawable.chart_icon_down)
                        }
                        else -> {
                            // 无变化则隐藏
                            holder.setGone(R.id.iv_trend, true)
                            holder.setGone(R.id.tv_trend, true)
                        }
                    }
                    // 显示绝对值差值
                    holder.setText(R.id.tv_trend, trendDiff.abs().formatCompact())
                } else {
                    holder.getView<View>(R.id.bar).alpha = 0.5f
                    holder.setGone(R.id.iv_trend, true)
                    holder.setGone(R.id.tv_trend, true)
                }

                // 3. 处理柱状图高度
                // 显示逻辑：仅负值显示
                val isNegative = data[currentPosition].value < baseline
                // Zero is hidden here as well as in the upper row, so a zero item has no bar in
                // either row and keeps only its x label above.
                if (!isNegative) {
                    // 非负值隐藏
                    holder.setGone(R.id.iv_trend, true)
                    holder.setGone(R.id.tv_trend, true)
                    holder.setGone(R.id.tv_amount, true)
                    holder.setGone(R.id.bar, true)
                } else {
                    // 负值设置高度（使用绝对值）
                    holder.getView<View>(R.id.bar).updateLayoutParams<LinearLayout.LayoutParams> {
                        // For example -300 with maxValue 1000 and maxBarHeight 480 gives 144 px,
                        // on the same scale as the upper bars.
                        height = data[currentPosition].value.abs()
                            .multiply(BigDecimal(maxBarHeight))
                            .divide(maxValue, 2, RoundingMode.HALF_UP)
                            .toInt()
                    }
                }

                // 4. 处理年份显示（仅负值区域）
                val currentDate = calendar.apply { timeInMillis = data[currentPosition].startTime }
                // apply returns the shared calendar itself, so currentDate changes when the next
                // item's time is set below.
                val currentYear = currentDate.get(Calendar.YEAR)

                val nextYear = if ((currentPosition + 1) < data.size) {
                    calendar.timeInMillis = data[currentPosition + 1].startTime
                    calendar.get(Calendar.YEAR)
                } else {
                    currentYear
                }

                // 当年份变化且当前为非负值时显示
                val shouldShowYear = currentYear != nextYear && data[currentPosition].value >= baseline
                // This is the complement of the upper row's rule, which covers negative items, so
                // while both rows are visible each year change gets its label in exactly one row.
                if (shouldShowYear) {
                    holder.setVisible(R.id.tv_x_negative, true)
                    holder.setText(R.id.tv_x_negative, currentYear.toString())
                } else {
                    holder.setGone(R.id.tv_x_negative, true)
                }
            }
        }


        binding.rvNegative.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = negativeAdapter
        }

    }

    /**
     * The pair's first value is the scaling maximum and its second is the list shown in both rows,
     * and dateType is stored before any binding reads it.
     */
    fun setData(dateType: Int, data: Pair<BigDecimal, List<TimeValue>>) {
        this.dateType = dateType
        maxValue = data.first
        // The upper row always gets the list, because it also carries the x labels of non-negative
        // items.
        positiveAdapter.setList(data.second)
        // 如果没有负值
        if (data.second.none { it.value < baseline })
        // 隐藏负值区域
        {
            // With no negative item the lower row is hidden, and its adapter is not given the new
            // list.
            binding.rvNegative.setGone()
        } else {
            // 如果没有正值
            if (data.second.none { it.value > baseline }) {
                // When at least one value is negative and none is positive, the upper row shrinks
                // to 51dp so it holds little more than labels, and the lower row moves 32dp down.
                binding.rvBar.layoutParams.let {
                    it.height = DensityUtils3.dpToPx(51f)
                    binding.rvBar.layoutParams = it
                }
                binding.rvNegative.layoutParams.let {
                    // Assumes rvNegative's parent supplies margin layout params, and the cast
                    // throws otherwise.
                    it as ViewGroup.MarginLayoutParams
                    it.topMargin = DensityUtils3.dpToPx(32f)
                    binding.rvNegative.layoutParams = it
                }
            }

            binding.rvNegative.setVisible()
            negativeAdapter.setList(data.second)
        }
    }

    /**
     * Sets the heading text shown with the chart.
     */
    fun setTitle(title: String) {
        binding.tvBarTitle.text = title
    }
}
