/*
 * Builds chart data of expense and income per period for one selected year. A screen calls
 * onPeriodSelected with a period mode and a date. That call stores the year, and updateDateRange
 * writes a start and end time into shared LiveData. loadChartReportData then starts a coroutine
 * that collects bill details for that range from BillRepository. Each emitted list is bucketed by
 * calendar month or by ChartPeriodHelper's week-of-year numbers, summed into PeriodSummary items
 * and overall totals, and posted to chartItems and totalsLive. The year must be set before
 * updateDateRange or a load runs, since both read it and throw NullPointerException when it is
 * missing.
 */
package com.xm.bk.chart.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper
import unnamed.DateRangeHelper
import unnamed.PeriodSummary
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class ChartReportViewModel : ViewModel() {

    init {
        StringDecoder.decode("")
    }

    /**
     * Holds the running collection so that a new load can cancel the previous one; it stays null
     * until the first load.
     */
    private var loadJob: Job? = null
    //图表月份/周期真实数据
    private val chartItemsData = MutableLiveData<List<PeriodSummary>>()
    /**
     * Read-only view of the per-period summaries, ordered newest period first because each
     * emission reverses the list before posting it.
     */
    val chartItems: LiveData<List<PeriodSummary>>
        get() = chartItemsData
    //周期类型，默认使用按月统计
    private val periodType = MutableLiveData(BillTypes.SECOND)
    /**
     * Exposes the current mode: BillTypes.FIRST selects week-of-year bucketing, and any other
     * value selects month bucketing.
     */
    val periodTypeLiveData = periodType as LiveData<Int>
    //开始时间
    private val startTime = MutableLiveData(CalendarUtils.getPeriodStartMillis(Date()))
    //结束时间
    private val endTime = MutableLiveData(CalendarUtils.getPeriodEndMillis(Date()))
    //本期支出与收入总额
    private val totals = MutableLiveData<Pair<BigDecimal, BigDecimal>>()
    /**
     * The first element is the expense total, with poundage included, and the second is the income
     * total for the loaded range.
     */
    val totalsLive = totals as LiveData<Pair<BigDecimal, BigDecimal>>
    //是否正在加载数据
    private val loading = MutableLiveData(false)
    //图表年份
    private val year = MutableLiveData<Int>()

    private fun loadChartReportData() {
        // Falls back to the current date's period bounds when no range has been stored.
        val finalStartTime = startTime.value ?: CalendarUtils.getPeriodStartMillis(Date())
        var finalEndTime = endTime.value ?: CalendarUtils.getPeriodEndMillis(Date())
        // In week mode the query end moves to the end of the selected year's last numbered week,
        // so records up to that point are fetched even when updateDateRange ended the range at the
        // current week.
        if(periodType.value == BillTypes.FIRST){
            // Precondition: onPeriodSelected must already have set the year.
            val yearV = year.value ?: throw NullPointerException()
            val periodCount = ChartPeriodHelper.getWeekCountOfYear(yearV)
            val rangeOfPeriod = ChartPeriodHelper.getWeekRange(yearV, periodCount)
            finalEndTime = rangeOfPeriod.second
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = finalStartTime
        // Captured once from the query start; the month branch uses it as the base date when it
        // computes each month's bounds.
        val date = calendar.time

        // Cancelling first keeps a single collector writing to the LiveData; without it, emissions
        // for an older range could overwrite the new result.
        loadJob?.cancel()
        // Runs on the IO dispatcher, so every LiveData update inside uses postValue instead of
        // setting value directly.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Expense, income and poundage records are requested, and distinctUntilChanged skips
            // the recomputation when an emission equals the previous list.
            BillRepository.observeDetails(
                    listOf(
                        BillCategoryType.expense,
                        BillCategoryType.income,
                        BillCategoryType.poundage
                    ),
                    startTime = finalStartTime,
                    endTime = finalEndTime
                ).distinctUntilChanged().collect(object : FlowCollector<List<BillDetailBean>> {
                // All buckets are rebuilt from scratch on every emission, so a later list fully
                // replaces the earlier chart data.
                override suspend fun emit(value: List<BillDetailBean>) {
                    var totalExpenseNow = BigDecimal(StringDecoder.decode(""))
                    var totalIncomeNow = BigDecimal(StringDecoder.decode(""))
                    val expenseItems = mutableListOf<Float>()
                    val incomeItems = mutableListOf<Float>()
                    val chartItems = mutableListOf<PeriodSummary>()
                    // The mode is read when each emission arrives, not when the coroutine is
                    // launched.
                    if (periodType.value != BillTypes.FIRST) {
                        //按月份统计
                        val count = DateRangeHelper.getMonthNumber(CalendarUtils.getPeriodStartMillis(Date()))
                        val index = year.value ?: throw NullPointerException()
                        // For the current year only the months so far are shown, with count being
                        // the month number of today's period start. For example, in May maxCount
                        // becomes 5 and buckets 1 to 5 are created; any other year gets all 12.
                        var maxCount = 12
                        if(index == ChartPeriodHelper.getCurrentYear()){
                            maxCount = count
                        }
                        // indexs holds 1-based bucket numbers, and expenseItems and incomeItems
                        // are zero-filled in step so that slot i-1 belongs to bucket i.
                        val indexs = mutableListOf<Int>()
                        for (i in 1 until maxCount + 1) {
                            expenseItems.add(0F)
                            incomeItems.add(0F)
                            indexs.add(i)
                        }
                        val calendar = Calendar.getInstance()
                        value.forEach {
                            calendar.timeInMillis = it.billDate
                            // The bill date is first normalized to the start of its CalendarUtils
                            // period, so the month read next follows that period rather than the
                            // raw calendar date.
                            calendar.timeInMillis = CalendarUtils.getPeriodStartMillis(calendar.time)
                            val month = calendar.get(Calendar.MONTH) + 1
                            when {
                                it.categoryType == BillCategoryType.income -> {
                                    totalIncomeNow = totalIncomeNow.add(it.amount)
                                    // Example: an income of 30 dated in March adds 30 to
                                    // incomeItems[2] and 30 to totalIncomeNow.
                                    incomeItems[month - 1] = incomeItems[month - 1] + it.amount.toFloat()
                                }
                                it.categoryType == BillCategoryType.expense -> {
                                    totalExpenseNow = totalExpenseNow.add(it.amount)
                                    expenseItems[month - 1] = expenseItems[month - 1] + it.amount.toFloat()
                                }
                                // Poundage records count as expense and use their poundage field
                                // rather than amount; records with a null poundage, or of any
                                // other category, are ignored.
                                it.categoryType == BillCategoryType.poundage && it.poundage != null -> {
                                    totalExpenseNow = totalExpenseNow.add(it.poundage)
                                    val poundage = it.poundage
                                    if (poundage != null) {
                                        expenseItems[month - 1] = expenseItems[month - 1] + poundage.toFloat()
                                    }
                                }
                            }
                        }
                        var beginDayOfMonth = CalendarUtils.getStartDay()
                        indexs.forEach {
                            calendar.time = date
                            // The month set on the base date depends on the configured start day:
                            // with start day 1, bucket i maps to month index i-1, otherwise to
                            // index i. CalendarUtils then supplies that period's start and end.
                            if (beginDayOfMonth == 1) {
                                calendar[Calendar.MONTH] = it - 1
                            } else {
                                calendar[Calendar.MONTH] = it
                            }
                            val startTime = CalendarUtils.getPeriodStartMillis(calendar.time)
                            val endDate = CalendarUtils.getPeriodEndMillis(calendar.time)
                            // Each summary uses the bucket number as its label, and its values
                            // pass through Float.toString into BigDecimal; for example, income 120
                            // and expense 80 give a difference of "40.0".
                            chartItems.add(
                                it - 1,
                                PeriodSummary(
                                    it.toString(),
                                    expense = BigDecimal(expenseItems[it - 1].toString()),
                                    income = BigDecimal(incomeItems[it - 1].toString()),
                                    difference = BigDecimal(
                                        (incomeItems[it - 1] - expenseItems[it - 1]).toString()
                                    ),
                                    startTime = Date(startTime),
                                    endTime = Date(endDate)
                                )
                            )
                        }
                        // The totals are posted from the BigDecimal sums, not from the float
                        // buckets.
                        totals.postValue(Pair(totalExpenseNow, totalIncomeNow))
                    } else {
                        //按周期统计
                        val periodNow = ChartPeriodHelper.getWeekOfYear()
                        // Only a year before the current one switches to its full week count; the
                        // current year, or any later year, uses the current week number as the
                        // bucket count.
                        var periodCount = periodNow
                        val yearV = year.value ?: throw NullPointerException()
                        if(yearV < ChartPeriodHelper.getCurrentYear()) { //不是当前年
                            val finalYear = yearV
                            periodCount = ChartPeriodHelper.getWeekCountOfYear(finalYear)
                        }

                        val indexs = mutableListOf<Int>()
                        for (i in 1 until periodCount + 1) {
                            expenseItems.add(0F)
                            incomeItems.add(0F)
                            indexs.add(i)
                        }

                        //统计各周期的收入或支出，放到上面的list中
                        value.forEach {
                            //取出这笔记录所属周期
                            val period = ChartPeriodHelper.getWeekOfYear(it.billDate)

                            // Records whose week number exceeds the bucket count are left out of
                            // both the buckets and the totals.
                            if (period <= indexs.size) {
                                //累加到当前周期的支出或收入
                                when {
                                    it.categoryType == BillCategoryType.expense -> {
                                        expenseItems[period - 1] =
                                            expenseItems[period - 1] + it.amount.toFloat()
                                        totalExpenseNow = totalExpenseNow.add(it.amount) //累加到账户总的支出
                                    }
                                    it.categoryType == BillCategoryType.income -> {
                                        incomeItems[period - 1] =
                                            incomeItems[period - 1] + it.amount.toFloat()
                                        totalIncomeNow = totalIncomeNow.add(it.amount) //累加到账户总的收入
                                    }
                                    it.categoryType == BillCategoryType.poundage && it.poundage != null -> {
                                        totalExpenseNow = totalExpenseNow.add(it.poundage)
                                        val poundage = it.poundage
                                        if (poundage != null) {
                                            expenseItems[period - 1] =
                                                expenseItems[period - 1] + poundage.toFloat()
                                        }
                                    }
                                }
                            }
                        }
                        indexs.forEach {
                            // Each week's start and end come from ChartPeriodHelper for the
                            // selected year, not from the records themselves.
                            val range = ChartPeriodHelper.getWeekRange(yearV, it)
                            val perTimeFrom = range.first
                            val perTimeTo = range.second
                            chartItems.add(
                                it - 1,
                                PeriodSummary(
                                    it.toString(),
                                    expense = BigDecimal(expenseItems[it - 1].toString()),
                                    income = BigDecimal(incomeItems[it - 1].toString()),
                                    difference = BigDecimal(
                                        (incomeItems[it - 1] - expenseItems[it - 1]).toString()
                                    ),
                                    startTime = Date(perTimeFrom),
                                    endTime = Date(perTimeTo)
                                )
                            )
                        }
                        totals.postValue(Pair(totalExpenseNow, totalIncomeNow))
                    }

                    //返回图表结果
                    chartItems.reverse()
                    chartItemsData.postValue(chartItems)
                }
            })
        }
    }

    //设置年份
    fun onPeriodSelected(period: Int, date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the year of the given date is kept, and updateDateRange reads it next.
        year.value = calendar[Calendar.YEAR]
        updateDateRange(period)
    }

    //指定日期范围
    fun updateDateRange(period: Int) {
        // A past year always loads its whole range from getYearRange, whatever the mode; the
        // non-null assertion throws if no year has been set.
        if(year.value!! < ChartPeriodHelper.getCurrentYear()) {
            val finalYear = year.value ?: throw NullPointerException()
            val result = ChartPeriodHelper.getYearRange(finalYear)
            startTime.value = result.first
            endTime.value = result.second

        } else {
            // For the current year, both modes get the same range, from the start of week 1
            // through the end of the current week; any other mode value leaves the previously
            // stored range in place.
            if (period == BillTypes.FIRST || period == BillTypes.SECOND) {

                val currentPeriodNumber = ChartPeriodHelper.getWeekOfYear()
                val rangeOfPeriodNow = ChartPeriodHelper.getWeekRangeOf()

                val firstDayRange = ChartPeriodHelper.getWeekRange(ChartPeriodHelper.getCurrentYear(), 1)

                startTime.value = firstDayRange.first
                endTime.value = rangeOfPeriodNow.second

            }
        }

        // The mode is stored before loading because loadChartReportData and each emission read it.
        this.periodType.value = period

        loading.postValue(true)
        loadChartReportData()
    }
}
