/*
 * Picks which summary tip to offer by working out last month's and last week's time ranges,
 * loading bill records of three category types for each, and calling the caller's callback on the
 * main thread with a tip code and a range. Code 1 (last month) is chosen when that month has at
 * least ten records, its shown flag is false and today is day 1–10. Otherwise code 2 (last week)
 * needs at least five records, its flag false and today Monday to Wednesday, else code 3. The
 * shown flags are SpUtils booleans that showTips only reads; the setters write them.
 */
package com.xm.bk.chart.util

import android.util.Log
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.CalendarUtils
import unnamed.ChartPeriodHelper
import unnamed.DateUtils2
import unnamed.TriFunction

object FloatTipUtils {

     /**
      * Reads the month flag from SpUtils, false when it was never stored.
      */
     fun isMonthTipShown() = SpUtils.getBoolean(StringDecoder.decode(""), false)

     fun setMonthTipShown(shown: Boolean) {
        SpUtils.putBoolean(StringDecoder.decode(""), shown)
    }

     fun isWeekTipShown() = SpUtils.getBoolean(StringDecoder.decode(""), false)

     fun setWeekTipShown(shown: Boolean) {
        SpUtils.putBoolean(StringDecoder.decode(""), shown)
    }

    /**
     * The callback receives the tip code (1 month, 2 week, 3 none) and the start and end of the
     * chosen range; code 3 gets the current time twice.
     */
    fun showTips(block: TriFunction<Int, Date, Date, Unit>) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar is lenient by default, so in January month 0 minus 1 rolls back to December of
        // the previous year.
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] - 1
        //上个月时间
        val monthTime = calendar.time
        val monthDate = DateUtils2.formatDate(monthTime, StringDecoder.decode(""))
        Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$monthDate")
        // The range bounds come from CalendarUtils for the shifted date; the same millis are
        // passed to the query and to the callback.
        val monthStart = CalendarUtils.getPeriodStartMillis(calendar.time)
        val monthEnd = CalendarUtils.getPeriodEndMillis(calendar.time)
        val monthStartDate = DateUtils2.formatDate(Date(monthStart), StringDecoder.decode(""))
        val monthEndDate = DateUtils2.formatDate(Date(monthEnd), StringDecoder.decode(""))
        LogUtils2.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$monthStartDate${StringDecoder.decode("")}$monthEndDate")


        // The calendar is reset to now before the week shift so the month change above does not
        // carry over.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as first day and seven minimal days, week 1 is the first full
        // Monday-to-Sunday week, and earlier January days count in the previous year's last week.
        calendar.setMinimalDaysInFirstWeek(7);
        calendar[Calendar.WEEK_OF_YEAR] = calendar[Calendar.WEEK_OF_YEAR] - 1
        //上一周时间
        val lastWeekDate = calendar.time

        val weekDate = DateUtils2.formatDate(lastWeekDate, StringDecoder.decode(""))
        Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$weekDate")
        val selectWeekRange = ChartPeriodHelper.getWeekRange( calendar.get(Calendar.YEAR),calendar.get(Calendar.WEEK_OF_YEAR))


        val weekStart = selectWeekRange.first
        val weekEnd = selectWeekRange.second


        val weekStartDate = DateUtils2.formatDate(Date(weekStart), StringDecoder.decode(""))
        val weekEndDate = DateUtils2.formatDate(Date(weekEnd), StringDecoder.decode(""))
        LogUtils2.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$weekStartDate${StringDecoder.decode("")}$weekEndDate")
        // Runs on GlobalScope, so the work is not tied to any screen and continues until both
        // collections end.
        GlobalScope.launch(Dispatchers.IO) {

            // Both queries start at once; each await yields a flow that is then collected.
            val result = async {
                BillRepository.observeDetails(
                        listOf(
                                BillCategoryType.firstType(),
                                BillCategoryType.secondType(),
                                BillCategoryType.thirdType(),
                        ),
                        monthStart, monthEnd
                )
            }
            val result2 = async {
                BillRepository.observeDetails(
                        listOf(
                                BillCategoryType.firstType(),
                                BillCategoryType.secondType(),
                                BillCategoryType.thirdType(),
                        ),
                        weekStart, weekEnd
                )
            }
            val observeDetails = result.await()
            val observeDetailsWeek = result2.await()


            // The week flow is collected inside each month emission, so the week check runs only
            // when the month branch does not return first.
            observeDetails.collect { listData ->
                // 在挂起函数中执行数据处理
                if (listData.size >= 10) {
                    if (!FloatTipUtils.isMonthTipShown() && FloatTipUtils.isInFirstTenDays()) {
                        LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                        withContext(Dispatchers.Main) {
                            block.invoke(1, Date(monthStart), Date(monthEnd))

                        }
                        // Returning from this lambda skips the week check for this emission only.
                        return@collect
                    }
                }
                //如果月份不提示,则判断星期
                observeDetailsWeek.collect { listDataWeek ->

                    if (listDataWeek.size >= 5) {
                        if (!FloatTipUtils.isWeekTipShown() && FloatTipUtils.isEarlyInWeek()) {
                            LogUtils2.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            withContext(Dispatchers.Main) {
                                block.invoke(2, Date(weekStart), Date(weekEnd))

                            }
                            return@collect
                        }
                    }


                    //不满足提示条件
                    withContext(Dispatchers.Main) {
                        // Reached when neither tip applies; the log then records both record
                        // counts.
                        block.invoke(3, Date(), Date());
                    }
                    LogUtils2.d(
                            StringDecoder.decode(""),
                            "${StringDecoder.decode("")}${listData.size}${StringDecoder.decode("")}${listDataWeek.size}"
                    )
                }
            }
        }
    }

     fun isEarlyInWeek(): Boolean {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK does not depend on the first-day setting, and Monday to Wednesday maps to
        // Calendar values 2..4.
        return dayOfWeek in Calendar.MONDAY..Calendar.WEDNESDAY
    }


    //获取当前日期是否处于1-10号
     fun isInFirstTenDays(): Boolean {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Uses the device's current date in the default time zone.
        return currentDay in 1..10
    }
}
