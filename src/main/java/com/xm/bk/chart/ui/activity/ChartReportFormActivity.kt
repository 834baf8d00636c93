/*
 * Builds a report screen that lists income and expense summaries per period, shows their totals
 * and opens a detail screen for a chosen row. initView wires the click listeners and the list.
 * initData registers observers on ChartReportViewModel and then asks it to load data for
 * BillTypes.SECOND at endDate. The view model's period type, totals pair and summary list flow
 * back through the observers into the tabs, the three amount views and the adapter. The shared
 * startDate and endDate fields are set by the year picker and passed back to the view model.
 */
package com.xm.bk.chart.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLTextView
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.setGradientBackground
import com.tools.base.utils.ext.showToast
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.ChartActivityReportFormBinding
import com.xm.bk.chart.vm.ChartReportViewModel
import com.xm.bk.common.ui.dialog.LoadingDialog
import com.xm.bk.common.ui.widgets.PickerDialogHelper
import com.obraren.tool.base.ext.applyBackground
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.PeriodSummary
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * The route path lets other modules open this screen through ARouter, while start() opens it with
 * an explicit Intent and no extras.
 */
@Route(path = "/chart/reportFormActivity")
// 报表
class ChartReportFormActivity : BKBaseActivity<ChartActivityReportFormBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChartReportFormActivity::class.java))
        }
    }

    //region ===== Fields =========================================================================
    private val viewModel: ChartReportViewModel by viewModels()

    /**
     * Both dates start at the period start of the current moment; the picker later overwrites both
     * with the same selected date.
     */
    private var startDate = CalendarUtils.getPeriodStartDate(Date())
    private var endDate = CalendarUtils.getPeriodStartDate(Date())

    /**
     * Binds one row per PeriodSummary; the click listener is replaced on each bind, so it always
     * captures the row's current item.
     */
    private val adapter = object : BaseQuickAdapter<PeriodSummary, BaseViewHolder>(R.layout.chart_item_report_form_bill) {
        override fun convert(holder: BaseViewHolder, item: PeriodSummary) {
            // Keeps only the text before the first space, so "A B" shows "A"; a null date sets
            // null text.
            holder.setText(R.id.item_tv_month, item.date?.split(" ")?.get(0))
            holder.setText(R.id.item_tv_expense, decimalFormat.format(item.expense))
            holder.setText(R.id.item_tv_income, decimalFormat.format(item.income))
            // Surplus is income minus expense, e.g. income 300 and expense 120 show 180.
            holder.setText(R.id.item_tv_surplus, decimalFormat.format(item.income.subtract(item.expense)))
            holder.itemView.findViewById<RelativeLayout>(R.id.item_tv_report_detail)!!.setOnClickListener {

                // Logs the row's formatted start and end times with the current period type before
                // the amount check runs.
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + DateUtils2.formatDate(
                    item.startTime,
                    StringDecoder.decode("")
                ) + StringDecoder.decode("") + DateUtils2.formatDate(
                    item.endTime,
                    StringDecoder.decode("")
                ) + StringDecoder.decode("") + viewModel.periodTypeLiveData.value.toString())

                // A sum of zero or less shows a toast and stops, e.g. income 0 and expense 0 give
                // 0, so nothing opens.
                if ((item.income.add(item.expense)).compareTo(BigDecimal(0)) <= 0) {
                    showToast(StringDecoder.decode(""))
                    return@setOnClickListener
                }

                AnalyticsReporter.trackEvent(StringDecoder.decode(""))


                // 跳转到明细，把开始时间和结束时间传递过去
                showLoading {
                    // Runs after the two-second loading delay; the detail route receives the start
                    // and end times as epoch milliseconds plus the period type, and the !! throws
                    // if no type has been posted yet.
                    AnalyticsReporter.trackEvent(StringDecoder.decode(""))
                    AnalyticsReporter.setPageId(StringDecoder.decode(""))
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withLong(StringDecoder.decode(""), item.startTime.time)
                        .withLong(StringDecoder.decode(""), item.endTime.time)
                        .withInt(StringDecoder.decode(""), viewModel.periodTypeLiveData.value!!)
                        .navigation()
                }
            }
            // The last row hides its divider so the list does not end with a line.
            if (holder.bindingAdapterPosition == itemCount - 1) {
                holder.setVisible(R.id.view_divider, false)
            }
        }
    }
    //endregion

    override fun inflateBinding(inflater: LayoutInflater): ChartActivityReportFormBinding {
        return ChartActivityReportFormBinding.inflate(inflater)
    }

    override fun initData() {
        // Observers are registered before the first request, so each value the request posts goes
        // straight into the views.
        observeViewModel()
        // The first load uses the same type that the tvMonthly tab selects.
        viewModel.onPeriodSelected(BillTypes.SECOND, endDate)
    }

    override fun initView() {
        initListener()
        setupRecycler()
        AnalyticsReporter.trackEvent(StringDecoder.decode(""))
    }

    //region ===== Private ========================================================================
    @SuppressLint("")
    private fun selectReportType(type: Int) {
        // A null or different type reloads the date range and tracks an event; tapping the already
        // selected tab does neither.
        val currentType = viewModel.periodTypeLiveData.value //选中的是当前的类型 就不刷新
        if (currentType == null || currentType != type) {
            viewModel.updateDateRange(type)
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(
                    if (type == BillTypes.SECOND) {
                        ""
                    } else {
                        ""
                    }
                )
            )
        }
    }

    private fun updateTabs(selectedType: Int) {
        val tabCount = binding.llPeriod.childCount
        if (tabCount > 0) {
            var type = 0
            for (i in 0 until tabCount) {
                // Every child of llPeriod must be a BLTextView, or the cast throws.
                val tab = binding.llPeriod.getChildAt(i) as BLTextView
                // Index 0 maps to type 1 and every later index maps to 0, e.g. three tabs give 1,
                // 0, 0.
                type = if (i + 1 > 1) {
                    0
                } else {
                    i + 1
                }
                // The matching tab gets a gradient and the first color; every other tab gets a
                // flat background and the second color.
                if (type == selectedType) {
                    tab.setGradientBackground(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""))
                    tab.setTextColor(ContextCompat.getColor(this, R.color.first))
                } else {
                    tab.applyBackground(StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""))
                    tab.setTextColor(ContextCompat.getColor(this, R.color.second))
                }
            }
        }
    }

    private fun setupRecycler() {
        binding.rlvContent.apply {
            layoutManager = LinearLayoutManager(this@ChartReportFormActivity)
            adapter = this@ChartReportFormActivity.adapter
        }
    }
    //endregion

    //region ===== LiveData =======================================================================
    private fun onTypeChanged(type: Int) {
        // Called on each periodTypeLiveData change, so the tab styling follows the view model
        // rather than the click itself.
        updateTabs(type)
    }

    /**
     * The pair holds expense first and income second; the total is income minus expense, e.g. 50
     * and 80 give 30.
     */
    private fun updateAmounts(amounts: Pair<BigDecimal, BigDecimal>) {
        binding.tvTotalExpend.setAmountText(
            DecimalFormat(StringDecoder.decode("")).format(amounts.first)
        )
        binding.tvTotalIncome.setAmountText(
            DecimalFormat(StringDecoder.decode("")).format(amounts.second)
        )
        binding.tvTotalAmount.setAmountText(
            DecimalFormat(StringDecoder.decode("")).format(
                amounts.second.subtract(amounts.first)
            )
        )
    }
    private fun onBillListChanged(bills: List<PeriodSummary>?) {
        if (bills == null) {
            return
        }
        // An empty list is ignored as well, so the adapter keeps the rows it already shows.
        if (CollectionUtils.isNotEmpty(bills)) {
            adapter.setList(bills)
        }
    }
    private fun observeViewModel() {
        viewModel.periodTypeLiveData.observe(this) { onTypeChanged(it) }//切换

        viewModel.totalsLive.observe(this) { updateAmounts(it) }//总金额

        viewModel.chartItems.observe(this) { onBillListChanged(it) }//日期列表
    }
    //endregion

    //region ===== Click ==========================================================================
    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        // The picker opens at startDate and cannot go past the current period; only its first
        // column is enabled.
        binding.llSelect.setOnClickListener {
            // After a selection, both dates take the chosen value, the label is reformatted and
            // the data reloads as BillTypes.SECOND, whichever tab was selected.
            val selectStartCal = Calendar.getInstance().apply { time = startDate }
            val maxCal = CalendarUtils.getCurrentPeriodCalendar()//可选的最大日期
            PickerDialogHelper.showTimePicker(
                activity = this,
                type = booleanArrayOf(true, false, false, false, false, false),
                selectedDate = selectStartCal,
                endDate = maxCal,
                onSelected = { selectDate ->
                    endDate = selectDate
                    binding.tvSelectedYear.text = DateUtils2.formatDate(
                        selectDate,
                        StringDecoder.decode("")
                    ).toString()
                    startDate = selectDate
                    viewModel.onPeriodSelected(BillTypes.SECOND, endDate)
                })
        }
        binding.tvMonthly.setOnClickListener { selectReportType(BillTypes.SECOND) }//点击切换月度
        binding.tvWeekly.setOnClickListener { selectReportType(BillTypes.FIRST) }//点击切换周数
    }
    /**
     * Shows a loading dialog, waits a fixed 2000 ms in lifecycleScope, then dismisses it and runs
     * block; if the activity is destroyed first, the coroutine is cancelled and block never runs.
     */
    private fun showLoading(block: () -> Unit) {
        val dialog = LoadingDialog(StringDecoder.decode(""))
        dialog.show(supportFragmentManager, "")
        AnalyticsReporter.trackEvent(StringDecoder.decode(""))
        lifecycleScope.launch {
            delay(2000L)
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
            // activity state has been saved.
            dialog.dismissAllowingStateLoss()
            block.invoke()
        }
    }
    //endregion
}
