/*
 * Shows statistics for one bill category type: a line chart of amounts over a week, month or year,
 * a pie chart of category shares, header total and average, and a list of category rows.
 * ChartViewModel holds the state (range type, start and end times, level, loading) and exposes
 * LiveData. initData registers observers so each emission redraws its view, while the click
 * handlers in bindListeners mostly call view model methods and restyle tabs. chartType is read
 * from the arguments in onAttach before it is passed to the view model, and the lateinit adapter
 * is first assigned by loadBills in initView, which bindBills relies on.
 */
package com.xm.bk.chart.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.noober.background.view.BLTextView
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.dpToPxInt
import com.tools.base.utils.ext.formatTwoDecimals
import com.obraren.tool.base.ext.gone
import com.tools.base.utils.ext.setGradientBackground
import com.obraren.tool.base.ext.visible
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.FragmentChartInnerBinding
import com.xm.bk.chart.ui.activity.ClassifyBillDetailActivity
import com.xm.bk.chart.ui.adapter.ClassifyBillAdapter
import com.xm.bk.chart.ui.view.CustomMarkerView
import com.xm.bk.chart.vm.ChartViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.base.ext.onSafeClick
import com.obraren.tool.base.ext.setShapeBackground
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.CategoryStatItem
import unnamed.ChartPeriodHelper
import unnamed.DateUtils2
import unnamed.PieChartRenderer
import unnamed.ScatterChartRenderer
import unnamed.BillCategoryType
import unnamed.AnalyticsReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

class ChartInnerFragment : AbstractFragment<FragmentChartInnerBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so each instance, one per chart type, keeps its own
     * range, level and data.
     */
    private val viewModel: ChartViewModel by viewModels()
    /**
     * Replaced on every loadBills call; bindBills always writes into whichever adapter was created
     * last.
     */
    private lateinit var adapter: ClassifyBillAdapter
    /**
     * Last total emitted by the view model, kept so the pie center text can be restored when a
     * slice is deselected.
     */
    private var total: BigDecimal = BigDecimal.ZERO
    /**
     * Captured once when the fragment is constructed; refreshHeader compares the week's start year
     * against it to decide whether the week label needs a year prefix.
     */
    private val currentYear = Calendar.getInstance()[Calendar.YEAR]
    /**
     * Default until onAttach overwrites it from the arguments bundle.
     */
    private var chartType = BillCategoryType.defaultType()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so chartType is set before initView and initData call getTypeName or
        // pass it to the view model.
        arguments?.let { bundle ->
            chartType = bundle.getInt(ARG_KEY)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChartInnerBinding {
        return FragmentChartInnerBinding.inflate(inflater)
    }

    override fun initView() {
        // Hides the period switch when periods are disabled; the bus observer in initData can show
        // it again later.
        if (!CalendarUtils.isPeriodEnabled()) {
            binding.tvClassifyChange.gone()
        }
        // Charts are configured before any data arrives, so the first LineData and PieData use the
        // custom renderers and axes.
        setupLineChart()
        setupPieChart()
        // Installs the category-mode adapter (false) so list emissions have a target before the
        // label tab is ever chosen.
        loadBills(false)
        bindListeners()
    }

    override fun initData() {
        // Monthly (SECOND) is the initial range, matching the dayFormatter and seven labels set up
        // in setupLineChart.
        viewModel.setSelectedTab(chartType)
        viewModel.selectRangeType(BillTypes.SECOND)
        observeData()
        // The total feeds both the pie center text and the header amount, and is cached in total
        // for onNothingSelected.
        viewModel.total.observe(viewLifecycleOwner){
            total = it
            showCenterText(StringDecoder.decode("") + getTypeName(), decimalFormat.format(total))
            binding.tvTotal.setAmountText(decimalFormat.format(total))
        }
        viewModel.average.observe(viewLifecycleOwner){
            bindAmount(it)
        }
        // Title prefixes are decoded strings followed by the type name from chartType.
        binding.tvTotalTitle.text = StringDecoder.decode("") + getTypeName()
        binding.tvAverageOfDayTitle.text = StringDecoder.decode("") + getTypeName()
        // The emitted value is ignored; the header is rebuilt from the current startTime, endTime
        // and rangeType on each emission.
        viewModel.loading.observe(viewLifecycleOwner) {
            refreshHeader()
        }
        viewModel.list.observe(viewLifecycleOwner) {
            bindBills(it)
        }
        // Loading starts only after all observers are registered, so the first results reach them.
        viewModel.loadBills()

        // Bus observers are tied to this fragment as lifecycle owner; this event simply reloads
        // the bills.
        MessageBus.observeInt(StringDecoder.decode(""), this) {
            viewModel.loadBills()
        }
        // Resets the range to the period containing now, but only while the monthly (SECOND) range
        // is showing.
        MessageBus.observeInt(StringDecoder.decode(""), this) {
            if (viewModel.rangeType.value == BillTypes.SECOND) {
                viewModel.setTimeRange(CalendarUtils.getPeriodStartMillis(Date()), CalendarUtils.getPeriodEndMillis(Date()))
            }
        }
        MessageBus.observeInt(StringDecoder.decode(""), this) {
            // Only levels 0 and 1 react; at level 2 (label mode) the switch stays hidden. With
            // periods disabled, the title is reset and the level falls back to 0.
            if (viewModel.level.value == 0 || viewModel.level.value == 1) {
                if (CalendarUtils.isPeriodEnabled()) {
                    binding.tvClassifyChange.visible()
                } else {
                    binding.tvClassifyChange.gone()
                    binding.tvStatisticTitle.text = StringDecoder.decode("")
                    viewModel.setLevel(0)
                }
            }
        }
        MessageBus.observeString(StringDecoder.decode(""), this) {
            viewModel.loadBills()
        }
    }

    private fun bindListeners() {
        // All three header views open the same month picker; the host activity must be an
        // AppCompatActivity or the cast throws.
        binding.tvSelectedDate.setOnClickListener { viewModel.showMonthPicker(requireActivity() as AppCompatActivity); }
        binding.ivTriangle.setOnClickListener { viewModel.showMonthPicker(requireActivity() as AppCompatActivity); }
        binding.tvDateRange.setOnClickListener { viewModel.showMonthPicker(requireActivity() as AppCompatActivity); }
        // Weekly: seven evenly spaced labels, formatted through weekLabels indexed by the x value.
        binding.tvWeekly.onSafeClick {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            selectTab(BillTypes.FIRST)
            binding.lineChart.xAxis.run {
                setLabelCount(7, true)
                setValueFormatter(weekFormatter)
            }
        }
        binding.tvMonthly.onSafeClick {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            binding.lineChart.xAxis.run {
                setLabelCount(7, true)
                setValueFormatter(dayFormatter)
            }
            selectTab(BillTypes.SECOND)
        }
        // Yearly: twelve labels, so x values 1 to 12 become month labels such as 3f -> "3月".
        binding.tvYearly.onSafeClick {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            binding.lineChart.xAxis.run {
                setLabelCount(12, true)
                setValueFormatter(monthFormatter)
            }
            selectTab(BillTypes.THIRD)
        }
        // Arrows move the selected range one period back (false) or forward (true).
        binding.ivLeft.onSafeClick {
            viewModel.shiftPeriod(false)
        }
        binding.ivRight.onSafeClick {
            viewModel.shiftPeriod(true)
        }
        binding.tvLabel.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            // When canUseFeature returns true, the handler launches the scene and returns without
            // changing modes; otherwise it switches to label mode.
            if (MemberManager.canUseFeature(AppConfigBean.memberOnlyType)) {
                SceneNavigator.launchScene(requireContext(), 1, AppConfigBean.memberOnlyType,
                    StringDecoder.decode(""))
                return@setOnClickListener
            }
            // Label mode: a new adapter with true, level 2, period switch hidden, and the two tab
            // styles swapped.
            loadBills(true)
            binding.tvStatisticTitle.text = StringDecoder.decode("")
            binding.tvClassifyChange.gone()
            viewModel.setLevel(2)
            binding.tvLabel.setShapeBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            binding.tvCategory.setShapeBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
        }
        binding.tvCategory.setOnClickListener {
            // Reverses label mode: category adapter, level 0, and the period switch shown only
            // when periods are enabled.
            loadBills(false)
            binding.tvCategory.setShapeBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            binding.tvLabel.setShapeBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            if (CalendarUtils.isPeriodEnabled()) {
                binding.tvClassifyChange.visible()
            }
            binding.tvStatisticTitle.text = StringDecoder.decode("")
            binding.tvClassifyChange.text = StringDecoder.decode("")
            viewModel.setLevel(0)
        }
        // Toggles between levels 0 and 1; any level other than 0, including 2 or null, goes to 0,
        // and every other value to 1.
        binding.tvClassifyChange.setOnClickListener {
            binding.tvClassifyChange.visible()
            if (viewModel.level.value != 0) {
                binding.tvStatisticTitle.text = StringDecoder.decode("")
                binding.tvClassifyChange.text = StringDecoder.decode("")
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                viewModel.setLevel(0)
            } else {
                binding.tvStatisticTitle.text = StringDecoder.decode("")
                binding.tvClassifyChange.text = StringDecoder.decode("")
                AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                viewModel.setLevel(1)
            }
        }
    }

    private fun observeData() {
        viewModel.lineData.observe(viewLifecycleOwner) { data ->
            bindLineData(data)
        }
        viewModel.pieData.observe(viewLifecycleOwner) { data ->
            bindPieData(data)
        }
    }

    @SuppressLint("")
    private fun refreshHeader() {
        val startTime = viewModel.startTime.value ?: CalendarUtils.getPeriodStartMillis(Date())
        val endTime = viewModel.endTime.value ?: CalendarUtils.getPeriodEndMillis(Date())
        when (viewModel.rangeType.value) {
            BillTypes.FIRST -> {
                val week = ChartPeriodHelper.getWeekOfYear(startTime)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                val startYear = calendar[Calendar.YEAR]
                // Week 12 of the current year shows just "12"; in another year the year and a
                // hyphen are prefixed.
                if (currentYear == startYear) {
                    binding.tvSelectedDate.text = "${week}"
                } else {
                    binding.tvSelectedDate.text = "${startYear}-${week}"
                }
                // The shown range is recomputed from year and week rather than taken from
                // startTime and endTime; both pair values are turned into Long millis.
                val weekPairTime = ChartPeriodHelper.getWeekRange(startYear, week)
                binding.tvDateRange.text = "${DateUtils2.formatDate(Date(weekPairTime.first.toLong()), StringDecoder.decode(""))}-${
                    DateUtils2.formatDate(
                        Date(weekPairTime.second.toLong()), StringDecoder.decode("")
                    )
                }"
            }

            BillTypes.SECOND -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                binding.tvSelectedDate.text = DateUtils2.formatDate(calendar.time, StringDecoder.decode(""))
                binding.tvDateRange.text = "${DateUtils2.formatDate(Date(startTime), StringDecoder.decode(""))}-${
                    DateUtils2.formatDate(
                        Date(endTime), StringDecoder.decode("")
                    )
                }"
            }

            // Yearly ranges show only the formatted year, so the range line is cleared.
            BillTypes.THIRD -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                binding.tvSelectedDate.text = DateUtils2.formatDate(calendar.time, StringDecoder.decode(""))
                binding.tvDateRange.text = ""
            }
        }
    }

    /**
     * Configures the pie: custom renderer, no legend or description, and an initial center text
     * built from total, which is still ZERO before the first emission.
     */
    private fun setupPieChart() {
        binding.pieChart.let { pie ->
            pie.renderer = PieChartRenderer(pie, pie.animator, pie.viewPortHandler)
            pie.legend.isEnabled = false
            pie.description.isEnabled = false
            pie.setEntryLabelColor(Color.parseColor(StringDecoder.decode("")))
            pie.setEntryLabelTextSize(11F)
            pie.setHoleColor(Color.WHITE)
            pie.setTransparentCircleColor(Color.BLACK)
            pie.setTransparentCircleAlpha(14)
            pie.setExtraTopOffset(11F)
            pie.setExtraBottomOffset(11f)
            val text = StringDecoder.decode("") + getTypeName()
            showCenterText(text, decimalFormat.format(total))
            pie.setDrawCenterText(true)
            // Tapping a slice shows its label and value to two decimals in the center; deselecting
            // restores the type title and cached total.
            pie.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(
                    event: Entry?,
                    highlight: Highlight?
                ) {
                    // A null entry is ignored, leaving the current center text in place.
                    event ?: return
                    if (event is PieEntry) {
                        showCenterText(
                            event.label,
                            event.value.formatTwoDecimals()
                        )
                    }
                }

                override fun onNothingSelected() {
                    showCenterText(StringDecoder.decode("") + getTypeName(), decimalFormat.format(total))
                }
            })
        }
    }

    /**
     * Uses a custom ScatterChartRenderer on the line chart and disables scaling and the right
     * axis, so only the left axis carries values.
     */
    private fun setupLineChart() {
        binding.lineChart.let { line ->
            line.renderer = ScatterChartRenderer(line, line.animator, line.viewPortHandler)
            // 不允许缩放
            line.setScaleEnabled(false)
            // 取消右侧的纵轴
            line.axisRight.isEnabled = false
            line.legend.isEnabled = false
            line.description.isEnabled = false
            val markerView =
                CustomMarkerView(requireContext(), R.layout.chart_layout_custom_marker_view)
            // The marker needs the chart reference to position itself next to the touched point.
            markerView.setChartView(line)
            line.marker = markerView
            line.setExtraTopOffset(64f)//内容初处增加 64dp
            line.setExtraLeftOffset(12f)//内容初处增加 12dp
            line.setExtraRightOffset(30f)//内容初处增加 30dp
            line.setExtraBottomOffset(18F)//内容初处增加 18dp
            // YAxis
            line.axisLeft.let { yAxis ->
                yAxis.axisMinimum = 0f
                yAxis.setLabelCount(4, true)
                yAxis.textSize = 11f
                yAxis.textColor = Color.parseColor(StringDecoder.decode(""))
                yAxis.setDrawAxisLine(false)
                yAxis.gridColor = Color.parseColor(StringDecoder.decode(""))
                yAxis.setGridLineWidth(1f)
            }
            // XAxis
            line.xAxis.let { xAxis ->
                xAxis.axisMinimum = 1f
                xAxis.setLabelCount(7, true)
                xAxis.setDrawGridLines(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.textSize = 11f
                xAxis.textColor = Color.parseColor(StringDecoder.decode(""))
                xAxis.setDrawAxisLine(true)
                xAxis.axisLineColor = Color.parseColor(StringDecoder.decode(""))
                xAxis.setValueFormatter(dayFormatter)
            }
        }
    }

    /**
     * Each call builds a fresh adapter that starts with no rows; rows appear when the list
     * LiveData next emits and bindBills pushes them.
     */
    private fun loadBills(isOtherClassification: Boolean) {
        adapter =
            ClassifyBillAdapter(isOtherClassification).apply {
                setItemClickListener { item ->
                    AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                    // At level 2 the member check runs first: when canUseFeature returns true the
                    // scene is launched and the detail screen is not opened.
                    if (viewModel.level.value == 2) {
                        if (MemberManager.canUseFeature(AppConfigBean.memberOnlyType)) {
                            SceneNavigator.launchScene(requireContext(), 1,
                                AppConfigBean.memberOnlyType,
                                StringDecoder.decode(""))
                            return@setItemClickListener
                        }
                    }
                    // Opens the detail for the tapped row using the current range, falling back to
                    // the current period, plus chartType. The two flags are level 0 and level 2,
                    // and labelId is passed only at level 2.
                    ClassifyBillDetailActivity.Launcher.start(
                        requireContext(),
                        item.name,
                        viewModel.startTime.value
                            ?: CalendarUtils.getPeriodStartMillis(Date()),
                        viewModel.endTime.value
                            ?: CalendarUtils.getPeriodEndMillis(Date()),
                        item.classifyId,
                        chartType,
                        viewModel.level.value == 0, //是否为支出
                        viewModel.level.value == 2, //是否为其他分类
                        if (viewModel.level.value == 2) item.labelId else null
                    )
                }
            }
        // The layout manager is set again together with the new adapter on every call.
        binding.rlvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvContent.adapter = adapter
    }

    private fun bindBills(bills: List<CategoryStatItem>) {
        adapter.setItems(bills)
    }

    private fun getTypeName(): String {
        // Depends on chartType, so titles built before onAttach would use the default type.
        return BillCategoryType.typeName(chartType)
    }

    @SuppressLint("")
    private fun selectTab(idx: Int) {
        // Returns early when the range is already selected, so repeated taps skip the reload and
        // restyle. The axis formatter is still set by the caller.
        if (viewModel.rangeType.value == idx) {
            return
        }
        viewModel.selectRangeType(idx)
        // Child index i is compared with the range value, so llPeriod's children must be
        // BLTextViews ordered to match the range constants, or the cast throws.
        for (i in 0 until binding.llPeriod.childCount) {
            val view: BLTextView = binding.llPeriod.getChildAt(i) as BLTextView
            if (idx == i) {
                view.setGradientBackground(0, StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            } else {
                view.setShapeBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
            }
        }
    }

    private fun bindAmount(amount: BigDecimal) {
        val currentAverage = amount
        binding.tvAverageOfDay.setAmountText(decimalFormat.format(amount))
        // Dividing by 1 at scale 2 with HALF_UP rounds the average to two decimals, e.g. 12.345
        // becomes 12.35, which places the limit line.
        addLimitLine(currentAverage.divide(BigDecimal(1.0), 2, RoundingMode.HALF_UP).toFloat())
        binding.tvLabelAverageOfDay.text =
            "${StringDecoder.decode("")}${getTypeName()}:${decimalFormat.format(amount)}"
    }

    private fun addLimitLine(average: Float) {
        // Earlier limit lines are removed first, so exactly one average line is drawn. It is
        // dashed with 10px on and 10px off and has an empty label.
        binding.lineChart.axisLeft.removeAllLimitLines()
        val limitLine = LimitLine(average, "")
        limitLine.lineWidth = 0.5f
        limitLine.enableDashedLine(10f, 10f, 0f)
        //限制线的label位置
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP)
        //限制线的参数设置
        limitLine.textSize = 11f
        limitLine.lineColor = Color.parseColor(StringDecoder.decode(""))
        binding.lineChart.axisLeft.addLimitLine(limitLine)
    }

    private fun showCenterText(title: String, amount: String) {
        val spaText = buildCenterText(title, amount)
        binding.pieChart.centerText = spaText
    }

    private fun buildCenterText(title: String, amount: String): SpannableString {
        // Title and amount are joined by a newline. For "Food" and "12.50" the text is
        // "Food\n12.50": 0..4 gets the 11dp colored title style, and 4..10, newline included, gets
        // 12dp black.
        val spa = SpannableString("$title\n$amount")
        spa.setSpan(
            AbsoluteSizeSpan(dpToPxInt(11)),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spa.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spa.setSpan(
            AbsoluteSizeSpan(dpToPxInt(12)),
            title.length,
            spa.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spa.setSpan(
            ForegroundColorSpan(Color.BLACK), title.length,
            spa.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spa
    }

    private fun bindPieData(data: PieData) {
        // Setting the data does not redraw by itself; invalidate forces the chart to draw the new
        // entries.
        binding.pieChart.data = data
        binding.pieChart.invalidate()
    }

    private fun bindLineData(data: LineData) {
        binding.lineChart.data = data
        binding.lineChart.invalidate()
    }

    /**
     * DayValueFormatter is an inner class because it reads viewModel.startTime each time a label
     * is drawn.
     */
    private val dayFormatter = DayValueFormatter()

    inner class DayValueFormatter : ValueFormatter() {
        private val calendar: Calendar = Calendar.getInstance()

        // Maps an x value to a day of month for periods starting on getStartDay. With start day 25
        // in a 31-day month, 1 -> 25, 7 -> 31, and 8 gives 32, which wraps to 1. The month length
        // comes from the start time's month, and the calendar is reused on every call.
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {

            // 获取当前周期开始的时间戳
            val currentTime = viewModel.startTime.value ?: CalendarUtils.getPeriodStartMillis(Date())

            // 获取周期的第一天
            val firstDayOfMonth = CalendarUtils.getStartDay()

            // 设置时间戳到 Calendar 中
            calendar.timeInMillis = currentTime

            // 获取当前月的最大天数
            val daysInCurrentMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            // 计算日期
            val intValue = value.toInt() + firstDayOfMonth - 1

            // 超出当月天数时从下个月的 1 号重新计数
            return if (intValue <= daysInCurrentMonth) {
                intValue.toString()
            } else {
                (intValue - daysInCurrentMonth).toString()
            }
        }
    }

    /**
     * Shared instance installed when the weekly tab is tapped.
     */
    private val weekFormatter = WeekValueFormatter()

    class WeekValueFormatter : ValueFormatter() {
        // Slot 0 is never reached from the axis, which starts at 1, so values 1 to 7 map to the
        // seven decoded weekday labels.
        private val weekLabels = arrayOf(
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            // Values outside the array, negative ones included, fall back to the float's text,
            // e.g. 9f gives "9.0".
            return weekLabels.getOrNull(index) ?: value.toString()
        }
    }

    private val monthFormatter = MonthValueFormatter()

    class MonthValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // toInt truncates, so 12.0f becomes "12月" and 12.7f also becomes "12月".
            return "${value.toInt()}月"
        }
    }

    companion object Factory {
        private val ARG_KEY = StringDecoder.decode("")

        /**
         * Stores the type as an Int in the arguments bundle, which the fragment keeps across
         * recreation and onAttach reads back into chartType.
         */
        fun newInstance(type: Int): ChartInnerFragment {
            val fragment = ChartInnerFragment()
            val args = Bundle().apply {
                putInt(StringDecoder.decode(""), type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
