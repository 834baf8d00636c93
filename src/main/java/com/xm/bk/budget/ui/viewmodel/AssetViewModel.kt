/*
 * Exposes asset-account figures to the UI as read-only LiveData, and loads and saves asset
 * entities on the IO dispatcher. Saving first uploads the entity through AssetSync. It then stamps
 * the entity with the returned id and sync flag, inserts it into the local database and posts the
 * outcome. Loading collects the repository flow for the session's user. Each emission's entities
 * are split by assetType into three groups, and the view model posts the totals, the net balance
 * and the per-group summaries. All updates use postValue, so observers see only the latest value
 * on the main thread.
 */
package com.xm.bk.budget.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AccountSummary
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.WidgetSizes
import java.math.BigDecimal

class AssetViewModel : ViewModel() {

    /**
     * Holds assetTotal minus debtTotal and is recomputed on every emission collected in
     * getMyAssets.
     */
    private val balance = MutableLiveData<BigDecimal>()
    private val debtTotal = MutableLiveData<BigDecimal>()
    private val assetTotal = MutableLiveData<BigDecimal>()
    private val groups = MutableLiveData<List<AccountSummary>>()
    private val legend = MutableLiveData<List<Pair<String, String>>>()
    /**
     * Becomes true after both the upload and the local insert finish, and false if anything in
     * that sequence throws.
     */
    private val saveSucceeded = MutableLiveData<Boolean>()

    fun getBalance(): LiveData<BigDecimal> = balance
    fun getDebtTotal(): LiveData<BigDecimal> = debtTotal
    fun getAssetTotal(): LiveData<BigDecimal> = assetTotal
    fun getGroups(): LiveData<List<AccountSummary>> = groups
    fun getLegend(): LiveData<List<Pair<String, String>>> = legend
    fun getSaveSucceeded(): LiveData<Boolean> = saveSucceeded

    /**
     * Matches category against the small, middle and large values of WidgetSizes.instance, which
     * give three, eight and five pairs respectively. Any other value posts nothing, so observers
     * keep the previous legend.
     */
    fun loadLegend(category: Int) {
        val assetSizes = WidgetSizes.instance
        when (category) {
            assetSizes.small -> {
                legend.postValue(
                    listOf(
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                    )
                )
            }

            assetSizes.middle -> {
                legend.postValue(

                    listOf(
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
            }

            assetSizes.large -> {
                legend.postValue(
                    listOf(
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to StringDecoder.decode("")
                    )
                )
            }
        }
    }

    /**
    添加记录
     */
    fun addNewAssetAccount(assetEntity: AssetEntity) {

        // The upload and the database insert both block, so the whole sequence runs off the main
        // thread inside viewModelScope and is cancelled with the view model.
        viewModelScope.launch(Dispatchers.IO) {

            // The insert runs only after the upload returns. If the upload throws, no local row is
            // written and false is posted.
            try {
                // 上传到服务器
                val response: JSONObject? = AssetSync.uploadAsset(assetEntity)

                // 更新服务器ID和同步状态
                val assetId: Long? = response?.getLong(StringDecoder.decode(""))
                // A null response leaves assetId null, but sync is still set to true before the
                // insert.
                assetEntity.assetId = assetId
                assetEntity.sync = true
                //记录保存至本地
                DBManager.getDatabase(Utils.getApp()).assetDao().insert(assetEntity)


                // success
                saveSucceeded.postValue(true)
            } catch (e: Exception) {
                // The failure is only logged here, and the UI learns of it through the false value
                // posted next.
                e.printStackTrace()
                saveSucceeded.postValue(false)
            }
        }
    }

    /**
    加载我的账户数据
     */
    fun getMyAssets() {
        // collect suspends for as long as the flow keeps emitting, so this coroutine runs until
        // viewModelScope is cancelled. Each further call starts another collector.
        viewModelScope.launch(Dispatchers.IO) {
            AssetRepository.observeAssets(AccountSession.getUserId()).collect { list ->
                var assetsTotal = BigDecimal(0.0)
                var debtsTotal = BigDecimal(0.0)

                val superGroupList = java.util.ArrayList<AssetEntity>()
                val financeList = java.util.ArrayList<AssetEntity>()
                val fundList = java.util.ArrayList<AssetEntity>()
                val creditList = java.util.ArrayList<AssetEntity>()
                val summaries = ArrayList<AccountSummary>()

                var fundTotal = BigDecimal(0.0)
                var largeGroupTotal = BigDecimal(0.0)
                var financeTotal = BigDecimal(0.0)
                var creditTotal = BigDecimal(0.0)

                // Entities whose assetType matches none of the three codes are skipped and count
                // toward no total.
                list.forEach {

                    // Middle and small entities add to the asset total, and large entities add to
                    // the debt total.
                    when (it.assetType) {
                        WidgetSizes.instance.middle -> {
                            assetsTotal = assetsTotal.add(it.amount)
                            fundTotal = fundTotal.add(it.amount)
                            fundList.add(it)
                        }

                        WidgetSizes.instance.small -> {
                            assetsTotal = assetsTotal.add(it.amount)
                            financeTotal = financeTotal.add(it.amount)
                            financeList.add(it)
                        }

                        WidgetSizes.instance.large -> {
                            debtsTotal = debtsTotal.add(it.amount)
                            creditTotal = creditTotal.add(it.amount)
                            creditList.add(it)
                        }
                    }
                }

                assetTotal.postValue(assetsTotal)
                debtTotal.postValue(debtsTotal)
                // For example, middle entities worth 100, small entities worth 50 and large
                // entities worth 30 give an asset total of 150, a debt total of 30 and a balance
                // of 120.
                balance.postValue(assetsTotal.subtract(debtsTotal))

                // Three summaries are always posted in the fixed order middle, large, small. An
                // empty group still appears, with a total of 0 and an empty list.
                summaries.add(
                    AccountSummary(
                        title = StringDecoder.decode(""),
                        category = WidgetSizes.instance.middle,
                        groupTotal = fundTotal.toFloat(),
                        entities = fundList
                    )
                )
                summaries.add(
                    AccountSummary(
                        title = StringDecoder.decode(""),
                        category = WidgetSizes.instance.large,
                        groupTotal = creditTotal.toFloat(),
                        entities = creditList
                    )
                )
                summaries.add(
                    AccountSummary(
                        title = StringDecoder.decode(""),
                        category = WidgetSizes.instance.small,
                        groupTotal = financeTotal.toFloat(),
                        entities = financeList
                    )
                )
                // Groups are posted after the totals, so an observer of groups may run before or
                // after the total observers have updated.
                groups.postValue(summaries)
            }
        }
    }
}
