/*
 * Shows a pie chart with a list beneath it; each list row repeats one slice's color swatch, label,
 * share of the total and amount. Every constructor runs initView, which inflates the binding,
 * configures the chart and attaches an adapter. setData gives the PieData to the chart, stores its
 * value sum, copies the first data set's entries and the data's colors into lists the adapter
 * shares, then refreshes the list. The adapter reads entries, colors and total by row position, so
 * setData fills all three before notifying.
 */
package com.xm.bk.chart.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.setCornerBackground
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.ChartReportSharePieBinding
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.PieChartRenderer

class ReportPieChartLayout : FrameLayout {

    private lateinit var binding: ChartReportSharePieBinding

    private lateinit var adapter: BaseQuickAdapter<Int, BaseViewHolder>

    /**
     * Backing list of the adapter, so the row count follows its size; entries is read at the same
     * position, so the two lists have to stay in step.
     */
    private val colors = mutableListOf<Int>()

    private val entries = mutableListOf<PieEntry>()

    /**
     * Sum of slice values from the last setData and the divisor for every row's percentage; it
     * starts at 1 until data arrives.
     */
    private var total = 1f

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun configureChart() {
        binding.pieChart.let {
            // Swaps in PieChartRenderer, built from the chart's own animator and viewport handler,
            // in place of the default renderer.
            it.renderer = PieChartRenderer(it, it.animator, it.viewPortHandler)

            it.legend.isEnabled = false
            it.description.isEnabled = false
            it.setDrawSliceText(false)
            // With touch off, slices cannot be tapped to highlight them or dragged to rotate the
            // chart.
            it.setTouchEnabled(false)
            //设置图表中的文字显示
            it.setEntryLabelColor(Color.parseColor(StringDecoder.decode("")))
            it.setEntryLabelTextSize(11f)
            //the color fill in the transparent hole
            it.setHoleColor(Color.WHITE)
            it.setTransparentCircleColor(Color.BLACK)
            it.setTransparentCircleAlpha(14)
            it.setDrawCenterText(false)
        }
    }

    private fun initView() {
        binding = ChartReportSharePieBinding.inflate(LayoutInflater.from(context), this, true)
        configureChart()

        adapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.chart_item_report_detail, colors) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.run {
                    // 颜色圆点
                    this.getView<View>(R.id.iv_color)
                        .setCornerBackground(colors[bindingAdapterPosition], "2", "2", "2", "2")

                    // 类型
                    setText(
                        R.id.tv_category,
                        entries[bindingAdapterPosition].label
                    )

                    // 占比
                    val amount = entries[bindingAdapterPosition].value.toDouble()
                    // The ratio is rounded HALF_UP to four decimals before it is scaled by 100;
                    // for example, amount 25 of total 80 gives 0.3125 and then 31.2500.
                    val ratio = BigDecimal(amount)
                        .divide(
                            BigDecimal(total.toDouble()),
                            4,
                            RoundingMode.HALF_UP
                        ).multiply(BigDecimal(100))
                    setText(R.id.tv_ratio, decimalFormat.format(ratio) + StringDecoder.decode(""))

                    // 金额
                    setText(R.id.tv_amount, decimalFormat.format(amount))
                }
            }
        }
        binding.categoryList.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The qualified name points to the layout's adapter field, not the RecyclerView's own
            // adapter property, which is in scope inside run.
            adapter = this@ReportPieChartLayout.adapter
        }
    }

    fun setData(pieData: PieData) {
        binding.pieChart.run {
            this.data = pieData
            invalidate()
        }
        entries.clear()
        // yValueSum is taken from the whole PieData, while only the first data set's entries are
        // listed below.
        this.total = pieData.yValueSum
        (pieData.dataSets[0] as PieDataSet).entries.forEach { entries.add(it) }

        colors.clear()
        // The chart data's colors become the adapter items, so row i gets colors[i] as its swatch
        // and entries[i] as its text.
        colors.addAll(pieData.colors.toList())
        // A full refresh is used because both backing lists were replaced outright.
        adapter.notifyDataSetChanged()
    }
}
