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
import unnamed.o0O0o000
import unnamed.xj

class ReportLineChartLayout : FrameLayout {
    private lateinit var binding: ChartReportShareExpenseLineBinding
    private var timeMillis = CalendarUtils.getPeriodStartMillis(Date())

    constructor(context: Context) : super(context) {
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
        binding.lineChart.axisLeft.oo00oooO()
        val ll1 = LimitLine(limit, "")
        ll1.ooOOOOO0(0.5f)
        ll1.oOooo0o0(10f, 10f, 0f)
        ll1.oOooOoOo(LimitLine.LimitLabelPosition.LEFT_TOP)
        ll1.o00o0o00(11f)
        ll1.oOo00ooO(Color.parseColor(StringDecoder.decode("")))
        binding.lineChart.axisLeft.oOooo0o0(ll1)
    }

    private fun inflateBinding() {
        binding = ChartReportShareExpenseLineBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        configureChart()
    }

    private fun configureChart() {
        val chart = binding.lineChart
        chart.renderer =
            xj(chart, chart.animator, chart.viewPortHandler)
        chart.setScaleEnabled(false)

        chart.axisRight.oO0oo00o(false)
        chart.legend.oO0oo00o(
            false
        )
        chart.description.oO0oo00o(false)

        // disable marker
        chart.setDrawMarkers(false)

        // close touch event
        chart.setTouchEnabled(false)

        // set extra offsets
        chart.extraTopOffset = 64f
        chart.extraBottomOffset = 18f

        chart.axisLeft.apply {
            oOOoOO00(0f)
            oOOoOoo(
                4,
                true
            )
            o00o0o00(11f)
            o000O00O(
                Color.parseColor(StringDecoder.decode(""))
            )

            oOOoo00o(
                false
            )
            oO0o0O00(
                Color.parseColor(StringDecoder.decode(""))
            )

            o0Oo0oo0(1f)
        }

        chart.xAxis.apply {
            oOOoOO00(1f)
            oOOoOoo(
                7,
                true
            )
            OooO0OO(false)
            o0Ooooo0(XAxis.XAxisPosition.BOTTOM)
            o00o0o00(11f)
            o000O00O(
                Color.parseColor(StringDecoder.decode(""))
            )
            oOOoo00o(true)
            oO0O0Ooo(
                Color.parseColor(StringDecoder.decode(""))
            )
            oO0ooooo(
                dayLabelFormatter
            )
        }
    }

    // day labels count on from the period's start day and wrap past the month's end
    private var dayLabelFormatter: o0O0o000 =
        object : o0O0o000() {
            private val calendar = Calendar.getInstance()
            override fun o0ooOOOO(value: Float, axis: AxisBase?): String {
                val start = CalendarUtils.getStartDay()
                calendar.timeInMillis = timeMillis
                val actualMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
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
        if (uiType == BillTypes.CONSTANTS.first) {
            binding.lineChart.xAxis.apply {
                oOOoOoo(
                    7,
                    true
                )
                oO0ooooo(
                    arrayLabelFormatter
                )
            }
        } else {
            binding.lineChart.xAxis.apply {
                oOOoOoo(
                    7,
                    true
                )
                oO0ooooo(
                    dayLabelFormatter
                )
            }
        }

        this.timeMillis = timeMillis
        binding.lineChart.setData(data)
        binding.lineChart.invalidate()

        if (uiType == BillTypes.CONSTANTS.second) {
            val week = DateRangeHelper.weekOfYear(timeMillis)
            binding.totalDateText.text = "${week}${StringDecoder.decode("")}"
        } else {
            val month = ChartPeriodHelper.monthOfYear(timeMillis)
            binding.totalDateText.text = "${month}${StringDecoder.decode("")}"
        }
    }

    fun setSummary(summary: Pair<BigDecimal, BigDecimal>) {
        binding.averageOfDayText.setAmountText(amount = decimalFormat.format(summary.first))
        addLimitLine(summary.first.divide(BigDecimal(1.0), 2, RoundingMode.HALF_UP).toFloat())
        binding.averageOfDayText.text =
            "${StringDecoder.decode("")}${decimalFormat.format(summary.first)}"
        binding.totalText.text = decimalFormat.format(summary.second)
    }

    class ArrayLabelFormatter : o0O0o000() {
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

        override fun o0ooOOOO(value: Float, axis: AxisBase?): String {
            return labels.getOrNull(value.toInt()) ?: value.toString()
        }
    }
}
