/*
 * Builds a shareable weekly or monthly bill report screen from the report type and time range it
 * receives through routing. initData asks ReportDetailViewModel to load the range, and initView
 * fills the header, starts a slide-in animation, and wires one observer per LiveData to the
 * matching chart, list or label. Every observer writes straight into the shared view binding, so
 * each view simply shows the latest value emitted. Sharing captures the content layout as a
 * bitmap, and the QR image encodes a prefix joined to this app's package name.
 */
package com.xm.bk.chart.ui.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.formatCompact
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.ActivityReportShareBinding
import com.xm.bk.chart.vm.ReportDetailViewModel
import com.xm.bk.common.ui.dialog.ShareDialog
import com.xm.bk.model.AccountManager
import unnamed.ViewCapture
import unnamed.QrBitmapFactory
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper
import unnamed.DateRangeHelper
import unnamed.DateUtils2
import unnamed.AnalyticsReporter
import unnamed.BillTypes
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reached through the ARouter path below; the three annotated fields are marked for ARouter
 * injection, so they keep their zero defaults when no matching extra is supplied.
 */
@Route(path = "/chart/reportDetailActivity")
class ReportDetailActivity : BKBaseActivity<ActivityReportShareBinding>() {

    /**
     * 报表类型
     */
    @Autowired
    @JvmField
    var reportType: Int = 0

    /**
     * 开始时间
     */
    @Autowired
    @JvmField
    var startTime: Long = 0L

    /**
     * 结束时间
     */
    @Autowired
    @JvmField
    var endTime: Long = 0L

    /**
     * Text encoded into the QR image drawn in initView: a decoded prefix followed by the running
     * app's package name.
     */
    private val packagePrefix = StringDecoder.decode("") + AppUtils.getAppPackageName()

    private val viewModel by viewModels<ReportDetailViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityReportShareBinding =
        ActivityReportShareBinding.inflate(inflater)

    override fun initData() {
        // Loads data for the chosen type and range; LiveData hands its latest value to observers
        // registered later in initView, so they receive results whenever they arrive.
        viewModel.queryData(reportType, startTime, endTime)
    }

    override fun initView() {
        // BillTypes.SECOND selects the month layout, numbered by the month of startTime; every
        // other type uses the week layout, numbered by the week of the year.
        if (reportType == BillTypes.SECOND) {
            val monthNumber = DateRangeHelper.getMonthNumber(startTime)
            binding.tvDateNum.text = monthNumber.toString()
            binding.tvYear.text = DateRangeHelper.getYearNumber(startTime).toString()
            binding.ivBillType.setImageResource(R.drawable.chart_report_icon_month_bill)
            binding.tvExpenseLabel.text = monthNumber.toString() + StringDecoder.decode("")
            binding.tvIncomeLabel.text = monthNumber.toString() + StringDecoder.decode("")
            binding.tvSurplusLabel.text = monthNumber.toString() + StringDecoder.decode("")
            AnalyticsReporter.reportPageIdEvent(
                StringDecoder.decode(""),
                listOf(monthNumber.toString())
            )
        } else {
            val weekNumber = ChartPeriodHelper.getWeekOfYear(startTime)
            binding.tvDateNum.text = weekNumber.toString()
            binding.tvYear.text = DateRangeHelper.getYearNumber(startTime).toString()
            binding.ivBillType.setImageResource(R.drawable.chart_report_icon_week_bill)
            binding.tvExpenseLabel.text = weekNumber.toString() + StringDecoder.decode("")
            binding.tvIncomeLabel.text = weekNumber.toString() + StringDecoder.decode("")
            binding.tvSurplusLabel.text = weekNumber.toString() + StringDecoder.decode("")
            AnalyticsReporter.reportPageIdEvent(
                StringDecoder.decode(""),
                listOf(weekNumber.toString())
            )
        }
        // Builds the visible range label by formatting startTime and endTime with decoded patterns
        // and joining them.
        binding.tvDateRange.text = "" + DateUtils2.formatMillis(
            startTime,
            StringDecoder.decode("")
        ) + "" + DateUtils2.formatMillis(endTime, StringDecoder.decode("")) + ""
        AnalyticsReporter.reportPageIdEvent(
            StringDecoder.decode(""),
            listOf("")
        )

        // Posted so the view has been measured; before layout its width is zero and the QR bitmap
        // would have no size.
        binding.ivQrCode.post {
            binding.ivQrCode.setImageBitmap(
                QrBitmapFactory.createQrBitmap(
                    packagePrefix,
                    binding.ivQrCode.width
                )
            )
        }

        // 入场动画：默认负数移动至0
        startEntranceAnimation()

        // Each helper below registers its own observers or listeners, so their order only affects
        // setup, not which data each view ends up showing.
        loadUserInfo()
        loadSignInDays()
        observeAmounts()
        observePieCharts()
        setupCategoryLists()
        observeBudget()
        observeLineCharts()
        observeTitles()
        setupClicks()

        binding.llBill.setOnClickListener {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation()
        }
    }

    private fun observeTitles() {
        binding.barChartExpense.setTitle(
            StringDecoder.decode(if (reportType == BillTypes.SECOND) "" else "")
        )
        // Each bar chart gets a title picked by report type, then redraws on every emitted pair
        // together with reportType.
        viewModel.expenseTrendLive.observe(this) { pair ->
            binding.barChartExpense.setData(reportType, pair)
        }
        binding.barChartIncome.setTitle(
            StringDecoder.decode(if (reportType == BillTypes.SECOND) "" else "")
        )
        viewModel.incomeTrendLive.observe(this) { pair ->
            binding.barChartIncome.setData(reportType, pair)
        }
        binding.barChartSurplus.setTitle(
            StringDecoder.decode(if (reportType == BillTypes.SECOND) "" else "")
        )
        viewModel.surplusTrendLive.observe(this) { pair ->
            binding.barChartSurplus.setData(reportType, pair)
        }
    }

    private fun setupCategoryLists() {
        // With the period feature off, the second-level category section is hidden and no adapters
        // are attached, so categoryRankLive goes unobserved.
        if (!CalendarUtils.isPeriodEnabled()) {
            binding.llSecondCategoryListLeft.setGone()
            binding.llSecondCategoryListRight.setGone()
            binding.lineCategoryList.setGone()
            binding.tvCategorySecond.setGone()
            return
        }
        // The offsets are the rank shown for each list's first row: the left column starts at 1
        // and the right at 6.
        val leftAdapter = ChildCategoryAdapter(1, mutableListOf())
        binding.rvCategorySecondLeft.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategorySecondLeft.adapter = leftAdapter

        val rightAdapter = ChildCategoryAdapter(6, mutableListOf())
        binding.rvCategorySecondRight.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategorySecondRight.adapter = rightAdapter

        viewModel.categoryRankLive.observe(this) { list ->
            if (list.size < 6) {
                leftAdapter.setList(list)
                binding.llSecondCategoryListRight.setGone()
                binding.lineCategoryList.setGone()
            } else {
                binding.llSecondCategoryListRight.setVisible()
                binding.lineCategoryList.setVisible()
                leftAdapter.setList(list.subList(0, 5))
                rightAdapter.setList(list.subList(5, list.size))
            }
        }
    }

    private fun observeBudget() {
        // BillTypes.FIRST reports never show the budget block; for other types it is hidden
        // whenever the triple or its first value is null.
        if (reportType == BillTypes.FIRST) {
            binding.layoutBudget.setGone()
        } else {
            viewModel.tripleLive.observe(this) { budget ->
                if (budget?.first == null) {
                    binding.layoutBudget.setGone()
                } else {
                    binding.layoutBudget.bindData(budget)
                }
            }
        }
    }

    private fun loadSignInDays() {
        viewModel.refreshSignInfo()
        viewModel.signInData.observe(this) { signInfo ->
            binding.tvSignNum.text = signInfo.days.toString()
        }
    }

    private fun loadUserInfo() {
        AccountManager.currentUser?.let { signInfo ->
            Glide.with(this).load(signInfo.iconUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            binding.tvName.text = signInfo.name
            val sdf = SimpleDateFormat(StringDecoder.decode(""))
            // A null parse result exits only the let block, leaving the registration count unset
            // while avatar and name are already shown.
            val fromDate: Date = sdf.parse(signInfo.ctime) ?: return@let
            val nowDate = Date(System.currentTimeMillis())
            // Whole days since the registration time, counting the first day: registered 36 hours
            // ago gives 129600000 / 86400000 = 1 in integer division, plus 1, so 2.
            binding.tvRegNum.text = ((nowDate.time - fromDate.time) / (24 * 3600 * 1000) + 1).toInt()
                .toString()
        }
        // The observer is registered before the query is started so the count from that query is
        // shown.
        viewModel.billNumData.observe(this) { billTotal ->
            binding.tvBillNum.text = billTotal.toString()
        }
        viewModel.queryUserBillNum()
    }

    private fun observeLineCharts() {
        // Daily expense data is drawn against startTime; the range summary arrives on its own
        // LiveData and is written separately.
        viewModel.expenseLineLive.observe(this) { data ->
            binding.layoutExpenseLine.setChartData(reportType, startTime, data)
        }
        viewModel.rangeLive.observe(this) { data ->
            binding.layoutExpenseLine.setSummary(data)
        }
    }

    private fun startEntranceAnimation() {
        // Posted so clContent has its measured height; the top margin then runs from minus that
        // height to 0 over 2000 ms, sliding the content down into place.
        binding.llContent.post {
            val view = binding.clContent
            val animator =
                ValueAnimator.ofInt(-view.height, 0).setDuration(2000)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val params =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                // The layout params are reassigned on every frame because changing topMargin alone
                // does not trigger a new layout.
                params.topMargin = value
                view.layoutParams = params
            }
            animator.start()
        }
    }

    private fun setupClicks() {
        binding.llShare.setOnClickListener {
            ShareDialog().apply {
                // The capture runs only when the dialog calls the provider, so the bitmap reflects
                // llContent as it is at that moment.
                setBitmapProvider {
                    ViewCapture.capture(binding.llContent)
                }
            }.show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    private fun observeAmounts() {
        viewModel.expenseTotalsLive.observe(this) { expense ->
            with(binding.tvExpenseNum) {
                // Each totals pair is read as (first, second): second is the amount shown and
                // second minus first drives the change label.
                setAmountText(decimalFormat.format(expense.second))
            }
            binding.tvExpenseRelative.text = expense.second.subtract(expense.first).abs().formatCompact()
            // compareTo is used instead of equals because BigDecimal.equals also compares scale. A
            // pair (100, 120) shows 20 with the up icon, while (100, 80) also shows 20 but with
            // the down icon; a zero difference falls into the down branch.
            if (expense.second.subtract(expense.first).compareTo(BigDecimal(0)) > 0) {
                binding.ivExpense.setImageResource(R.drawable.chart_icon_up)
                binding.tvExpenseRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_up
                    )
                )
            } else {
                binding.ivExpense.setImageResource(R.drawable.chart_icon_down)
                binding.tvExpenseRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_down
                    )
                )
            }
        }
        viewModel.incomeTotalsLive.observe(this) { income ->
            with(binding.tvIncomeNum) {
                setAmountText(decimalFormat.format(income.second))
            }
            binding.tvIncomeRelative.text = income.second.subtract(income.first).abs().formatCompact()
            if (income.second.subtract(income.first).compareTo(BigDecimal(0)) > 0) {
                binding.ivIncome.setImageResource(R.drawable.chart_icon_up)
                binding.tvIncomeRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_up
                    )
                )
            } else {
                binding.ivIncome.setImageResource(R.drawable.chart_icon_down)
                binding.tvIncomeRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_down
                    )
                )
            }
            // 如果收入不大于0，则不展示收入相关图表
            if (income.second.compareTo(BigDecimal(0)) <= 0) {
                binding.tvIncomeTitle.setGone()
                binding.llIncomeCategoryTitle.setGone()
                binding.pieIncome.setGone()
                binding.barChartIncome.setGone()
                binding.line4.setGone()
            } else {
                binding.tvIncomeTitle.setVisible()
                binding.llIncomeCategoryTitle.setVisible()
                binding.pieIncome.setVisible()
                binding.barChartIncome.setVisible()
                binding.line4.setVisible()
            }
        }
        // Surplus follows the same (first, second) rule as expense and income, but its sections
        // never hide.
        viewModel.surplusTotalsLive.observe(this, { surplus ->
            with(binding.tvSurplusNum) {
                setAmountText(decimalFormat.format(surplus.second))
            }
            binding.tvSurplusRelative.text = surplus.second.subtract(surplus.first).abs().formatCompact()
            if (surplus.second.subtract(surplus.first).compareTo(BigDecimal(0)) > 0) {
                binding.ivSurplus.setImageResource(R.drawable.chart_icon_up)
                binding.tvSurplusRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_up
                    )
                )
            } else {
                binding.ivSurplus.setImageResource(R.drawable.chart_icon_down)
                binding.tvSurplusRelative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_down
                    )
                )
            }
        })
    }

    private fun observePieCharts() {
        // Each pie chart is simply replaced with the latest emitted data.
        viewModel.expensePieLive.observe(this) { data ->
            binding.pieChartExpense.setData(data)
        }
        viewModel.incomePieLive.observe(this) { data ->
            binding.pieIncome.setData(data)
        }
    }

    /**
     * Shows one ranked category row; offset is added to the row's adapter position so that ranks
     * continue across the two columns.
     */
    private class ChildCategoryAdapter(private val offset: Int, list: MutableList<ReportDetailViewModel.CategorySum>) :
        BaseQuickAdapter<ReportDetailViewModel.CategorySum, BaseViewHolder>(R.layout.chart_item_report_detail_child_category, list) {
        override fun convert(holder: BaseViewHolder, item: ReportDetailViewModel.CategorySum) {
            // bindingAdapterPosition is the row's index within this adapter, so position 0 with
            // offset 6 is labelled 6.
            holder.setText(R.id.tv_number, (holder.bindingAdapterPosition + offset).toString())
            holder.setText(R.id.tv_category, item.categoryName)
            holder.setText(R.id.tv_amount, decimalFormat.format(item.value))
        }
    }
}
