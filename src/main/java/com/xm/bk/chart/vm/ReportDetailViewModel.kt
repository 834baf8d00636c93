/*
 * Builds the data for a bill report screen. queryData collects expense, income and other bills
 * from a point several periods back up to the end of the chosen range. On each emission it
 * recomputes previous and current totals, a child-category ranking, expense and income pies, a
 * per-day expense line and per-period trend lists. Helpers fill the maps and lists created inside
 * one collect pass, and none of that state outlives the pass. Every result reaches observers
 * through LiveData posted from coroutines. Separate calls count bills, refresh sign-in data when a
 * token exists, and load budget data for BillTypes.SECOND.
 */
package com.xm.bk.chart.vm

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quavafen.template.StringDecoder
import com.xm.bk.chart.util.DefaultFormatterHolder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bk.model.net.bean.SignInBean
import com.obraren.tool.utils.LogUtils2
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.CategoryTextHelper
import unnamed.ChartPeriodHelper
import unnamed.DateRangeHelper
import unnamed.DateUtils2
import unnamed.NetworkApi

class ReportDetailViewModel : ViewModel() {

    private val _signInData: MutableLiveData<SignInBean> = MutableLiveData()
    val signInData: LiveData<SignInBean> = _signInData

    /**
     * Starts at 0, so observers see a count before the repository's first emission.
     */
    private val _billNumData: MutableLiveData<Int> = MutableLiveData(0)
    val billNumData: LiveData<Int> = _billNumData
    /**
     * Each totals pair holds the previous-period value first and the current-range value second.
     */
    private val _expenseTotalsLive: MutableLiveData<Pair<BigDecimal, BigDecimal>> = MutableLiveData()
    val expenseTotalsLive: LiveData<Pair<BigDecimal, BigDecimal>> = _expenseTotalsLive
    /**
     * Surplus is income minus expense, worked out separately for each of the two periods.
     */
    private val _surplusTotalsLive: MutableLiveData<Pair<BigDecimal, BigDecimal>> = MutableLiveData()
    val surplusTotalsLive: LiveData<Pair<BigDecimal, BigDecimal>> = _surplusTotalsLive
    /**
     * Holds at most ten entries: the nine largest child categories plus one aggregate entry, as
     * built by postCategoryRankList.
     */
    private val _categoryRankLive: MutableLiveData<List<CategorySum>> = MutableLiveData()
    val categoryRankLive: LiveData<List<CategorySum>> = _categoryRankLive
    /**
     * Holds at most six slices: the five largest first-level categories plus one remainder slice.
     */
    private val _expensePieLive: MutableLiveData<PieData> = MutableLiveData()
    val expensePieLive: LiveData<PieData> = _expensePieLive
    private val _incomePieLive: MutableLiveData<PieData> = MutableLiveData()
    val incomePieLive: LiveData<PieData> = _incomePieLive
    /**
     * Holds one point per day of the current range, created by postHistogramList and then filled
     * with expense amounts.
     */
    private val _expenseLineLive: MutableLiveData<LineData> = MutableLiveData()
    val expenseLineLive: LiveData<LineData> = _expenseLineLive
    /**
     * Holds the average per day first and the range total second, as posted by computeAverage.
     */
    private val _rangeLive: MutableLiveData<Pair<BigDecimal, BigDecimal>> = MutableLiveData()
    val rangeLive: LiveData<Pair<BigDecimal, BigDecimal>> = _rangeLive
    /**
     * Each trend pair holds the largest magnitude across the buckets, for scaling, and the buckets
     * sorted by start time; income and surplus use absolute values.
     */
    private val _expenseTrendLive: MutableLiveData<Pair<BigDecimal, List<TimeValue>>> = MutableLiveData()
    val expenseTrendLive: LiveData<Pair<BigDecimal, List<TimeValue>>> = _expenseTrendLive
    private val _incomeTrendLive: MutableLiveData<Pair<BigDecimal, List<TimeValue>>> = MutableLiveData()
    val incomeTrendLive: LiveData<Pair<BigDecimal, List<TimeValue>>> = _incomeTrendLive
    private val _surplusTrendLive: MutableLiveData<Pair<BigDecimal, List<TimeValue>>> = MutableLiveData()
    val surplusTrendLive: LiveData<Pair<BigDecimal, List<TimeValue>>> = _surplusTrendLive
    private val _incomeTotalsLive: MutableLiveData<Pair<BigDecimal, BigDecimal>> = MutableLiveData()
    val incomeTotalsLive: LiveData<Pair<BigDecimal, BigDecimal>> = _incomeTotalsLive
    /**
     * Nothing inside the class posts to it; being internal lets other code in the module write it.
     */
    internal val _tripleLive: MutableLiveData<Triple<BudgetEntity, List<BudgetDetail>, BigDecimal>> = MutableLiveData()
    val tripleLive: LiveData<Triple<BudgetEntity, List<BudgetDetail>, BigDecimal>> = _tripleLive

    /**
     * Holds the running queryData collection so that a new query cancels the previous one. Without
     * it, old collectors would keep posting results for an earlier range into the same LiveData.
     */
    private var dataJob: Job? = null


    /**
     * Collects the repository count flow on IO and posts every value. Each call starts another
     * collector, which runs until the view model scope is cleared.
     */
    fun queryUserBillNum() {
        viewModelScope.launch(Dispatchers.IO) {
            BillRepository.observeCount().collect {
                _billNumData.postValue(it)
            }
        }
    }

    /**
     * 刷新签到信息
     */
    fun refreshSignInfo() {
        // Without a token no request is made, and signInData keeps whatever value it already had.
        if (AccountSession.getToken().isEmpty()) {
            return
        }
        // Launched without a dispatcher, so it starts on viewModelScope's main dispatcher. A null
        // response posts nothing, and any exception is logged and swallowed so the coroutine does
        // not fail.
        viewModelScope.launch {
            try {
                NetworkApi.requestSignIn()
                    ?.let {
                        _signInData.postValue(it)
                    }
            } catch (e: Exception) {
                LogUtils2.info(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
    }


    /**
     * start and end bound the current range in milliseconds. period selects how the previous
     * range, the history start and the chart buckets are derived.
     */
    fun queryData(period: Int, start: Long, end: Long) {
        LogUtils2.info(
            StringDecoder.decode(""),
            StringDecoder.decode("") + DateUtils2.formatMillis(start, StringDecoder.decode(""))
                    + StringDecoder.decode("") + DateUtils2.formatMillis(end, StringDecoder.decode(""))
        )
        dataJob?.cancel()
        dataJob = viewModelScope.launch(Dispatchers.IO) {
            // monthMin..monthMax is the previous period, used only for the comparison totals.
            val range = periodRange(period, start, end)
            var monthMin = range.first
            var monthMax = range.second
            // periodStart reaches back at least six periods, so the repository query and trend
            // buckets cover history and not just the current range.
            var periodStart = computePeriodStart(period, start)

            LogUtils2.info(
                StringDecoder.decode(""),
                StringDecoder.decode("") + DateUtils2.formatMillis(periodStart, StringDecoder.decode(""))
            )

            val types = arrayListOf(BillCategoryType.EXPENSE, BillCategoryType.INCOME, BillCategoryType.OTHER)
            // The flow re-emits whenever matching bills change. Everything below is rebuilt from
            // fresh maps on each emission, so amounts are never counted twice.
            BillRepository.observeDetails(types, periodStart, end).collect { bills ->
                val expensePieMap = HashMap<Long, PieSlice>()
                val incomePieMap = HashMap<Long, PieSlice>()
                val categoryMap = HashMap<Long, CategorySum>()
                val expenseTrendMap = HashMap<Long, TimeValue>()
                val incomeTrendMap = HashMap<Long, TimeValue>()
                // Both trend maps get the same zero-valued buckets, one per period start from
                // start back to periodStart, so periods without bills still appear.
                fillTrendMap(period, periodStart, start, expenseTrendMap)
                fillTrendMap(period, periodStart, start, incomeTrendMap)
                val lineEntries = ArrayList<Entry>()
                // Pre-creates one zero Entry per day of the current range; expense amounts are
                // then added by day index.
                postHistogramList(period, lineEntries, start)

                var expenseTotal = BigDecimal(0)
                var incomeTotal = BigDecimal(0)
                var lastExpenseTotal = BigDecimal(0)
                var lastIncomeTotal = BigDecimal(0)
                bills.forEach { bill ->
                    val expense = bill.categoryType == BillCategoryType.EXPENSE
                    val income = bill.categoryType == BillCategoryType.INCOME
                    // Bills inside the current range feed the totals, pies, ranking and line.
                    // Other bills count only toward the previous-period totals, and only if they
                    // fall in that range. OTHER bills match neither flag and are skipped
                    // everywhere.
                    if (bill.billDate in start..end) {
                        // 当前周期
                        if (expense) {
                            expenseTotal = expenseTotal.add(bill.amount)
                            accumulateBillEntry(expensePieMap, bill, categoryMap)
                            // The day index counts whole days from start. For example, a bill 36
                            // hours after start gives 129600000 / 86400000 = 1, the second entry;
                            // indices outside the entry list are dropped.
                            val day = ((bill.billDate - start) / 86400000L).toInt()
                            if (day in lineEntries.indices) {
                                lineEntries[day].y = lineEntries[day].y + bill.amount.toFloat()
                            }
                        } else if (income) {
                            incomeTotal = incomeTotal.add(bill.amount)
                            // Income bills get a throwaway category map, so the ranking only ever
                            // reflects expense categories.
                            accumulateBillEntry(incomePieMap, bill, HashMap())
                        }
                    } else if (bill.billDate in monthMin..monthMax) {
                        // 上一个周期
                        if (expense) {
                            lastExpenseTotal = lastExpenseTotal.add(bill.amount)
                        } else if (income) {
                            lastIncomeTotal = lastIncomeTotal.add(bill.amount)
                        }
                    }
                    // Trend buckets take every expense or income bill in the collected span,
                    // including those before the current range.
                    val trendMap = when {
                        expense -> expenseTrendMap
                        income -> incomeTrendMap
                        else -> null
                    }
                    // A bill goes to the bucket with the latest start time not after its date. For
                    // example, weekly keys 0 and 604800000 put a bill at 700000000 into the
                    // second; bills earlier than every key are ignored.
                    trendMap?.keys?.filter { it <= bill.billDate }?.maxOrNull()?.let { key ->
                        val item = trendMap[key]!!
                        item.value = item.value.add(bill.amount)
                    }
                }

                _expenseTotalsLive.postValue(lastExpenseTotal to expenseTotal)
                _incomeTotalsLive.postValue(lastIncomeTotal to incomeTotal)
                _surplusTotalsLive.postValue(
                    lastIncomeTotal.subtract(lastExpenseTotal) to incomeTotal.subtract(expenseTotal)
                )
                computeAverage(period, start, end, expenseTotal)
                postCategoryRankList(categoryMap)
                buildPieData(expensePieMap.values.toList(), _expensePieLive)
                buildPieData(incomePieMap.values.toList(), _incomePieLive)
                postDataLine(lineEntries)
                postTrendRecords(expenseTrendMap, incomeTrendMap)
                // Budget data is requested only for BillTypes.SECOND, with the current-range
                // expense total as the used amount. A new coroutine is launched for each emission.
                if (period == BillTypes.SECOND) queryBudget(start, end, expenseTotal)
            }
        }
    }

    /**
     * Returns the previous period's bounds. For BillTypes.FIRST it asks ChartPeriodHelper for the
     * range of the week number before start's week, within start's calendar year. Otherwise it
     * builds a reference date and lets CalendarUtils derive that period's start and end.
     */
    private fun periodRange(period: Int, start: Long, end: Long): Pair<Long, Long> {
        val monthMin: Long
        val monthMax: Long
        if (period == BillTypes.FIRST) {
            val startMonth = ChartPeriodHelper.getWeekOfYear(start)
            val c = Calendar.getInstance().apply { timeInMillis = start }
            val monthRange = ChartPeriodHelper.getWeekRange(
                c.get(Calendar.YEAR),
                startMonth - 1
            )
            monthMin = monthRange.first
            monthMax = monthRange.second
        } else {
            val periodStart = Calendar.getInstance().apply { timeInMillis = start }
            val actualStart = CalendarUtils.getStartDay()
            // With start day 1, the reference moves to day 1 of the prior month. Otherwise it goes
            // to day 1 of start's own month. In January, MONTH becomes -1 and lenient Calendar
            // rolls it into December of the previous year.
            if (actualStart == 1) {
                periodStart.set(Calendar.DAY_OF_MONTH, 1)
                periodStart.set(Calendar.MONTH, periodStart.get(Calendar.MONTH) - 1)
            } else {
                periodStart.set(Calendar.DAY_OF_MONTH, 1)
            }
            val periodDate = periodStart.time
            monthMin = CalendarUtils.getPeriodStartMillis(periodDate)
            monthMax = CalendarUtils.getPeriodEndMillis(periodDate)
        }
        return monthMin to monthMax
    }

    // 往前推6个周期，若这段时间内没有账单则继续往前推
    private fun computePeriodStart(period: Int, start: Long): Long {
        val periodMin: Long
        if (period == BillTypes.SECOND) {
            val histogramPeriodStart = Calendar.getInstance().apply {
                timeInMillis = start
                set(Calendar.MONTH, get(Calendar.MONTH) - 6)
            }
            var min = histogramPeriodStart.timeInMillis
            // The count covers [min, start - 1], so bills of the current range do not count as
            // history.
            if (BillRepository.countBills(min, start - 1) < 1) {
                min = Calendar.getInstance().apply {
                    timeInMillis = start
                    set(Calendar.YEAR, get(Calendar.YEAR) - 1)
                }.timeInMillis
            }
            periodMin = min
        } else {
            var tempStart = start
            repeat(6) {
                val month = ChartPeriodHelper.getWeekOfYear(tempStart)
                val c = Calendar.getInstance().apply { timeInMillis = tempStart }
                tempStart = ChartPeriodHelper.getWeekRange(c.get(Calendar.YEAR), month - 1).first
            }
            var min = tempStart
            if (BillRepository.countBills(min, start - 1) < 1) {
                repeat(6) {
                    val month = ChartPeriodHelper.getWeekOfYear(min)
                    val c = Calendar.getInstance().apply { timeInMillis = min }
                    min = ChartPeriodHelper.getWeekRange(c.get(Calendar.YEAR), month - 1).first
                }
            }
            periodMin = min
        }
        return periodMin
    }

    /**
     * Sorts child-category sums by value, largest first. When there are ten or more, the items
     * from index 9 onward are summed into one extra entry, giving ten. For example, 12 categories
     * keep the top 9 plus one entry holding the other 3; exactly 10 keep 9 plus the tenth's value
     * under the aggregate name.
     */
    private fun postCategoryRankList(totalMap: MutableMap<Long, CategorySum>) {
        var topFive: MutableList<CategorySum> = totalMap.values.toMutableList()
        topFive.sortByDescending { it.value }
        if (topFive.size > 10 - 1) {
            var elseSum: BigDecimal = BigDecimal(0)
            run {
                var index = 10 - 1
                val size = topFive.size
                while (index < size) {
                    elseSum = elseSum.add(topFive[index].value)
                    index++
                }
            }
            // subList returns a view. The add below inserts into the backing list at index 9, and
            // the posted list remains that view.
            topFive = topFive.subList(0, 10 - 1)
            topFive.add(CategorySum(StringDecoder.decode(""), elseSum))
        }
        _categoryRankLive.postValue(topFive)
    }

    /**
     * Divides the total by a day count, rounds to two places half-up, and posts the average with
     * the total. If now falls inside the range, the count is days from start to today's midnight.
     * Otherwise it is the range's days for SECOND, 7 for FIRST, the days in start's year for
     * THIRD, and 1 for anything else. For example, 100 over 3 days gives 33.33.
     */
    private fun computeAverage(
        period: Int,
        start: Long,
        end: Long,
        sumAccount: BigDecimal
    ) {
        val calendar = Calendar.getInstance().apply { timeInMillis = start }
        val now = Calendar.getInstance().timeInMillis

        val count = when {
            // Checked first, so a range containing now averages over its elapsed days only,
            // whatever the period.
            start <= now && now <= end -> {
                DateRangeHelper.daysBetween(
                    start,
                    DateUtils2.startOfDay(Calendar.getInstance().time)
                )
            }
            period == BillTypes.SECOND -> {
                DateRangeHelper.daysBetween(start, end)
            }
            period == BillTypes.FIRST -> {
                7
            }
            period == BillTypes.THIRD -> {
                calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            }
            else -> 1
        }

        val average = sumAccount.divide(
            BigDecimal(
                if (count >= 1) {
                    count
                } else {
                    1
                }
            ), 2, RoundingMode.HALF_UP
        )
        _rangeLive.postValue(average to sumAccount)
    }

    /**
     * Also reachable from outside the class. Each call runs on IO in a new coroutine and hands the
     * range and used amount, together with this view model, to the package-level queryBudget.
     */
    fun queryBudget(min: Long, max: Long, used: BigDecimal) {
        viewModelScope.launch(Dispatchers.IO) {
            com.xm.bk.chart.vm.queryBudget(this@ReportDetailViewModel, min, max, used)
        }
    }

    /**
     * Posts three trend lists in start-time order, each paired with its largest magnitude. Surplus
     * per bucket is income minus expense. A bucket found only in expenses becomes the negated
     * expense, and one found only in income keeps the income value. queryData fills both maps with
     * the same keys, so there every bucket takes the first branch.
     */
    private fun postTrendRecords(
        expenseMap: MutableMap<Long, TimeValue>,
        incomeMap: MutableMap<Long, TimeValue>
    ) {
        val expenseList: MutableList<TimeValue> = expenseMap.values.toMutableList()
        var expenseMax = BigDecimal(0)
        if (expenseList.size > 0) {
            // Sorted by value only to read the maximum from the last element, then re-sorted by
            // start time for display.
            expenseList.sortBy { it.value }
            expenseMax = expenseList[expenseList.size - 1].value
            expenseList.sortBy { it.startTime }
        }
        _expenseTrendLive.postValue(expenseMax to expenseList)
        val incomeList = incomeMap.values.toMutableList()
        incomeList.sortBy { it.value.abs() }
        var incomeMax: BigDecimal = BigDecimal(0)
        if (incomeList.size > 0) {
            incomeMax = incomeList[incomeList.size - 1].value.abs()
            incomeList.sortBy { it.startTime }
        }
        _incomeTrendLive.postValue(incomeMax to incomeList)
        val surplusList = mutableListOf<TimeValue>()
        // Visits buckets in the chronological expense order, though the sorts below reorder the
        // result anyway.
        expenseList.forEach { item ->
            if (incomeMap.containsKey(item.startTime)) {
                surplusList.add(TimeValue(item.startTime, incomeMap[item.startTime]!!.value.subtract(item.value)))
            } else {
                surplusList.add(TimeValue(item.startTime, item.value.multiply(BigDecimal(-1))))
            }
        }
        incomeList.forEach { item ->
            if (!expenseMap.containsKey(item.startTime)) {
                surplusList.add(TimeValue(item.startTime, item.value))
            }
        }
        // Sorted by magnitude so the last element gives the scale, then sorted back into time
        // order when the list is not empty.
        surplusList.sortBy { it.value.abs() }
        var surplusMax = BigDecimal(0)
        if (surplusList.size > 0) {
            surplusMax = surplusList[surplusList.size - 1].value.abs()
            surplusList.sortBy { it.startTime }
        }
        _surplusTrendLive.postValue(surplusMax to surplusList)
    }

    /**
     * Wraps the day entries in one filled, curved MPAndroidChart line set with value labels off,
     * and posts it. Circles are disabled, so the circle radius and color settings below only
     * matter if circles are switched back on.
     */
    private fun postDataLine(list: List<Entry>) {
        val lineDataSet: LineDataSet = LineDataSet(list, "")
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(true)

        // The fill is a top-to-bottom gradient through four parsed colors; Color.parseColor throws
        // if a string is not a valid color.
        lineDataSet.fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
            )
        )

        lineDataSet.setCubicIntensity(0.5f)
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.color = Color.parseColor(StringDecoder.decode(""))
        lineDataSet.setDrawCircles(false)
        lineDataSet.circleRadius = 2.5f
        lineDataSet.circleHoleRadius = 2.1f
        lineDataSet.circleHoleColor = Color.WHITE
        lineDataSet.setCircleColor(Color.parseColor(StringDecoder.decode("")))
        lineDataSet.valueFormatter = DefaultFormatterHolder.defaultFormatter
        this._expenseLineLive.postValue(LineData(lineDataSet))
    }

    /**
     * Sorts slices by value, largest first, and keeps the five largest, folding the rest into a
     * sixth slice; that matches the six palette colors assigned by rank. For example, values 50,
     * 40, 30, 20, 10, 5, 3 and 2 keep the first five and add a slice of 10. Slice colors come from
     * the palette, not from PieSlice.color, and an empty input posts an empty PieData.
     */
    private fun buildPieData(
        monthPieList: List<PieSlice>,
        pieLive: MutableLiveData<PieData>
    ) {
        var monthPieList: MutableList<PieSlice> = monthPieList.sortedByDescending { it.pieEntry.value }.toMutableList()
        val listOf = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (monthPieList.size > 5) {
            var otherValue = 0f
            for (index in 5 until monthPieList.size) {
                otherValue += monthPieList[index].pieEntry.value
            }
            // subList(0, 5) is a view. The add places the remainder at index 5 of the backing
            // list, so the view then holds six items.
            monthPieList = monthPieList.subList(0, 5)
            monthPieList.add(PieSlice("", PieEntry(otherValue, StringDecoder.decode(""))))
        }
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        monthPieList.forEachIndexed { index, pieSlice ->
            entries.add(pieSlice.pieEntry)
            // The index is at most 5 here, because the list was capped at six slices.
            colors.add(Color.parseColor(listOf[index]))
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.sliceSpace = 3f
        pieDataSet.valueLinePart1OffsetPercentage = 95f
        pieDataSet.valueLinePart1Length = 0.4f
        pieDataSet.isUsingSliceColorAsValueLineColor = true
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        pieDataSet.valueFormatter = DefaultFormatterHolder.defaultFormatter
        pieDataSet.colors = colors
        pieDataSet.valueLinePart2Length = 0.5f
        PieData(pieDataSet).apply {
            this.setValueTextSize(11f)
            // A value text color of 0 is fully transparent, so slice values are drawn invisibly.
            this.setValueTextColor(0)
            pieLive.postValue(this)
        }
    }

    // 按一级分类累加饼图数据，二级分类的账单另外按子分类累加金额
    private fun accumulateBillEntry(
        pieMap: MutableMap<Long, PieSlice>,
        bean: BillDetailBean,
        categoryMap: MutableMap<Long, CategorySum>
    ) {
        // levelFirst selects the bill's own category. Otherwise the parent's id, name and icon
        // background are used, so pie slices group by first-level category. A missing parent id
        // maps to -1, so all such bills share one slice.
        val levelFirst = bean.levelFirst
        val categoryId: Long = if (levelFirst) bean.categoryId else bean.categoryParentId ?: -1L
        val name = CategoryTextHelper.orEmpty(if (levelFirst) bean.categoryName else bean.categoryParentName)
        CategoryTextHelper.emptyIfNull(if (levelFirst) bean.categoryIcon else bean.categoryParentIcon)
        val color = if (bean.levelFirst) CategoryTextHelper.nullToEmpty(bean.categoryIconBg)
        else CategoryTextHelper.nullToEmpty(bean.categoryParentIconBg)
        // An existing slice has its y increased in place; for a PieEntry, the value read when
        // sorting is this same y.
        if (pieMap.containsKey(categoryId)) {
            val entry = pieMap[categoryId]!!.pieEntry
            entry.y = entry.y + bean.amount.toFloat()
        } else {
            // The first bill of a category fixes that slice's color string and label.
            pieMap[categoryId] = PieSlice(color, PieEntry(bean.amount.toFloat(), name))
        }
        // Only bills with a parent id reach the ranking, keyed by their own category id.
        // First-level bills without a parent are therefore left out of it.
        if (bean.categoryParentId != null) {
            val childId = bean.categoryId
            if (categoryMap.containsKey(childId)) {
                val sum = categoryMap[childId]!!
                sum.value = sum.value.add(bean.amount)
            } else {
                val categoryName = bean.categoryName ?: bean.categoryParentName ?: StringDecoder.decode("")
                categoryMap[childId] = CategorySum(categoryName, bean.amount)
            }
        }
    }

    /**
     * Appends one zero-valued Entry per day, with x counting from 1 and a date label in data.
     * Periods other than SECOND get seven days from start. SECOND gets the configured start day
     * through the end of start's month. When the start day is after 1, it also gets days 1 through
     * the end day of the month holding the period end, numbered on from the first run.
     */
    private fun postHistogramList(period: Int, times: ArrayList<Entry>, start: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = start }
        // daysCount is one past the month's last day, so the until loop includes that day; a
        // 30-day month with start day 1 gives 30 entries.
        val daysCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1
        val currentMonthDate = calendar.time

        if (period != BillTypes.SECOND) {
            // 非月模式，生成近7天的数据
            val currentDay = Date(start)
            for (i in 1..7) {
                val entry = Entry()
                entry.x = i.toFloat()
                entry.data = DateUtils2.formatDate(currentDay, StringDecoder.decode(""))
                times.add(entry)
                // Each step adds a fixed 24 hours of milliseconds rather than one calendar day.
                currentDay.time = currentDay.time + 86400000
            }
            return
        }

        // 月模式：先生成起始日到月末的数据
        val startDay = CalendarUtils.getStartDay()
        var days = 0
        // For example, start day 25 in a 31-day month turns days 25 to 31 into x values 1 to 7.
        for (day in startDay until daysCount) {
            val entry = Entry()
            entry.x = (day - startDay + 1).toFloat()
            entry.data = DateUtils2.formatDate(currentMonthDate, StringDecoder.decode("")) + day
            times.add(entry)
            days++
        }

        // 起始日不是1号时，补充周期结束所在月的1号到结束日
        if (startDay > 1) {
            val c = Calendar.getInstance()
            c.timeInMillis = CalendarUtils.getPeriodEndMillis(currentMonthDate)
            // maxDay is one past the end day, so days 1 through the end day are included. In the
            // example above, a period ending on the 24th continues with x from 8 to 31.
            val maxDay = c.get(Calendar.DAY_OF_MONTH) + 1
            val endDate = c.time
            for (i in 1 until maxDay) {
                val entry = Entry()
                entry.x = (i + days).toFloat()
                entry.data = DateUtils2.formatDate(endDate, StringDecoder.decode("")) + i
                times.add(entry)
            }
        }
    }

    // 从end往前按周期填充到start，金额初始为0
    private fun fillTrendMap(period: Int, start: Long, end: Long, map: MutableMap<Long, TimeValue>) {
        val calendar = Calendar.getInstance()
        var time = end
        // For SECOND, each next key is the period start CalendarUtils derives from day 1 of the
        // current key's month, stepped back one more month when the start day is 1. Other periods
        // step back exactly seven days in milliseconds. For example, end at week 10 and start at
        // week 8 give keys for weeks 10, 9 and 8.
        if (period == BillTypes.SECOND) {
            val startDay = CalendarUtils.getStartDay()
            while (start <= time) {
                map[time] = TimeValue(time, BigDecimal(0))
                calendar.timeInMillis = time
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                if (startDay == 1) {
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1)
                }
                time = CalendarUtils.getPeriodStartMillis(calendar.time)
            }
        } else {
            while (start <= time) {
                map[time] = TimeValue(time, BigDecimal(0))
                time -= 604800000L
            }
        }
    }

    /**
     * Pairs a category's icon background color string with its chart entry; equals and hashCode
     * combine both fields.
     */
    class PieSlice(val color: String, val pieEntry: PieEntry) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is PieSlice) {
                return false
            }

            if (color != other.color) {
                return false
            }

            if (pieEntry != other.pieEntry) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return color.hashCode() * 31 + pieEntry.hashCode()
        }

        override fun toString(): String =
            "${StringDecoder.decode("")}$color${StringDecoder.decode("")}$pieEntry"
    }

    /**
     * Mutable so sums can build up in place. Because hashCode depends on value, an instance must
     * not change while it is held in a hash-based set or used as a map key; the ranking map keys
     * by category id instead.
     */
    class CategorySum(var categoryName: String, var value: BigDecimal) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is CategorySum) {
                return false
            }

            if (categoryName != other.categoryName) {
                return false
            }

            if (value != other.value) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return categoryName.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String =
            "${StringDecoder.decode("")}$categoryName${StringDecoder.decode("")}$value"
    }

    /**
     * Holds a bucket start time in milliseconds and a running amount. The value is changed in
     * place during queryData, so the same hash rule as for CategorySum applies.
     */
    class TimeValue(var startTime: Long, var value: BigDecimal) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TimeValue) {
                return false
            }

            if (startTime != other.startTime) {
                return false
            }

            if (value != other.value) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return startTime.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String =
            "${StringDecoder.decode("")}$startTime${StringDecoder.decode("")}$value"
    }
}
