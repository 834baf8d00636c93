/*
 * ManageBillViewModel exposes LiveData for the current user's imports, the day-grouped bills of
 * one import, and a deletion flag. Deleting an import runs on the IO dispatcher inside one
 * database transaction. It loads the import's bills, nets income against expense per asset and
 * passes that net back to each asset's balance. It asks the server to delete the bills when a
 * token is present, then removes the bills and the import locally and signals completion. Both
 * queries collect repository flows and post every emission.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.ImportEntity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.BillItem
import unnamed.BillRepository
import unnamed.BillSyncClient
import unnamed.ImportRepository

class ManageBillViewModel : BillViewModel() {
    // 导入列表
    private val imports = MutableLiveData<List<ImportEntity>>()
    fun getImports(): LiveData<List<ImportEntity>> {
        return imports
    }
    // 账单列表概要
    private val summaries = MutableLiveData<List<BillItem>>()
    fun getSummaries(): LiveData<List<BillItem>> {
        return summaries
    }
    // 删除导入
    fun deleteImport(importId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            DBManager.getDatabase(Utils.getApp()).runInTransaction {
                deleteImportInTransaction(importId)
            }
        }
    }
    /**
     * Must run inside the transaction opened by deleteImport, so the asset updates and local
     * deletes are applied together.
     */
    private fun deleteImportInTransaction(importId: Long) {
        //查询本次导入的账单
        val billList = BillRepository.listBillsByImport(importId)
        //通过账单的资产id，统计资产id和余额,正数表示流入（减少），负数为流出（增加）
        val monthAmountMap = linkedMapOf<Long, BigDecimal>()
        billList.forEach { bill ->
            if (!monthAmountMap.containsKey(bill.assetId))
                monthAmountMap[bill.assetId] = BigDecimal(0)
            when (bill.categoryType) {
                BillCategoryType.INCOME -> {
                    monthAmountMap[bill.assetId]?.let { monthAmountMap[bill.assetId] = it.subtract(bill.amount) }
                }
                BillCategoryType.EXPENSE -> {
                    monthAmountMap[bill.assetId]?.let { monthAmountMap[bill.assetId] = it.add(bill.amount) }
                }
                else -> {
                }
            }
        }
        //更新资产，撤销本次导入账单对资产的影响
        monthAmountMap.entries.forEach {
            val asset = AssetRepository.getAssetById(it.key)
            if (asset != null && asset.assetId != 1L) { //跳过 assetId 为 1 的资产
                // A net of -70 is passed as amount 70 with EXPENSE, +70 as INCOME, and a net of
                // exactly 0 goes as EXPENSE with amount 0.
                val isIncome = it.value > BigDecimal(0)
                val amount = it.value.abs()
                AssetBalanceUpdater.applyAmountChange(asset, amount, if (isIncome) BillCategoryType.INCOME else BillCategoryType.EXPENSE)
                runBlocking {
                    saveAssets(asset)
                }
            }
        }
        // Sync failures are caught and printed, so local deletion still happens when the server
        // call throws.
        if (AccountSession.getToken().isNotEmpty()) {
            //如果已经登陆，同步删除服务器对应账单
            try {
                val billIds = billList.map { it.clientBillId }
                runBlocking {
                    BillSyncClient.postBillIds(billIds)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //删除导入对应账单
        billList.forEach { 
            //本地删除
            BillRepository.deleteByKey(it.clientBillId)
        }
        ImportRepository.deleteById(importId)
        // postValue is used because this runs on a background thread.
        deleted.postValue(true)
    }

    private val deleted = MutableLiveData<Boolean>()
    fun getDeleted(): LiveData<Boolean> {
        return deleted
    }

    private var detailJob: Job? = null
    // 查询详情
    fun queryByBillId(importId: Long) {
        // Cancelling the previous job stops the old flow, so only the latest import's details
        // reach summaries.
        detailJob?.cancel()
        detailJob = viewModelScope.launch(Dispatchers.IO) {
            val liveData = BillRepository.observeDetailsByImport(importId)
            // A null flow means nothing is collected and summaries keeps its old value.
            liveData?.let {
                it.collect { data ->
                    summaries.postValue(BillGrouper.groupBillsByDay(data))
                }
            }
        }
    }

    fun queryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = AccountSession.getUserId()
            ImportRepository.observeByUserId(userId).collect { data ->
                imports.postValue(data)
            }
        }
    }

}
