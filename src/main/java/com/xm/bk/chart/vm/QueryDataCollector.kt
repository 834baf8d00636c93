/*
 * Aggregates one emitted list of bills into the report's chart and summary data. Each bill is
 * classed as expense, income or poundage, then added to three scopes: a sub-range bounded by
 * rangeStartRef and rangeEndRef, the startMillis..endMillis window, and trend buckets keyed by a
 * period start time. Per-day entry slots and the period maps are pre-built by model helpers before
 * the loop. After the loop, every result is posted back through static ReportDetailViewModel
 * functions.
 */
package com.xm.bk.chart.vm

import com.github.mikephil.charting.data.BaseEntry
import com.github.mikephil.charting.data.Entry
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BillCategoryType
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper

/**
 * The Ref holders are read on every emit, so the collector picks up any change the owner makes to
 * them between emissions.
 */
class QueryDataCollector(
    private val model: ReportDetailViewModel,
    private val periodType: Int,
    private val startMillis: Long,
    private val periodStartRef: Ref.LongRef,
    private val endMillis: Long,
    private val rangeStartRef: Ref.LongRef,
    private val rangeEndRef: Ref.LongRef
) : FlowCollector<List<BillDetailBean>> {

    override suspend fun emit(value: List<BillDetailBean>) {
        var totalExpense: BigDecimal = BigDecimal(StringDecoder.decode(""))
        var rangeExpense: BigDecimal = BigDecimal(StringDecoder.decode(""))
        var totalIncome: BigDecimal = BigDecimal(StringDecoder.decode(""))
        var rangeIncome: BigDecimal = BigDecimal(StringDecoder.decode(""))
        // accumulateBill fills expenseMap and incomeMap, but both kinds feed the same categoryMap.
        val expenseMap = LinkedHashMap<Int, Entry>()
        val incomeMap = LinkedHashMap<Int, Entry>()
        val categoryMap = LinkedHashMap<Int, BigDecimal>()
        val expenseEntries = ArrayList<Entry>()
        // Pre-fills one Entry per slot of the period. The loop only adds to existing slots by
        // index, so the slot count must cover every index that a bill in the window can produce.
        ReportDetailViewModel.buildDayEntriesTo(
            model,
            periodType,
            expenseEntries,
            startMillis
        )
        val expenseData = LinkedHashMap<Long, ReportDetailViewModel.TimeValue>()
        val incomeData = LinkedHashMap<Long, ReportDetailViewModel.TimeValue>()
        // Both maps are seeded with the same period keys so the expense and income trends line up.
        // Keys met later that were not seeded are appended after the seeded ones, in LinkedHashMap
        // insertion order.
        ReportDetailViewModel.fillPeriodMap(
            model,
            periodType,
            periodStartRef.element,
            startMillis,
            expenseData
        )
        ReportDetailViewModel.fillPeriodMap(
            model,
            periodType,
            periodStartRef.element,
            startMillis,
            incomeData
        )
        val calendar: Calendar = Calendar.getInstance()
        for (detail in value) {
            calendar.timeInMillis = detail.billDate
            // The default slot is the day of the month counted from zero, so a bill on the 15th
            // goes to slot 14. The trend key comes from CalendarUtils for the bill date.
            var index: Int = calendar.get(Calendar.DAY_OF_MONTH) - 1
            var periodKey: Long =
                CalendarUtils.getPeriodStartMillis(calendar.time)
            if (periodType == BillTypes.CONSTANTS.weekPeriod()) {
                // Monday-based day index, Sunday maps to the last slot
                index = calendar.get(Calendar.DAY_OF_WEEK) - 2
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday (2) gives 0 and Sunday
                // (1) gives -1, which is clamped here to 6.
                if (index < 0) index = 6
                val periodIndex: Int = ChartPeriodHelper.getWeekOfYear(
                    detail.billDate
                )
                val range = ChartPeriodHelper.getWeekRange(
                    calendar.get(Calendar.YEAR),
                    periodIndex
                )
                // Weekly trend buckets are keyed by the first value of the week range instead of
                // the CalendarUtils key.
                periodKey = range.first
            }
            val categoryType = detail.categoryType
            val categoryTypes =
                BillCategoryType.CATEGORY_TYPES
            if (categoryType == categoryTypes.typeExpense()) {
                // Both bounds are inclusive. This sub-range check is independent of the window
                // check below, so a bill can count in one, both or neither.
                if (detail.billDate >= rangeStartRef.element && detail.billDate <= rangeEndRef.element) {
                    rangeExpense = rangeExpense.add(detail.amount)
                }
                if (detail.billDate >= startMillis && detail.billDate <= endMillis) {
                    totalExpense =
                        totalExpense.add(detail.amount)
                    ReportDetailViewModel.accumulateBill(
                        model,
                        expenseMap, detail, categoryMap
                    )
                    // Only expense and poundage bills add to the per-day entries; income has no
                    // per-day series here.
                    val entry: BaseEntry =
                        expenseEntries.get(index)
                    entry.y = entry.y + detail.amount.toFloat()
                }
                // Every expense bill goes into a trend bucket, whatever the window checks above
                // decided. A bucket is created when its key was not seeded.
                if (expenseData.containsKey(periodKey)) {
                    val timeValue =
                        expenseData.get(periodKey)
                    timeValue!!.value = timeValue.value
                        .add(detail.amount)
                } else {
                    expenseData.put(
                        periodKey, ReportDetailViewModel.TimeValue(
                            periodKey,
                            detail.amount
                        )
                    )
                }
            } else if (detail.categoryType == categoryTypes.typeIncome()) {
                if (detail.billDate >= rangeStartRef.element && detail.billDate <= rangeEndRef.element) {
                    rangeIncome = rangeIncome.add(detail.amount)
                }
                if (detail.billDate >= startMillis && detail.billDate <= endMillis) {
                    totalIncome =
                        totalIncome.add(detail.amount)
                    ReportDetailViewModel.accumulateBill(
                        model,
                        incomeMap, detail, categoryMap
                    )
                }
                if (incomeData.containsKey(periodKey)) {
                    val timeValue =
                        incomeData.get(periodKey)
                    timeValue!!.value = timeValue.value
                        .add(detail.amount)
                } else {
                    incomeData.put(
                        periodKey, ReportDetailViewModel.TimeValue(
                            periodKey,
                            detail.amount
                        )
                    )
                }
            } else if (detail.categoryType == categoryTypes.typePoundage() && detail.poundage != null) {
                // Poundage counts as expense in the totals, the per-day slots and the trend
                // buckets. It skips accumulateBill, so it never enters expenseMap or categoryMap.
                // A poundage bill with null poundage, or a bill of any other type, matches no
                // branch and is ignored.
                if (detail.billDate >= rangeStartRef.element && detail.billDate <= rangeEndRef.element) {
                    rangeExpense = rangeExpense.add(detail.poundage)
                }
                if (detail.billDate >= startMillis && detail.billDate <= endMillis) {
                    totalExpense = totalExpense.add(detail.poundage)
                    val entry: BaseEntry =
                        expenseEntries.get(index)
                    entry.y =
                        entry.y + detail.poundage!!.toFloat()
                }
                if (expenseData.containsKey(periodKey)) {
                    val timeValue =
                        expenseData.get(periodKey)
                    timeValue!!.value = timeValue.value
                        .add(detail.poundage)
                } else {
                    expenseData.put(
                        periodKey,
                        ReportDetailViewModel.TimeValue(periodKey, detail.poundage!!)
                    )
                }
            }
        }
        // Each pair is (sub-range sum, window sum): expense here, income next, and income minus
        // expense after that.
        ReportDetailViewModel.getAverageData(model)
            .postValue(Pair(rangeExpense, totalExpense))
        ReportDetailViewModel.getTrendBudgetData(model)
            .postValue(Pair(rangeIncome, totalIncome))
        ReportDetailViewModel.getTrendTotalData(model).postValue(
            Pair(
                rangeIncome.subtract(
                    rangeExpense
                ), totalIncome.subtract(totalExpense)
            )
        )
        // The accumulated expense and income entries are copied out of their maps in insertion
        // order before being built into line data for their targets.
        ReportDetailViewModel.buildLineDataTo(
            model,
            ArrayList<Entry>(expenseMap.values)
            , ReportDetailViewModel.getBudgetData(model)
        )
        ReportDetailViewModel.buildLineDataTo(
            model,
            ArrayList<Entry>(incomeMap.values)
            , ReportDetailViewModel.getTrendDataLive(model)
        )
        ReportDetailViewModel.postCategoryRank(model, categoryMap)
        // The average is derived from the window expense total only.
        ReportDetailViewModel.computeAverageTo(
            model,
            periodType,
            startMillis,
            endMillis,
            totalExpense
        )
        ReportDetailViewModel.buildLineDataSet(model, expenseEntries)
        ReportDetailViewModel.buildTrendData(model, expenseData, incomeData)
        // Budget is requested only for monthly reports, after all other results have been posted.
        if (periodType == BillTypes.CONSTANTS.monthPeriod()) {
            model.queryBudget(startMillis, endMillis)
        }
    }
}
