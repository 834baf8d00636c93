/*
 * Builds a Monday-first calendar grid of daily income and expense totals for the period containing
 * a given date, and publishes it through LiveData. queryMonthBill gets the period bounds from
 * CalendarUtils and observes the repository's bills in that range. On every emission it calls
 * buildBillMap for a fresh grid of zeroed DaySummary cells keyed by formatted date, then adds each
 * bill into its day's cell. The grid is padded to full weeks with days from the neighbouring
 * months, and the shared calendar field is scratch state reused by each build.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavafen.template.StringDecoder

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.CalendarUtils
import unnamed.DaySummary
import unnamed.DateUtils2

class BillCalendarViewModel: ViewModel() {

    /**
     * Holds the latest grid. It is written only with postValue because updates come from an
     * IO-dispatched coroutine.
     */
    private val mutableMonthBills = androidx.lifecycle.MutableLiveData<List<DaySummary>>()
    val monthBills: androidx.lifecycle.LiveData<List<DaySummary>>
        get() = mutableMonthBills

    /**
     * Current collection job, replaced on each query so that only the latest period's flow keeps
     * posting.
     */
    private var job: Job? = null

    /**
     * Evaluated once at construction, so the today marker follows the date the view model was
     * created.
     */
    private val todayKey = DateUtils2.formatDate(Date(), StringDecoder.decode(""))

    private val calendar = Calendar.getInstance()
    /**
     * Returns a linked map so values come out in calendar order: leading padding days, then each
     * day from firstDayMillis to lastDayMillis, then trailing padding days.
     */
    private fun buildBillMap(firstDayMillis: Long, lastDayMillis: Long): MutableMap<String, DaySummary> {
        val map = linkedMapOf<String, DaySummary>()

        calendar.timeInMillis = firstDayMillis
        var startWeekIndex = calendar.get(Calendar.DAY_OF_WEEK)
        if (startWeekIndex == Calendar.SUNDAY) {
            startWeekIndex = 7 + 1
        }
        // Converts Calendar's Sunday=1..Saturday=7 into the number of days since Monday. Sunday is
        // first lifted to 8, so Monday gives 0 and Sunday gives 6. A period starting on a
        // Wednesday (4) gets 2 leading cells, Monday and Tuesday.
        startWeekIndex -= 2 // 以周一为每周第一天

        //前面的
        for (i in startWeekIndex downTo 1) {
            // Counting i down puts the padding days in ascending order, oldest first.
            val millis = firstDayMillis - i * android.text.format.DateUtils.DAY_IN_MILLIS
            calendar.timeInMillis = millis
            val bill = DaySummary(
                millis,
                BigDecimal(0),
                BigDecimal(0),
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                isCurrentMonth = false,
            )
            val key = DateUtils2.formatMillis(millis, StringDecoder.decode(""))
            map[key] = bill
        }

        //有效的
        var millis = firstDayMillis
        while (millis <= lastDayMillis) {
            calendar.timeInMillis = millis
            millis = calendar.timeInMillis
            val key = DateUtils2.formatMillis(millis, StringDecoder.decode(""))

            val bill = DaySummary(
                millis,
                BigDecimal(0),
                BigDecimal(0),
                dayOfMonth = if (key == todayKey) StringDecoder.decode("") else calendar.get(Calendar.DAY_OF_MONTH).toString(),
                isCurrentMonth = true,
                isToday = key == todayKey
            )
            map[key] = bill

            millis += android.text.format.DateUtils.DAY_IN_MILLIS
        }

        calendar.timeInMillis = lastDayMillis

        var lastWeekIndex = calendar.get(Calendar.DAY_OF_WEEK)
        if (lastWeekIndex == Calendar.SUNDAY) {
            lastWeekIndex = 7 + 1
        }
        // Days left until Sunday: a Friday (6) gives 8 - 6 = 2 trailing cells, Saturday and
        // Sunday. A Sunday end gives 8 - 8 = 0, so the loop below runs zero times.
        lastWeekIndex = (7 + 1) - lastWeekIndex

        //尾部的
        for (i in 1..lastWeekIndex) {
            val timeMillis = lastDayMillis + i * android.text.format.DateUtils.DAY_IN_MILLIS
            calendar.timeInMillis = timeMillis
            val bill = DaySummary(
                timeMillis,
                BigDecimal(0),
                BigDecimal(0),
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                isCurrentMonth = false,
            )
            val key = DateUtils2.formatMillis(timeMillis, StringDecoder.decode(""))
            map[key] = bill
        }

        return map

    }

    /**
     * 获取当月账单
     */
    fun queryMonthBill(date: Date) {
        // Cancelling first stops the previous period's collector from overwriting the new grid.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            val startMillis = CalendarUtils.getPeriodStartMillis(date);
            val endMillis = CalendarUtils.getPeriodEndMillis(date)
            BillRepository.observeBills(startMillis, endMillis).collect { billsList ->
                //获取当前月日期和对应账单
                val dayMap = buildBillMap(startMillis, endMillis)
                //按日期累计收支
                billsList.onEach { bill ->
                    val key = DateUtils2.formatMillis(bill.billDate, StringDecoder.decode(""))
                    // Bills whose formatted date is not a cell in the grid are ignored.
                    if (dayMap.containsKey(key)) {
                        val daySummary = dayMap[key]!!
                        when (bill.categoryType) {
                            BillCategoryType.income() -> {
                                daySummary.income = daySummary.income.add(bill.amount)
                            }

                            BillCategoryType.expense() -> {
                                daySummary.expense = daySummary.expense.add(bill.amount)
                            }

                            // A transfer counts only its poundage, as expense, and adds nothing
                            // when poundage is null.
                            BillCategoryType.transfer() -> {
                                if (bill.poundage != null) {
                                    daySummary.expense = daySummary.expense.add(bill.poundage)
                                }
                            }
                        }
                        dayMap[key] = daySummary
                    }
                }
                // Posts a snapshot list of the cells in grid order.
                mutableMonthBills.postValue(dayMap.values.toList())
            }
        }
    }

}
