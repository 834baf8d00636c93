/*
 * Loads, creates and deletes one asset account and turns its bills into totals and day-grouped
 * lists for the screen. Every operation runs on a Dispatchers.IO coroutine in viewModelScope and
 * reports back through postValue on private MutableLiveData, which is exposed only as read-only
 * LiveData. queryBillByAssetId keeps collecting a bill flow, so each database change recomputes
 * expense, income, balance and every list together. Adding and deleting talk to AssetSync first,
 * then change local storage, and report success or failure as a Boolean.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.BillItem
import unnamed.BillRepository
import unnamed.DateUtils2
import java.math.BigDecimal
import java.util.Date

class AssetDetailViewModel : ViewModel() {
    private val _expense: MutableLiveData<BigDecimal> = MutableLiveData()
    val expense: LiveData<BigDecimal> get() = _expense

    private val _expenseBills: MutableLiveData<List<BillItem>> = MutableLiveData()
    val expenseBills: LiveData<List<BillItem>> get() = _expenseBills

    private val _transferInBills: MutableLiveData<List<BillItem>> = MutableLiveData()
    val transferInBills: LiveData<List<BillItem>> get() = _transferInBills

    private val _income: MutableLiveData<BigDecimal> = MutableLiveData()
    val income: LiveData<BigDecimal> get() = _income

    private val _incomeBills: MutableLiveData<List<BillItem>> = MutableLiveData()
    val incomeBills: LiveData<List<BillItem>> get() = _incomeBills

    private val _balance: MutableLiveData<BigDecimal> = MutableLiveData()
    val balance: LiveData<BigDecimal> get() = _balance

    private val _billList: MutableLiveData<List<BillItem>> = MutableLiveData()
    val billList: LiveData<List<BillItem>> get() = _billList

    /**
     * Posted true only after both the upload and the local insert finish; any exception in either
     * step posts false.
     */
    private val _addResult: MutableLiveData<Boolean> = MutableLiveData()
    val addResult: LiveData<Boolean> get() = _addResult

    /**
     * 删除资产是否成功
     */
    private val _deleteResult: MutableLiveData<Boolean> = MutableLiveData()
    val deleteResult: LiveData<Boolean> get() = _deleteResult

    private val _assetEntity: MutableLiveData<AssetEntity> = MutableLiveData()
    val assetEntity: LiveData<AssetEntity> get() = _assetEntity

    fun addNewAssetAccount(assetEntity: AssetEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 将账户添加到服务器
                val result = AssetSync.uploadAsset(assetEntity) as JSONObject?
                assetEntity.assetId = result?.getLong(StringDecoder.decode(""))
                // Set before the insert so the stored row is already marked as synced.
                assetEntity.sync = true
                // 再添加到本地数据库
                DBManager.getDatabase(Utils.getApp()).assetDao().insert(assetEntity)
                _addResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                _addResult.postValue(false)
            }
        }
    }

    /**
     * The AssetSync call runs first; if it throws, the local delete is skipped and false is
     * posted.
     */
    fun deleteAsset(assetEntity: AssetEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 通过接口同步账户信息
                AssetSync.queryAsset(assetEntity)
                // 删除账户
                AssetRepository.deleteAsset(assetEntity)

                _deleteResult.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                _deleteResult.postValue(false)
            }
        }
    }

    /**
     * Posts only when the id is found; an unknown id sends no update, so observers keep any
     * earlier value.
     */
    fun queryAsset(assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val assetEntity = AssetRepository.getAssetById(assetId)
            if (assetEntity != null) {
                _assetEntity.postValue(assetEntity)
            }
        }
    }

    /**
     * The collect never returns on its own and ends only when viewModelScope is cancelled; calling
     * this again starts a second collector that posts to the same LiveData.
     */
    fun queryBillByAssetId(assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val categoryTypes = listOf(
                BillCategoryType.expenseType(),
                BillCategoryType.incomeType(),
                BillCategoryType.transferType()
            )
            BillRepository.observeDetailsByAsset(categoryTypes, assetId).collect {
                var totalExpense = BigDecimal(0.0)
                var totalIncome = BigDecimal(0.0)
                it.forEach { item ->
                    if (item.categoryType == BillCategoryType.incomeType()) {
                        totalIncome = totalIncome.add(item.amount)
                    } else if (item.categoryType == BillCategoryType.expenseType()) {
                        totalExpense = totalExpense.add(item.amount)
                    } else if (item.categoryType == BillCategoryType.transferType()) {
                        // 如果资产是账单的转出资产，手续费计入支出
                        val isTransferOut = item.transferOut != null && item.transferOut == assetId
                        if (isTransferOut) {
                            totalExpense = totalExpense.add(item.poundage)
                        }
                    }
                    // dateTag is written onto the items before any grouping below, so every
                    // grouped list sees the formatted date.
                    item.dateTag = DateUtils2.formatDateWithWeekday(Date(item.billDate))
                }
                _expense.postValue(totalExpense)
                _income.postValue(totalIncome)
                // With income 500, expenses 120 and one outgoing transfer with poundage 2, expense
                // is 122 and balance is 378.
                _balance.postValue(totalIncome.subtract(totalExpense))

                _incomeBills.postValue(
                    BillGrouper.groupBillsByDay(it.filter { billItem ->
                        billItem.categoryType == BillCategoryType.incomeType()
                    })
                )
                _expenseBills.postValue(
                    BillGrouper.groupBillsByDay(it.filter { billItem ->
                        billItem.categoryType == BillCategoryType.expenseType()
                    })
                )
                // Holds only transfers whose receiving asset is this one; outgoing transfers
                // appear only in billList.
                _transferInBills.postValue(
                    BillGrouper.groupBillsByDay(it.filter { billItem ->
                        if (billItem.categoryType == BillCategoryType.transferType()) {
                            // 转入账单且转入账户匹配
                            billItem.transferIn != null && billItem.transferIn == assetId
                        } else false
                    })
                )

                // Unlike the three filtered lists above, the full list is grouped with assetId
                // also passed to the grouper.
                _billList.postValue(BillGrouper.groupBillsByDay(it, assetId))
            }
        }

    }
}
