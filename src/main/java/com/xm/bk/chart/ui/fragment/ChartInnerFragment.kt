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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.noober.background.view.BLTextView
import com.quavafen.template.TextDecoder
import com.tools.base.utils.ext.amountFormat
import com.tools.base.utils.ext.dp2px
import com.tools.base.utils.ext.formatAmount
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.setGradientBackground
import com.tools.base.utils.ext.visible
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.FragmentChartInnerBinding
import com.xm.bk.chart.ui.activity.ClassifyBillDetailActivity
import com.xm.bk.chart.ui.adapter.ClassifyBillAdapter
import com.xm.bk.chart.ui.view.CustomMarkerView
import com.xm.bk.chart.vm.ChartViewModel
import com.xm.bk.common.scenesdk.UnlockHelper
import com.xm.bk.model.FeatureGate
import com.xm.bk.model.net.bean.FunctionKeys
import com.obraren.tool.base.ext.onSafeClick
import com.obraren.tool.base.ext.setShapeBackground
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import unnamed.AxisValueFormatter
import unnamed.BillDateUtils
import unnamed.ChartHighlight
import unnamed.ChartMode
import unnamed.ChartType
import unnamed.ClassifyBillItem
import unnamed.CustomLineChartRenderer
import unnamed.CustomPieChartRenderer
import unnamed.DateFormatUtils
import unnamed.EventTracker
import unnamed.WeekUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date

class ChartInnerFragment : AbstractFragment<FragmentChartInnerBinding>() {
    private val viewModel: ChartViewModel by viewModels()
    private lateinit var adapter: ClassifyBillAdapter
    private var total: BigDecimal = BigDecimal.ZERO
    private val currentYear = Calendar.getInstance()[Calendar.YEAR]
    private var chartType = ChartType.defaultType()

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        if (!BillDateUtils.isTypeSwitchEnabled()) {
            binding.tvSwitchType.gone()
        }
        setupLineChart()
        setupPieChart()
        loadBills(false)
        bindListeners()
    }

    override fun initData() {
        viewModel.setChartType(chartType)
        viewModel.setMode(ChartMode.month())
        observeData()
        viewModel.totalAmount().observe(viewLifecycleOwner){
            total = it
            showCenterText(TextDecoder.decode("") + getTypeName(), amountFormat().format(total))
            binding.tvTotalAmount.setAmount(amountFormat().format(total))
        }
        viewModel.averageAmount().observe(viewLifecycleOwner){
            bindAmount(it)
        }
        binding.tvTotalTitle.text = TextDecoder.decode("") + getTypeName()
        binding.tvAverageTitle.text = TextDecoder.decode("") + getTypeName()
        viewModel.timeChanged().observe(viewLifecycleOwner) {
            refreshHeader()
        }
        viewModel.classifyBills().observe(viewLifecycleOwner) {
            bindBills(it)
        }
        viewModel.loadData()

        MessageBus.observeInt(TextDecoder.decode(""), this) {
            viewModel.loadData()
        }
        MessageBus.observeInt(TextDecoder.decode(""), this) {
            if (viewModel.mode().value == ChartMode.month()) {
                viewModel.setTimeRange(BillDateUtils.monthStart(Date()), BillDateUtils.monthEnd(Date()))
            }
        }
        MessageBus.observeInt(TextDecoder.decode(""), this) {
            if (viewModel.classifyType().value == 0 || viewModel.classifyType().value == 1) {
                if (BillDateUtils.isTypeSwitchEnabled()) {
                    binding.tvSwitchType.visible()
                } else {
                    binding.tvSwitchType.gone()
                    binding.tvClassifyType.text = TextDecoder.decode("")
                    viewModel.setClassifyType(0)
                }
            }
        }
        MessageBus.observeString(TextDecoder.decode(""), this) {
            viewModel.loadData()
        }
    }

    private fun bindListeners() {
        binding.tvTimeTitle.setOnClickListener { viewModel.showTimePicker(requireActivity() as AppCompatActivity); }
        binding.ivTimeArrow.setOnClickListener { viewModel.showTimePicker(requireActivity() as AppCompatActivity); }
        binding.tvTimeRange.setOnClickListener { viewModel.showTimePicker(requireActivity() as AppCompatActivity); }
        binding.tvWeek.onSafeClick {
            EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
            selectTab(ChartMode.week())
            binding.lineChart.xAxis.run {
                setLabelCount(7, true)
                setValueFormatter(weekFormatter)
            }
        }
        binding.tvMonth.onSafeClick {
            EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
            binding.lineChart.xAxis.run {
                setLabelCount(7, true)
                setValueFormatter(dayFormatter)
            }
            selectTab(ChartMode.month())
        }
        binding.tvYear.onSafeClick {
            EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
            binding.lineChart.xAxis.run {
                setLabelCount(12, true)
                setValueFormatter(monthFormatter)
            }
            selectTab(ChartMode.year())
        }
        binding.ivPrevious.onSafeClick {
            viewModel.switchPeriod(false)
        }
        binding.ivNext.onSafeClick {
            viewModel.switchPeriod(true)
        }
        binding.tvOtherClassify.setOnClickListener {
            EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
            if (FeatureGate.isLocked(FunctionKeys.otherClassify())) {
                UnlockHelper.showUnlockDialog(requireContext(), 1, FunctionKeys.otherClassify(),
                    TextDecoder.decode(""))
                return@setOnClickListener
            }
            loadBills(true)
            binding.tvClassifyType.text = TextDecoder.decode("")
            binding.tvSwitchType.gone()
            viewModel.setClassifyType(2)
            binding.tvOtherClassify.setShapeBackground(TextDecoder.decode(""), TextDecoder.decode(""),
                TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""))
            binding.tvOtherClassify.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            binding.tvDefaultClassify.setShapeBackground(TextDecoder.decode(""), TextDecoder.decode(""),
                TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""))
            binding.tvDefaultClassify.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
        }
        binding.tvDefaultClassify.setOnClickListener {
            loadBills(false)
            binding.tvDefaultClassify.setShapeBackground(TextDecoder.decode(""), TextDecoder.decode(""),
                TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""))
            binding.tvDefaultClassify.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            binding.tvOtherClassify.setShapeBackground(TextDecoder.decode(""), TextDecoder.decode(""),
                TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""))
            binding.tvOtherClassify.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
            EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
            if (BillDateUtils.isTypeSwitchEnabled()) {
                binding.tvSwitchType.visible()
            }
            binding.tvClassifyType.text = TextDecoder.decode("")
            binding.tvSwitchType.text = TextDecoder.decode("")
            viewModel.setClassifyType(0)
        }
        binding.tvSwitchType.setOnClickListener {
            binding.tvSwitchType.visible()
            if (viewModel.classifyType().value != 0) {
                binding.tvClassifyType.text = TextDecoder.decode("")
                binding.tvSwitchType.text = TextDecoder.decode("")
                EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
                viewModel.setClassifyType(0)
            } else {
                binding.tvClassifyType.text = TextDecoder.decode("")
                binding.tvSwitchType.text = TextDecoder.decode("")
                EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
                viewModel.setClassifyType(1)
            }
        }
    }

    private fun observeData() {
        viewModel.lineData().observe(viewLifecycleOwner) { data ->
            bindLineData(data)
        }
        viewModel.pieData().observe(viewLifecycleOwner) { data ->
            bindPieData(data)
        }
    }

    @SuppressLint("")
    private fun refreshHeader() {
        val startTime = viewModel.startTime().value ?: BillDateUtils.monthStart(Date())
        val endTime = viewModel.endTime().value ?: BillDateUtils.monthEnd(Date())
        when (viewModel.mode().value) {
            ChartMode.week() -> {
                val week = WeekUtils.weekOfYear(startTime)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                val startYear = calendar[Calendar.YEAR]
                if (currentYear == startYear) {
                    binding.tvTimeTitle.text = "${week}"
                } else {
                    binding.tvTimeTitle.text = "${startYear}-${week}"
                }
                val weekPairTime = WeekUtils.weekRange(startYear, week)
                binding.tvTimeRange.text = "${DateFormatUtils.format(Date(weekPairTime.first.toLong()), TextDecoder.decode(""))}-${
                    DateFormatUtils.format(
                        Date(weekPairTime.second.toLong()), TextDecoder.decode("")
                    )
                }"
            }

            ChartMode.month() -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                binding.tvTimeTitle.text = DateFormatUtils.format(calendar.time, TextDecoder.decode(""))
                binding.tvTimeRange.text = "${DateFormatUtils.format(Date(startTime), TextDecoder.decode(""))}-${
                    DateFormatUtils.format(
                        Date(endTime), TextDecoder.decode("")
                    )
                }"
            }

            ChartMode.year() -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                binding.tvTimeTitle.text = DateFormatUtils.format(calendar.time, TextDecoder.decode(""))
                binding.tvTimeRange.text = ""
            }
        }
    }

    private fun setupPieChart() {
        binding.pieChart.let { pie ->
            pie.renderer = CustomPieChartRenderer(pie, pie.animator, pie.viewPortHandler)
            pie.legend.oO0oo00o(false)
            pie.description.oO0oo00o(false)
            pie.setEntryLabelColor(Color.parseColor(TextDecoder.decode("")))
            pie.setEntryLabelTextSize(11F)
            pie.setHoleColor(Color.WHITE)
            pie.setTransparentCircleColor(Color.BLACK)
            pie.setTransparentCircleAlpha(14)
            pie.setExtraTopOffset(11F)
            pie.setExtraBottomOffset(11f)
            val text = TextDecoder.decode("") + getTypeName()
            showCenterText(text, amountFormat().format(total))
            pie.setDrawCenterText(true)
            pie.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(
                    event: Entry?,
                    highlight: ChartHighlight?
                ) {
                    event ?: return
                    if (event is PieEntry) {
                        showCenterText(
                            event.o000O00O(),
                            formatAmount(event.oo00oo0o())
                        )
                    }
                }

                override fun onNothingSelected() {
                    showCenterText(TextDecoder.decode("") + getTypeName(), amountFormat().format(total))
                }
            })
        }
    }

    private fun setupLineChart() {
        binding.lineChart.let { line ->
            line.renderer = CustomLineChartRenderer(line, line.animator, line.viewPortHandler)
            // 不允许缩放
            line.setScaleEnabled(false)
            // 取消右侧的纵轴
            line.axisRight.oO0oo00o(false)
            line.legend.oO0oo00o(false)
            line.description.oO0oo00o(false)
            val markerView =
                CustomMarkerView(requireContext(), R.layout.chart_layout_custom_marker_view)
            markerView.setChartView(line)
            line.marker = markerView
            line.setExtraTopOffset(64f)//内容初处增加 64dp
            line.setExtraLeftOffset(12f)//内容初处增加 12dp
            line.setExtraRightOffset(30f)//内容初处增加 30dp
            line.setExtraBottomOffset(18F)//内容初处增加 18dp
            // YAxis
            line.axisLeft.let { yAxis ->
                yAxis.oOOoOO00(0f)
                yAxis.setLabelCount(4, true)
                yAxis.o00o0o00(11f)
                yAxis.o000O00O(Color.parseColor(TextDecoder.decode("")))
                yAxis.oOOoo00o(false)
                yAxis.oO0o0O00(Color.parseColor(TextDecoder.decode("")))
                yAxis.o0Oo0oo0(1f)
            }
            // XAxis
            line.xAxis.let { xAxis ->
                xAxis.oOOoOO00(1f)
                xAxis.setLabelCount(7, true)
                xAxis.OooO0OO(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.o00o0o00(11f)
                xAxis.o000O00O(Color.parseColor(TextDecoder.decode("")))
                xAxis.oOOoo00o(true)
                xAxis.oO0O0Ooo(Color.parseColor(TextDecoder.decode("")))
                xAxis.setValueFormatter(dayFormatter)
            }
        }
    }

    private fun loadBills(isOtherClassification: Boolean) {
        adapter =
            ClassifyBillAdapter(isOtherClassification).apply {
                setOnClassifyClick { item ->
                    EventTracker.track(TextDecoder.decode(""), TextDecoder.decode(""))
                    if (viewModel.classifyType().value == 2) {
                        if (FeatureGate.isLocked(FunctionKeys.otherClassify())) {
                            UnlockHelper.showUnlockDialog(requireContext(), 1,
                                FunctionKeys.otherClassify(),
                                TextDecoder.decode(""))
                            return@setOnClassifyClick
                        }
                    }
                    ClassifyBillDetailActivity.Launcher.start(
                        requireContext(),
                        item.name,
                        viewModel.startTime().value
                            ?: BillDateUtils.monthStart(Date()),
                        viewModel.endTime().value
                            ?: BillDateUtils.monthEnd(Date()),
                        item.classifyId,
                        chartType,
                        viewModel.classifyType().value == 0, //是否为支出
                        viewModel.classifyType().value == 2, //是否为其他分类
                        if (viewModel.classifyType().value == 2) item.subCategories else null
                    )
                }
            }
        binding.rlvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvContent.adapter = adapter
    }

    private fun bindBills(bills: List<ClassifyBillItem>) {
        adapter.setList(bills)
    }

    private fun getTypeName(): String {
        return ChartType.typeName(chartType)
    }

    @SuppressLint("")
    private fun selectTab(idx: Int) {
        if (viewModel.mode().value == idx) {
            return
        }
        viewModel.setMode(idx)
        for (i in 0 until binding.llPeriod.childCount) {
            val view: BLTextView = binding.llPeriod.getChildAt(i) as BLTextView
            if (idx == i) {
                view.setGradientBackground(0, TextDecoder.decode(""), TextDecoder.decode(""),
                    TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""),
                    TextDecoder.decode(""))
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.first))
            } else {
                view.setShapeBackground(TextDecoder.decode(""), TextDecoder.decode(""),
                    TextDecoder.decode(""), TextDecoder.decode(""), TextDecoder.decode(""))
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.second))
            }
        }
    }

    private fun bindAmount(amount: BigDecimal) {
        val currentAverage = amount
        binding.tvAverageAmount.setAmount(amountFormat().format(amount))
        addLimitLine(currentAverage.divide(BigDecimal(1.0), 2, RoundingMode.HALF_UP).toFloat())
        binding.tvAverageDesc.text =
            "${TextDecoder.decode("")}${getTypeName()}:${amountFormat().format(amount)}"
    }

    private fun addLimitLine(average: Float) {
        binding.lineChart.axisLeft.oo00oooO()
        val limitLine = LimitLine(average, "")
        limitLine.ooOOOOO0(0.5f)
        limitLine.enableDashedLine(10f, 10f, 0f)
        //限制线的label位置
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP)
        //限制线的参数设置
        limitLine.o00o0o00(11f)
        limitLine.oOo00ooO(Color.parseColor(TextDecoder.decode("")))
        binding.lineChart.axisLeft.addLimitLine(limitLine)
    }

    private fun showCenterText(title: String, amount: String) {
        val spaText = buildCenterText(title, amount)
        binding.pieChart.centerText = spaText
    }

    private fun buildCenterText(title: String, amount: String): SpannableString {
        val spa = SpannableString("$title\n$amount")
        spa.setSpan(
            AbsoluteSizeSpan(dp2px(11)),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spa.setSpan(
            ForegroundColorSpan(Color.parseColor(TextDecoder.decode(""))),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spa.setSpan(
            AbsoluteSizeSpan(dp2px(12)),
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
        binding.pieChart.data = data
        binding.pieChart.invalidate()
    }

    private fun bindLineData(data: LineData) {
        binding.lineChart.data = data
        binding.lineChart.invalidate()
    }

    private val dayFormatter = DayValueFormatter()

    inner class DayValueFormatter : AxisValueFormatter() {
        private val calendar: Calendar = Calendar.getInstance()

        override fun formatAxisValue(value: Float, axis: AxisBase?): String {

            // 获取当前周期开始的时间戳
            val currentTime = viewModel.startTime().value ?: BillDateUtils.monthStart(Date())

            // 获取周期的第一天
            val firstDayOfMonth = BillDateUtils.firstDay()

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

    private val weekFormatter = WeekValueFormatter()

    class WeekValueFormatter : AxisValueFormatter() {
        private val weekLabels = arrayOf(
            "",
            TextDecoder.decode(""),
            TextDecoder.decode(""),
            TextDecoder.decode(""),
            TextDecoder.decode(""),
            TextDecoder.decode(""),
            TextDecoder.decode(""),
            TextDecoder.decode("")
        )

        override fun formatAxisValue(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            return weekLabels.getOrNull(index) ?: value.toString()
        }
    }

    private val monthFormatter = MonthValueFormatter()

    class MonthValueFormatter : AxisValueFormatter() {
        override fun formatAxisValue(value: Float, axis: AxisBase?): String {
            return "${value.toInt()}月"
        }
    }

    companion object Factory {
        private val ARG_KEY = TextDecoder.decode("")

        fun newInstance(type: Int): ChartInnerFragment {
            val fragment = ChartInnerFragment()
            val args = Bundle().apply {
                putInt(TextDecoder.decode(""), type)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
