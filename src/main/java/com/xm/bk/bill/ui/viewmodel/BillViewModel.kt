/*
 * Holds the screen state for recording and listing bills. Each write method runs on an IO
 * coroutine: it uploads the bill if a session token exists, adjusts the balances of the affected
 * assets, stores the bill and posts true to saveSucceeded. Balance changes go through
 * AssetBalanceUpdater and then saveAssets, which uploads the asset before inserting it locally.
 * Query methods collect repository flows and post into private MutableLiveData fields, and the UI
 * reads those fields through the getters. queryBudget and queryBillListByMonth each keep one job
 * and cancel the previous collection first, so only the latest request keeps posting.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Date
import unnamed.AnalyticsReporter
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.BillItem
import unnamed.BillRepository
import unnamed.BillSyncClient
import unnamed.BookRepository
import unnamed.BudgetRepository
import unnamed.CalendarUtils
import unnamed.DateUtils2
import unnamed.LabelManager

/**
 * Open so that subclasses can use the protected helpers saveAssets, getAllBillListMutable and
 * getSelectedAssetMutable. The coroutine paths update every LiveData with postValue because they
 * run on IO dispatcher threads.
 */
open class BillViewModel : ViewModel() {

    /**
     * addBill, editBill and editTransferBill post true here once their database write has run; no
     * method in this class posts false.
     */
    private val saveSucceeded = MutableLiveData<Boolean>()
    private val totalExpense = MutableLiveData<BigDecimal?>()
    /**
     * Only updated when the queried range starts exactly at the current period; expenses and
     * transfer fees dated on any day other than today are summed here.
     */
    private val previousPeriodExpense = MutableLiveData<BigDecimal?>() //指非此周期内的账目合计
    /**
     * Expense bills from the latest month query, grouped by day through BillGrouper; incomeList
     * below is built the same way from income bills.
     */
    private val expenseList = MutableLiveData<MutableList<BillItem>>()

    private val totalIncome = MutableLiveData<BigDecimal?>()
    private val incomeList = MutableLiveData<MutableList<BillItem>>()

    /**
     * Income minus expense for the queried range; transfer fees count as expense, while transfer
     * amounts are counted nowhere.
     */
    private val balance = MutableLiveData<BigDecimal?>()

    private val allBillList = MutableLiveData<MutableList<BillItem>>()

    private val budget = MutableLiveData<BudgetEntity?>()
    private var budgetJob: Job? = null //负责监听预算的任务，任务不一样就更新，（只保持一个监听任务）

    private val currentPeriodExpense = MutableLiveData<BigDecimal?>() //指此周期内的账目合计

    private val book = MutableLiveData<BookEntity?>()

    /**
     * Filled by loadAssetById, and set to null when the lookup finds no asset.
     */
    private val selectedAsset = MutableLiveData<AssetEntity?>()


    private val labelList = MutableLiveData<MutableList<LabelEntity>>()
    private var billListJob: Job? = null //负责查询账单list的任务，任务不同就取消以前的任务


    /**
     * Order matters: the upload sets the sync flag on the entity before insertBill stores it, so
     * the stored row carries the upload result. An upload exception is printed and leaves sync
     * unchanged, and the bill is still saved locally.
     */
    fun addBill(billEntity: Bill2) {
        //插入账单到数据库之余，也要把相应账户的余额都修改
        viewModelScope.launch(Dispatchers.IO) {

            // An empty token skips the upload; a null result from uploadBill is stored as sync =
            // false.
            if (AccountSession.getToken().isNotEmpty()) {
                try {
                    val sync = BillSyncClient.uploadBill(billEntity) ?: false
                    billEntity.sync = sync
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The main asset is adjusted unless its id is 1. A transfer can also move both of its
            // ends below, and each end is fetched and saved separately.
            if (billEntity.assetId != 1L) applyAmountToAsset(
                billEntity.assetId,
                billEntity.amount,
                billEntity.categoryType
            )
            // The incoming side receives the amount net of the fee. For example, a transfer of 100
            // with poundage 2 adds 98 as income to transferIn and takes 100 as expense from
            // transferOut.
            billEntity.transferIn?.let {
                applyAmountToAsset(
                    billEntity.transferIn!!,
                    billEntity.amount - (billEntity.poundage ?: BigDecimal.ZERO),
                    BillCategoryType.getIncome()
                )
            }
            billEntity.transferOut?.let {
                applyAmountToAsset(
                    billEntity.transferOut!!,
                    billEntity.amount,
                    BillCategoryType.getExpense()
                )
            }
            BillRepository.insertBill(billEntity)
            // rowId is checked after the insert, and a value below 1 is reported through
            // AdCore.reportError together with the launch count.
            if (billEntity.rowId < 1) {
                AdCore.reportError(
                    10670,
                    AnalyticsReporter.getLaunchCount().toString()
                )
            }


            // One-time branch: the first add that reaches this point sets a preference flag and
            // posts an event. A second event follows only when remindDao counts fewer than one
            // open reminder.
            if (!SpUtils.getBoolean(StringDecoder.decode(""), false)) {
                SpUtils.put(StringDecoder.decode(""), true)
                EventBus.post(StringDecoder.decode(""), 1)
                if (DBManager.getDatabase(Utils.getApp()).remindDao().countOpenReminders() < 1) {
                    EventBus.post(StringDecoder.decode(""), 1)
                }
            }



            saveSucceeded.postValue(true)
        }
    }

    /**
     * Moves the old amount off oldAssetsId, applies the new amount to the bill's current asset,
     * then updates the row. The bill's current categoryType is used both to restore the old amount
     * and to apply the new one.
     */
    fun editBill(
        oldAmount: BigDecimal,
        oldAssetsId: Long?,
        billEntity: Bill2
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (AccountSession.getToken().isNotEmpty()) {
                try {
                    val sync = BillSyncClient.uploadBill(billEntity) ?: false
                    billEntity.sync = sync
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //把旧余额还原
            editBillAssets(
                oldAssetsId = oldAssetsId,
                newAssetsId = billEntity.assetId,
                oldAmount = oldAmount,
                newAmount = billEntity.amount,
                categoryType = billEntity.categoryType
            )
            // Runs after the asset balances change, so the balances are already updated when the
            // row is rewritten.
            BillRepository.updateBill(billEntity)

            saveSucceeded.postValue(true)

        }
    }

    /**
     * Treats a transfer edit as two asset edits: the incoming side as income with amounts net of
     * the fee, the outgoing side as expense with gross amounts. For example, going from old 100
     * with fee 5 to new 120 with no fee on the same incoming asset applies 120 - 95 = 25 as
     * income.
     */
    fun editTransferBill(
        oldAmount: BigDecimal,
        oldFee: BigDecimal?,
        oldTransferIn: Long,
        oldTransferOut: Long,
        billEntity: Bill2
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (AccountSession.getToken().isNotEmpty()) {
                try {
                    val sync = BillSyncClient.uploadBill(billEntity) ?: false
                    billEntity.sync = sync
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //修改账户，当前只能一进一出
            editBillAssets(
                oldAssetsId = oldTransferIn,
                newAssetsId = billEntity.transferIn,
                oldAmount = oldAmount.subtract(oldFee ?: BigDecimal.ZERO),
                newAmount = billEntity.amount - (billEntity.poundage ?: BigDecimal.ZERO),
                categoryType = BillCategoryType.getIncome()
            )
            // The outgoing side uses gross amounts, so fee changes affect only the incoming side.
            editBillAssets(
                oldAssetsId = oldTransferOut,
                newAssetsId = billEntity.transferOut,
                oldAmount = oldAmount,
                newAmount = billEntity.amount,
                categoryType = BillCategoryType.getExpense()
            )
            BillRepository.updateBill(billEntity)

            saveSucceeded.postValue(true)
        }
    }

    /**
     * Resolves each id to a stored asset, treating null and id 1 as no asset, then handles one of
     * four cases. The case comments describe the call with true as the last argument as restoring
     * the old asset. Each touched asset is saved, which uploads it and then inserts it locally.
     */
    private suspend fun editBillAssets(
        oldAssetsId: Long?,
        newAssetsId: Long?,
        oldAmount: BigDecimal,
        newAmount: BigDecimal,
        categoryType: Int,
    ) {
        val oldAssets =
            if (oldAssetsId == null || oldAssetsId == 1L) null else AssetRepository.getAssetById(
                oldAssetsId
            )
        val newAssets =
            if (newAssetsId == null || newAssetsId == 1L) null else AssetRepository.getAssetById(
                newAssetsId
            )
        when {
                // Neither side has a stored asset, so no balance moves.
                oldAssets == null && newAssets == null -> {}

                oldAssets == null && newAssets != null -> {
                    //更新新资产即可
                    AssetBalanceUpdater.applyAmountChange(
                        newAssets,
                        newAmount,
                        categoryType
                    )
                    saveAssets(newAssets)
                }

                oldAssets != null && newAssets == null -> {
                    //还原旧资产即可
                    AssetBalanceUpdater.applyAmountChange(
                        oldAssets,
                        oldAmount,
                        categoryType,
                        true
                    )
                    saveAssets(oldAssets)
                }

                else -> {
                    // Same asset: a single call with newAmount minus oldAmount. For example, old
                    // 50 and new 80 apply 30, and old 80 and new 50 apply -30, with one save
                    // instead of two.
                    if (oldAssets!!.assetId == newAssets!!.assetId) {
                        //如果是同样的资产，则更新一次就好啦
                        val diff = newAmount -  oldAmount
                        AssetBalanceUpdater.applyAmountChange(
                            newAssets,
                            diff,
                            categoryType
                        )
                        saveAssets(newAssets)
                    } else {
                        //如果是不同的资产，则分别更新
                        AssetBalanceUpdater.applyAmountChange(
                            oldAssets,
                            oldAmount,
                            categoryType,
                            true
                        )
                        // Different assets: the old asset is restored and saved before the new one
                        // is changed, so each gets its own upload and insert.
                        saveAssets(oldAssets)


                        AssetBalanceUpdater.applyAmountChange(
                            newAssets,
                            newAmount,
                            categoryType
                        )
                        saveAssets(newAssets)

                    }
                }
            }

    }

    /**
     * Cancels the previous collector so that only one budget flow posts. The period start is
     * computed once at launch and formatted with a decoded pattern, so a collector that keeps
     * running past a period boundary still watches the older key.
     */
    fun queryBudget() {
        budgetJob?.cancel()
        budgetJob = viewModelScope.launch(Dispatchers.IO) {
            val startDate = CalendarUtils.getPeriodStartDate(Date())
            BudgetRepository.observeBudget(
                DateUtils2.formatDate(
                    startDate,
                    StringDecoder.decode("")
                )
            )
                .collect {
                    budget.postValue(it)
                }
        }
    }


    /**
     * The default id comes from AccountSession.getSyncTime() and is read on each call made without
     * an argument. The result, null when no book is found, is posted once and is not observed
     * afterwards.
     */
    fun queryBooks(bookId: Long = AccountSession.getSyncTime()) {
        viewModelScope.launch(Dispatchers.IO) {
            val bookEntity = BookRepository.getById(bookId)
            book.postValue(bookEntity)

        }
    }


    /**
     * No job is kept here, so each call starts its own collector that posts into labelList.
     */
    fun queryLabelList() {
        // 获取标签数据
        viewModelScope.launch(Dispatchers.IO) {
            LabelManager.getAllLabels().collect {
                // Only an empty result for a non-member is replaced, by six local labels: three
                // expense labels followed by three income labels. A member with no labels gets the
                // empty list.
                if (it.isEmpty() && !MemberManager.getMemberInfo().isMember()) {

                    //如果是非会员，没有请求到标签数据，就暂时显示几个本地的标签数据
                    val mockLabelList: MutableList<LabelEntity> = ArrayList()
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getExpense(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getExpense(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getExpense(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getIncome(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getIncome(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    mockLabelList.add(
                        LabelEntity(
                            null,
                            null,
                            null,
                            BillCategoryType.getIncome(),
                            false,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null,
                            null,
                            null
                        )
                    )
                    labelList.postValue(mockLabelList)
                } else {
                    // Copies the emitted list into a mutable list before posting it.
                    labelList.postValue(it.toMutableList())
                }
            }
        }
    }

    /**
     * A null categoryType queries expense, income and transfer bills together. Every distinct
     * emission recomputes all totals from scratch and reposts the totals, the balance and the
     * three grouped lists.
     */
    fun queryBillListByMonth(categoryType: Int? = null, startTime: Long, endTime: Long) {

        billListJob?.cancel()
        billListJob = viewModelScope.launch(Dispatchers.IO) {
            // 确定要查询的类型列表
            val types = when (categoryType) {
                null -> listOf(
                    BillCategoryType.getExpense(),
                    BillCategoryType.getIncome(),
                    BillCategoryType.getTransfer()
                )
                else -> listOf(categoryType)
            }

            // 直接订阅Flow
            BillRepository.observeDetails(categories = types, startTime = startTime, endTime = endTime)
                .distinctUntilChanged()
                .collect { bills ->
                    // 在流更新时计算合计
                    var tmpTotalExpense = BigDecimal(StringDecoder.decode(""))
                    var tmpTotalIncome = BigDecimal(StringDecoder.decode(""))
                    var tmpPreviousPeriodExpense = BigDecimal(StringDecoder.decode(""))
                    var tmpCurrentPeriodExpense = BigDecimal(StringDecoder.decode(""))

                    // 判断是否是当前周期
                    val currentMonthStart = CalendarUtils.getPeriodStartMillis(Date())
                    // The current period is matched only when startTime equals the computed period
                    // start to the millisecond. Any other range leaves previousPeriodExpense and
                    // currentPeriodExpense unchanged.
                    val isCurrentPeriod = startTime == currentMonthStart

                    // 今天的开始和结束时间戳
                    val todayStart = DateUtils2.startOfDay(Date())
                    val todayEnd = DateUtils2.endOfDay(Date())

                    bills.forEach { billDetails ->
                        when (billDetails.categoryType) {
                            BillCategoryType.getIncome() -> tmpTotalIncome += billDetails.amount
                            BillCategoryType.getExpense() -> {
                                tmpTotalExpense += billDetails.amount
                                // 如果是当前周期，检查是否在本期内（今天）
                                if (isCurrentPeriod) {
                                    // Today is the half-open range from todayStart up to todayEnd.
                                    // For example, in the current period an expense of 30 today
                                    // and 20 yesterday give current 30, previous 20 and total
                                    // expense 50.
                                    if (billDetails.billDate >= todayStart && billDetails.billDate < todayEnd) {
                                        tmpCurrentPeriodExpense += billDetails.amount
                                    } else {
                                        tmpPreviousPeriodExpense += billDetails.amount
                                    }
                                }
                            }
                            // Transfers add only their poundage to expense, split by day the same
                            // way. A transfer with null poundage adds nothing.
                            BillCategoryType.getTransfer() -> {
                                if (billDetails.poundage != null) {
                                    tmpTotalExpense += billDetails.poundage!!
                                    // 如果是当前周期，检查是否在本期内（今天）
                                    if (isCurrentPeriod) {
                                        if (billDetails.billDate >= todayStart && billDetails.billDate < todayEnd) {
                                            tmpCurrentPeriodExpense += billDetails.poundage!!
                                        } else {
                                            tmpPreviousPeriodExpense += billDetails.poundage!!
                                        }
                                    }
                                }
                            }
                        }
                        // dateTag is set on each bill before the grouping calls below.
                        billDetails.dateTag = DateUtils2.formatDateWithWeekday(Date(billDetails.billDate))
                    }

                    // 更新UI数据
                    totalExpense.postValue(tmpTotalExpense)
                    totalIncome.postValue(tmpTotalIncome)
                    balance.postValue(tmpTotalIncome - tmpTotalExpense)
                    if (isCurrentPeriod) {
                        previousPeriodExpense.postValue(tmpPreviousPeriodExpense)
                        currentPeriodExpense.postValue(tmpCurrentPeriodExpense)
                    }

                    // 更新列表数据
                    incomeList.postValue(BillGrouper.groupBillsByDay(bills.filter { it.categoryType == BillCategoryType.getIncome() }))
                    expenseList.postValue(BillGrouper.groupBillsByDay(bills.filter { it.categoryType == BillCategoryType.getExpense() }))
                    getAllBillListMutable().postValue(BillGrouper.groupBillsByDay(bills))
                }
        }
    }

    /**
     * An upload exception is caught and printed, and the local insert still runs afterwards.
     */
    protected suspend fun saveAssets(asset: AssetEntity) {
        try {
            AssetSync.uploadAsset(asset)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        AssetRepository.insertAsset(asset)
    }


    /**
     * An id with no stored asset is skipped and nothing is saved.
     */
    private suspend fun applyAmountToAsset(assetId: Long, amount: BigDecimal, categoryType: Int) {
        //根据账单类型和金额，更新资产情况，该方法局限在一个资产里面。

        val asset = AssetRepository.getAssetById(assetId)
        if (asset != null) {

            AssetBalanceUpdater.applyAmountChange(asset, amount, categoryType)
            saveAssets(asset)
        }
    }

    /**
     * The getters expose the private fields as read-only LiveData, except getLabelListMutable,
     * which returns the mutable holder so callers can post labels too.
     */
    fun getBudget(): LiveData<BudgetEntity?> {
        return budget
    }


    fun getLabelListMutable(): MutableLiveData<MutableList<LabelEntity>> {
        return labelList
    }


    fun getTotalExpense(): LiveData<BigDecimal?> {
        return totalExpense
    }

    fun getExpenseList(): LiveData<MutableList<BillItem>> {
        return expenseList
    }

    fun getTotalIncome(): LiveData<BigDecimal?> {
        return totalIncome
    }

    fun getIncomeList(): LiveData<MutableList<BillItem>> {
        return incomeList
    }

    fun getPreviousPeriodExpense(): LiveData<BigDecimal?> {
        return previousPeriodExpense
    }

    fun getCurrentPeriodExpense(): LiveData<BigDecimal?> {
        return currentPeriodExpense
    }

    fun getBalance(): LiveData<BigDecimal?> {
        return balance
    }

    fun getAllBillList(): LiveData<MutableList<BillItem>> {
        return allBillList
    }

    protected fun getAllBillListMutable(): MutableLiveData<MutableList<BillItem>> {
        return allBillList
    }


    fun getBook(): LiveData<BookEntity?> {
        return book
    }

    /**
     * Stores a boolean preference under a decoded key; isStoredFlag below reads the same key and
     * returns false when it is unset.
     */
    fun setStoredFlag(isStored: Boolean) {
        //将已存数据的标识保存起来
        SpUtils.put(StringDecoder.decode(""), isStored)
    }

    fun isStoredFlag(): Boolean {
        //返回是否存储过的标识
        return SpUtils.getBoolean(StringDecoder.decode(""), false)
    }

    fun getSelectedAsset(): LiveData<AssetEntity?> {
        return selectedAsset
    }

    protected fun getSelectedAssetMutable(): MutableLiveData<AssetEntity?> {
        return selectedAsset
    }

    fun getSaveSucceeded(): LiveData<Boolean> {
        //保存新账目的liveData
        return saveSucceeded
    }


    /**
     * Looks up the asset on the calling thread, logs its id and name, and posts the result, or
     * null if no asset is found, into the given view model's selectedAsset.
     */
    private fun logAndPostAsset(assetId: Long, viewModel: BillViewModel) {
        val asset = AssetRepository.getAssetById(assetId)
        LogUtils2.d(StringDecoder.decode(""), "$assetId=${asset?.name}")
        viewModel.getSelectedAssetMutable().postValue(asset)
    }

    /**
     * Runs the lookup through AsyncRunner instead of viewModelScope, so it is not tied to the view
     * model's coroutine scope.
     */
    fun loadAssetById(assetId: Long) {
        AsyncRunner.execute {
            logAndPostAsset(assetId, this)
        }
    }
}
