/*
 * Wraps an inflated line chart in a FrameLayout and fills it from callers. Every constructor ends
 * in inflateBinding, which inflates the layout into this view and configures the chart once.
 * setChartData picks the x-axis label formatter by uiType, stores timeMillis, loads and redraws
 * the data and writes the period caption. setSummary writes the average and total texts and draws
 * a dashed line at the average. The day formatter reads the stored timeMillis whenever labels are
 * drawn, so it follows the last setChartData call.
 */
package com.xm.bk.chart.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.chart.databinding.ChartReportShareExpenseLineBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper
import unnamed.DateRangeHelper
import unnamed.ScatterChartRenderer

class ReportLineChartLayout : FrameLayout {
    private lateinit var binding: ChartReportShareExpenseLineBinding
    /**
     * Starts at the period start of the current date and is replaced by each setChartData call;
     * only dayLabelFormatter reads it.
     */
    private var timeMillis = CalendarUtils.getPeriodStartMillis(Date())

    constructor(context: Context) : super(context) {
        // Kotlin runs every property initializer before a secondary constructor body, so
        // dayLabelFormatter already exists when configureChart reads it.
        inflateBinding()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        inflateBinding()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        inflateBinding()
    }

    private fun addLimitLine(limit: Float) {
        // Clearing first keeps a single limit line however often setSummary is called.
        binding.lineChart.axisLeft.removeAllLimitLines()
        val limitLine = LimitLine(limit, "")
        limitLine.lineWidth = 0.5f
        // Dashes and gaps of equal length 10, with no phase offset.
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
        limitLine.textSize = 11f
        limitLine.lineColor = Color.parseColor(StringDecoder.decode(""))
        binding.lineChart.axisLeft.addLimitLine(limitLine)
    }

    private fun inflateBinding() {
        binding = ChartReportShareExpenseLineBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        configureChart()
    }

    private fun configureChart() {
        val chart = binding.lineChart
        // Replaces the chart's default data renderer, so the data sets are drawn through
        // ScatterChartRenderer.
        chart.renderer =
            ScatterChartRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.setScaleEnabled(false)

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled =
            false
        chart.description.isEnabled = false

        // disable marker
        chart.setDrawMarkers(false)

        // close touch event
        chart.setTouchEnabled(false)

        // set extra offsets
        chart.extraTopOffset = 64f
        chart.extraBottomOffset = 18f

        chart.axisLeft.apply {
            axisMinimum = 0f
            // True forces exactly four evenly spaced labels from the 0 minimum to the axis
            // maximum.
            setLabelCount(
                4,
                true
            )
            textSize = 11f
            textColor =
                Color.parseColor(StringDecoder.decode(""))

            setDrawAxisLine(
                false
            )
            gridColor =
                Color.parseColor(StringDecoder.decode(""))

            setGridLineWidth(1f)
        }

        chart.xAxis.apply {
            // X values start at 1, so value 1 maps to the period's first day in dayLabelFormatter
            // and to labels[1] in ArrayLabelFormatter.
            axisMinimum = 1f
            setLabelCount(
                7,
                true
            )
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 11f
            textColor =
                Color.parseColor(StringDecoder.decode(""))
            setDrawAxisLine(true)
            axisLineColor =
                Color.parseColor(StringDecoder.decode(""))
            setValueFormatter(
                dayLabelFormatter
            )
        }
    }

    // day labels count on from the period's start day and wrap past the month's end
    private var dayLabelFormatter: ValueFormatter =
        object : ValueFormatter() {
            private val calendar = Calendar.getInstance()
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val start = CalendarUtils.getStartDay()
                calendar.timeInMillis = timeMillis
                // The month length comes from the stored timeMillis, not from today's date.
                val actualMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Example: start day 25 in a 31-day month gives 25 for value 1, 31 for value 7,
                // and 1 for value 8, since 32 exceeds the maximum by 1.
                val n = start + value.toInt() - 1
                return if (n <= actualMax) {
                    n.toString()
                } else {
                    (n - actualMax).toString()
                }
            }
        }

    private var arrayLabelFormatter: ArrayLabelFormatter =
        ArrayLabelFormatter()

    fun setChartData(uiType: Int, timeMillis: Long, data: LineData) {
        // Both branches reset the label count, so each call leaves seven forced labels and the
        // formatter matching its uiType.
        if (uiType == BillTypes.FIRST) {
            binding.lineChart.xAxis.apply {
                setLabelCount(
                    7,
                    true
                )
                setValueFormatter(
                    arrayLabelFormatter
                )
            }
        } else {
            binding.lineChart.xAxis.apply {
                setLabelCount(
                    7,
                    true
                )
                setValueFormatter(
                    dayLabelFormatter
                )
            }
        }

        // Stored before setData and invalidate, so the redraw formats day labels against the new
        // period.
        this.timeMillis = timeMillis
        binding.lineChart.setData(data)
        binding.lineChart.invalidate()

        // SECOND captions with DateRangeHelper.getMonthNumber; every other uiType uses
        // ChartPeriodHelper.getWeekOfYear.
        if (uiType == BillTypes.SECOND) {
            val week = DateRangeHelper.getMonthNumber(timeMillis)
            binding.totalDateText.text = "${week}${StringDecoder.decode("")}"
        } else {
            val month = ChartPeriodHelper.getWeekOfYear(timeMillis)
            binding.totalDateText.text = "${month}${StringDecoder.decode("")}"
        }
    }

    fun setSummary(summary: Pair<BigDecimal, BigDecimal>) {
        binding.averageOfDayText.setAmountText(decimalFormat.format(summary.first))
        // The line sits at summary.first rounded to two decimals half up, e.g. 12.345 becomes
        // 12.35, then converted to Float.
        addLimitLine(summary.first.divide(BigDecimal(1.0), 2, RoundingMode.HALF_UP).toFloat())
        binding.averageOfDayText.text =
            "${StringDecoder.decode("")}${decimalFormat.format(summary.first)}"
        binding.totalText.text = decimalFormat.format(summary.second)
    }

    class ArrayLabelFormatter : ValueFormatter() {
        /**
         * Index 0 is an empty entry, so x values 1 through 7 take the next seven entries.
         */
        private val labels = arrayOf(
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // toInt truncates, so 2.9 reads labels[2]; values outside the array fall back to the
            // Float text, e.g. 8f gives "8.0".
            return labels.getOrNull(value.toInt()) ?: value.toString()
        }
    }
}
