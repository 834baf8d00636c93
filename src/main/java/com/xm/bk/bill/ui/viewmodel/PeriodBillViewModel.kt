/*
 * Backs the recurring-bill screens. It loads the book, category and asset a recurring bill refers
 * to, lists recurring bills with their bill counts and next due times, and saves or deletes
 * recurring bills. Reads run on Dispatchers.IO inside viewModelScope and post to private
 * MutableLiveData fields, which are exposed through read-only LiveData getters. Saving goes
 * through addPeriod, which writes the record and then calls insertBillsForRecurring to create each
 * bill due up to the end of today; autoInsertIfNecessary runs the same catch-up for every stored
 * record. Each generated bill moves lastBillTime forward and writes the record back, so a later
 * catch-up resumes after it.
 */
package com.xm.bk.bill.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.PeriodDetailBean
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.RecurringBill
import com.obraren.tool.utils.AsyncRunner
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.AssetRepository
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.CategoryRepository
import unnamed.DateUtils2
import unnamed.PeriodRecordRepository

/**
 * Extends BillViewModel and uses its getAllBillListMutable for the day-grouped bill list and its
 * addBill to store each generated bill.
 */
class PeriodBillViewModel : BillViewModel() {
    private val bookData = MutableLiveData<BookEntity>()
    private val categoryData = MutableLiveData<CategoryEntity>()
    private val assetData = MutableLiveData<AssetEntity>()
    private val addResult = MutableLiveData<Boolean>()
    private val deleteResult = MutableLiveData<Boolean>()
    private val periodListData = MutableLiveData<List<PeriodDetailBean>>()
    /**
     * Holds the collector started by queryPeriodList, so a repeat call cancels the old one and
     * only one collection posts to periodListData.
     */
    private var queryJob: Job? = null

    /**
     * Looks up the book off the main thread and posts whatever getById returns to bookData, which
     * observers read through getCurrentBook.
     */
    fun queryCurrentBook(bookId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val book = BookRepository.getById(bookId)
            bookData.postValue(book)
        }
    }

    fun queryCurrentCategory(categoryId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val category = CategoryRepository.getCategoryById(categoryId)
            categoryData.postValue(category)
        }
    }

    fun queryCurrentAsset(assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val asset = AssetRepository.getAssetById(assetId)
            assetData.postValue(asset)
        }
    }

    /**
     * Collects the period's bill flow for as long as viewModelScope lives and regroups the bills
     * by day on every emission; each call starts another collector.
     */
    fun queryBillListByPeriodId(periodId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            BillRepository.observeDetailsByPeriod(periodId).collect { bills ->
                getAllBillListMutable().postValue(BillGrouper.groupBillsByDay(bills))
            }
        }
    }

    fun getCurrentBook(): LiveData<BookEntity> {
        return bookData
    }

    fun getAsset(): LiveData<AssetEntity> {
        return assetData
    }

    fun getCategory(): LiveData<CategoryEntity> {
        return categoryData
    }

    fun getAddResult(): LiveData<Boolean> {
        return addResult
    }

    /**
     * Runs the catch-up for all records without publishing any result.
     */
    fun autoInsertIfNecessary(){
        viewModelScope.launch(Dispatchers.IO) {
            insertDuePeriods()
        }
    }

    /**
     * 为所有开启中且关联数据仍存在的周期账单补齐到期账单
     */
    @Synchronized
    private fun insertDuePeriods(){
        // @Synchronized locks on the view model instance, so overlapping catch-ups run one after
        // another and the second reads records only after the first has written its lastBillTime
        // updates.
        val details =
            PeriodRecordRepository.getAllDetails()
        for (bean in details) {
            // A record is filled only when it is open, the member info reports membership, and its
            // category, asset and book can each still be found. Records that fail any check are
            // skipped and left unchanged.
            if (bean.isOpen && MemberManager.getMemberInfo().isMember()
                && CategoryRepository.getCategoryById(bean.categoryId) != null &&
                AssetRepository.getAssetById(bean.assetId) != null &&
                BookRepository.getById(bean.bookId) != null
            ) {
                insertBillsForRecurring(bean)
            }
        }
    }

    fun queryPeriodList() {
        queryJob?.cancel()
        // On each emission every bean is decorated in place, and then the same list is posted.
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            PeriodRecordRepository.getDetailsFlow().collect { list ->
                for ((index, bean) in list.withIndex()) {
                    bean.totalBill =
                        BillRepository.countBillsByPeriod(bean.id).toInt()
                    val nextTime = computeNextTime(bean)
                    // An endDate of -1 means there is no end. When the next due time passes a set
                    // end date, the label becomes a fixed decoded string instead of a date.
                    if (bean.endDate != -1L && nextTime > bean.endDate) {
                        bean.nextTime = StringDecoder.decode("")
                    } else {
                        // computeNextTime returns -1 for custom periods and unmatched freq values,
                        // which gives an empty label; any other value is formatted as a date.
                        bean.nextTime = (-1L).takeIf { it == nextTime }?.let {""} ?: DateUtils2.formatMillis(nextTime, StringDecoder.decode(""))
                    }
                    // The isOpen value shown in the list is also cleared when a name is missing or
                    // when canUseFeature returns true for this config type and list position.
                    bean.isOpen = bean.isOpen && isBeanComplete(bean) && !MemberManager.canUseFeature(AppConfigBean.cycleType, index)
                }
                periodListData.postValue(list)
            }
        }
    }

    /**
     * Starts from today's local midnight and returns the millis of the next due time after today
     * for the bean's freq. It returns -1 for custom periods and unmatched freq values. The
     * branches are tested in order, so the first match wins.
     */
    private fun computeNextTime(bean: PeriodDetailBean) : Long {
        if (bean.isCustomPeriod) return -1
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val today = calendar.time
        return when (bean.freq) {
            StringDecoder.decode("") -> {
                // Gives midnight on the first day of next month, and Calendar rolls December into
                // January. Example: on 14 March it returns 1 April 00:00.
                calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + 1
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar.timeInMillis
            }
            StringDecoder.decode("") -> {
                // DAY_OF_WEEK runs from Sunday (1) to Saturday (7). On Saturday this returns
                // tomorrow; on any other day it adds 7 minus the weekday. Example: Wednesday (4)
                // plus 3 days gives Saturday.
                if((calendar[Calendar.DAY_OF_WEEK] == 7)){
                    today.time + 1000L * 60 * 60 * 24
                } else today.time + 1000L * 60 * 60 * 24 * (7 - calendar[Calendar.DAY_OF_WEEK])
            }
            StringDecoder.decode("") -> {
                // byDay holds a Calendar weekday number as text. Example: today Tuesday (3) with
                // byDay 6 is 3 days ahead; the same weekday is 7 days ahead; byDay 2 is 7 - 3 + 2
                // = 6 days ahead.
                if(calendar[Calendar.DAY_OF_WEEK] < bean.byDay.toInt()){
                    today.time + 1000L * 60 * 60 * 24 * (bean.byDay.toInt() - calendar[Calendar.DAY_OF_WEEK])
                } else if (calendar[Calendar.DAY_OF_WEEK] == bean.byDay.toInt()){
                    today.time + 1000L * 60 * 60 * 24 * 7
                }else {
                    today.time + 1000L * 60 * 60 * 24 * ( 7 - calendar[Calendar.DAY_OF_WEEK] + bean.byDay.toInt())
                }
            }
            StringDecoder.decode("") -> {
                // Friday (6) jumps 3 days to Monday and Saturday (7) jumps 2 days. Every other
                // day, Sunday included, returns tomorrow.
                if(calendar[Calendar.DAY_OF_WEEK] == 6){
                    today.time + 1000L * 60 * 60 * 24 * 3
                } else if( calendar[Calendar.DAY_OF_WEEK] == 7){
                    today.time + 1000L * 60 * 60 * 24 * 2
                }else{
                    today.time + 1000L * 60 * 60 * 24
                }
            }
            StringDecoder.decode("") -> today.time + 1000L * 60 * 60 * 24
            StringDecoder.decode("") -> {
                val currentDay = calendar[Calendar.DAY_OF_MONTH]
                val specifiedDay = bean.byDay.toInt()
                val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // The day is used this month only when it is after today and below the month's
                // last day. A byDay equal to the last day falls to the else branch, which still
                // picks this month. Example: 10 March with byDay 20 returns 20 March.
                if (currentDay + 1 <= specifiedDay && specifiedDay < maxDays) {
                    // 指定日期在本月剩余时间内
                    calendar.set(Calendar.DAY_OF_MONTH, specifiedDay)
                    calendar.timeInMillis
                } else {
                    // 指定日期在下月或本月已经过了
                    if (specifiedDay <= currentDay) calendar.apply {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.MONTH, get(Calendar.MONTH) + 1)
                    }
                    var thisMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // Advances month by month until a month is long enough. Example: on 31 January
                    // with byDay 30, the calendar moves to 1 February, skips February and returns
                    // 30 March.
                    while (thisMaxDay < specifiedDay) {
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.MONTH, calendar[Calendar.MONTH] + 1)
                        thisMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    }
                    calendar.set(Calendar.DAY_OF_MONTH, specifiedDay)
                    calendar.timeInMillis
                }
            }
            StringDecoder.decode("") -> {
                // On the last day of a month it moves to the next month first. Example: 12 April
                // returns 30 April, and 30 April returns 31 May.
                if (calendar[Calendar.DAY_OF_MONTH] == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, calendar[Calendar.MONTH] + 1)
                }
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                calendar.timeInMillis
            }
            else -> -1L
        }
    }

    /**
     * 保存周期账单（已有则更新，否则插入），并补齐到期账单
     */
    fun addPeriod(bean: RecurringBill) {
        // The record write, the bill generation and the result post all run inside one database
        // transaction on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val context = Utils.getApp()
            val billDao = DBManager.getDatabase(context)
            billDao.runInTransaction {
                // A positive recurringId marks a stored record to update. Otherwise the new row id
                // is copied back, so the generated bills link to this record.
                if (bean.recurringId > 0) {
                    PeriodRecordRepository.updateDetail(bean)
                } else {
                    val id =
                        PeriodRecordRepository.insertDetail(bean)
                    bean.recurringId = id
                }
                insertBillsForRecurring(bean)
                addResult.postValue(true)
            }
        }
    }

    /**
     * Builds one bill dated time with a fresh id and the record's book, category, asset, amount,
     * note and label. After storing it, lastBillTime is set to time and saved, so an interrupted
     * run resumes after the last bill written.
     */
    private fun addBillForPeriod(time: Long, bean: RecurringBill) {
        val detail = Bill2(
            bean.userId,
            bean.bookId,
            AccountSession.generateId(),
            null,
            bean.categoryType,
            bean.categoryId,
            bean.categoryParentId,
            bean.assetId,
            time,
            System.currentTimeMillis(),
            null,
            bean.amount,
            bean.desc,
            false,
            bean.recurringId,
            bean.labelId,
            null,
            null,
            null,
            null
        )
        addBill(detail)
        bean.lastBillTime = time
        PeriodRecordRepository.updateDetail(bean)

        AnalyticsReporter.recordSessionStart()
        AnalyticsReporter.reportBillEvent(
            listOf(detail.ctime ?: System.currentTimeMillis(), detail.billDate),
            listOf(detail.amount.toFloat()),
            detail.categoryId,
            BillCategoryType.nameOf(detail.categoryType),
            StringDecoder.decode(""),
            detail.categoryParentId,
            detail.assetId,
            detail.labelId
        )
    }

    /**
     * 判断bean里面的分类、账本、资产名称是否齐全，如果不满足，则不能使用
     */
    fun isBeanComplete(bean: PeriodDetailBean): Boolean {
        // TextUtils.isEmpty treats null as empty, so a missing name for any of the three makes the
        // bean incomplete.
        if (TextUtils.isEmpty(bean.categoryName)) return false
        if (TextUtils.isEmpty(bean.bookName)) return false
        return !TextUtils.isEmpty(bean.assetName)
    }

    /**
     * Creates each bill due from the day after lastBillTime, or from startDate when none exists
     * yet, up to the earlier of endDate and today 23:59:59. Only non-custom records generate
     * bills. The loops and addBillForPeriod change bean, so callers must pass the instance they
     * persist.
     */
    fun insertBillsForRecurring(bean: RecurringBill){
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val end = calendar.getTimeInMillis()
        // Closed records, and records that start after today, return before anything is written or
        // reported.
        if (!bean.isOpen) return
        if (bean.startDate > end) return
        val lastBillTime: Long = bean.lastBillTime
        val lastTimeString: String = DateUtils2.formatMillis(lastBillTime, StringDecoder.decode(""))
        val currentTimeString: String = DateUtils2.formatDate(Date(), StringDecoder.decode(""))
        // When the last bill time and now format to the same string, nothing is generated or
        // reported.
        if (lastTimeString == currentTimeString) return
        // lastBillTime 0 means no bill yet. Example: a last bill at 5 March 00:00 starts the scan
        // at 6 March 00:00.
        var start: Long = if (lastBillTime == 0L) bean.startDate else lastBillTime + 1000 * 60 * 60 * 24
        // Example: with today 10 May, an endDate of -1 or 20 May gives today 23:59:59, while an
        // endDate of 8 May gives 8 May.
        val finalEnd = if (bean.endDate == -1L) end else if (bean.endDate <= end) bean.endDate else end
        if (!bean.isCustomPeriod) {
            when (bean.freq) {
                StringDecoder.decode("") -> {
                    calendar.timeInMillis = start
                    // Bills only on the first of a month, then jumps to the month's last day plus
                    // one day. Example: a start of 15 March moves to 1 April, which is billed on
                    // the next pass.
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        if((calendar.get(Calendar.DAY_OF_MONTH)) == 1){
                            addBillForPeriod(start,bean)
                        }
                        calendar.apply {
                            set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                            start = timeInMillis + 1000 * 60 * 60 * 24
                        }
                    }
                }
                StringDecoder.decode("") -> {
                    calendar.timeInMillis = start
                    // Bills on a month's last day, then moves to the next month's last day.
                    // Example: a start of 10 June first becomes 30 June; the next pass bills it
                    // and moves to 31 July.
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        if((calendar.get(Calendar.DAY_OF_MONTH)) == maxDayOfMonth){
                            addBillForPeriod(start,bean)
                            calendar.apply {
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(Calendar.MONTH, calendar[Calendar.MONTH] + 1)
                            }
                        }
                        calendar.apply {
                            set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                            start = timeInMillis
                        }
                    }
                }
                StringDecoder.decode("")->{
                    calendar.timeInMillis = start
                    // Steps one day at a time and bills Sundays (1) and Saturdays (7).
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        val day = calendar.get(Calendar.DAY_OF_WEEK);
                        if( day == 1 || day == 7) {
                            addBillForPeriod(start,bean)
                        }
                        calendar.apply {
                            start = timeInMillis + 1000 * 60 * 60 * 24
                        }
                    }
                }
                StringDecoder.decode("")->{
                    calendar.timeInMillis = start
                    // Steps one day at a time and bills Monday (2) through Friday (6).
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        val day = calendar.get(Calendar.DAY_OF_WEEK);
                        if( day == 2 || day == 3 || day == 4 || day==5 || day==6) {
                            addBillForPeriod(start,bean)
                        }
                        calendar.apply {
                            start = timeInMillis + 1000 * 60 * 60 * 24
                        }
                    }
                }
                StringDecoder.decode("") -> {
                    // Bills every day from start to the end without checking the date.
                    while(start<finalEnd){
                        addBillForPeriod(start,bean)
                        start += 1000 * 60 * 60 * 24
                    }
                }
                StringDecoder.decode("")->{
                    calendar.timeInMillis = start
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                        // byDay is compared as text, so it must hold the plain weekday number,
                        // such as "2" for Monday.
                        if(dayOfWeek.toString().equals(bean.byDay)){
                            addBillForPeriod(start,bean)
                        }
                        calendar.apply {
                            start = timeInMillis + 1000 * 60 * 60 * 24
                        }
                    }
                }
                StringDecoder.decode("")->{
                    calendar.timeInMillis = start
                    while (start < finalEnd) {
                        calendar.timeInMillis = start
                        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        // Matches the day of the month as text, so a month shorter than byDay is
                        // skipped. Example: a byDay of "31" bills nothing in April.
                        if(dayOfMonth.toString().equals(bean.byDay)){
                            addBillForPeriod(start,bean)
                        }
                        calendar.apply {
                            start = timeInMillis + 1000 * 60 * 60 * 24
                        }
                    }
                }
            }
        }
        // Reached by every path that did not return early, even when no bill was created.
        AnalyticsReporter.incrementSessionCounter()
        AnalyticsReporter.reportCategoryEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    fun getPeriodList(): LiveData<List<PeriodDetailBean>> {
        return periodListData
    }

    fun deletePeriod(periodId: Long) {
        // Posts true after the delete returns; nothing here ever posts false.
        viewModelScope.launch(Dispatchers.IO) {
            PeriodRecordRepository.deleteDetail(periodId)
            deleteResult.postValue(true)
        }
    }

    fun getDeleteResult(): LiveData<Boolean> {
        return deleteResult
    }

    fun updateDetailAsync(bean: RecurringBill){
        // Writes the record through AsyncRunner and reports no completion or result.
        AsyncRunner.runAsync { PeriodRecordRepository.updateDetail(bean) }
    }
}
