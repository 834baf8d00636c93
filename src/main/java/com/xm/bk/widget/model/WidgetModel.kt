/*
 * Records bills entered through app widgets and keeps each widget's form state in memory. addBill
 * checks the amount and category on the caller's thread and then hands off to addBillAsync on a
 * background runner. addBillAsync builds a Bill2 and waits for saveBillEntity to upload it, adjust
 * the asset balance, store it and report it. It then clears the widget's entered text and calls
 * the result callback on the main thread. widgetCache, keyed by widget id, is shared by
 * getWidgetBean, resetWidget and removeWidget, while removeWidgets deletes stored widget rows
 * through WidgetRepository.
 */
package com.xm.bk.widget.model

import com.blankj.utilcode.util.Utils
import com.telmeno.core.adcore.core.AdCore
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsReporter
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BillSyncClient
import unnamed.AssetFormState
import unnamed.WidgetRepository

/**
 * 类描述: 数据模型
 */
object WidgetModel {
    /**
     * Returns the object itself, so callers using instance and callers using WidgetModel share one
     * cache.
     */
    val instance: WidgetModel get() = this

    private val LOG_TAG = StringDecoder.decode("")

    /**
     * 缓存每个Widget的小部件信息
     */
    private val widgetCache = mutableMapOf<Int, AssetFormState>()

    /**
     * Drops only the in-memory form state; stored widget rows are removed by removeWidgets.
     */
    fun removeWidget(appWidgetId: Int) {
        widgetCache.remove(appWidgetId)
    }

    /**
     * 根据收支类型更新账户总额度
     *
     * @param assetId      账户ID
     * @param amount       金额
     * @param categoryType 收支类型
     */
    private suspend fun updateAssetBill(assetId: Long, amount: BigDecimal, categoryType: Int) {
        // If no asset has this id, nothing is changed or saved.
        val assetEntity = AssetRepository.getAssetById(assetId)
        if (assetEntity != null) {
            AssetBalanceUpdater.applyAmountChange(assetEntity, amount, categoryType)
            saveAssetEntity(assetEntity)
        }

    }

    private suspend fun saveAssetEntity(assetEntity: AssetEntity) {
        try {
            // Upload errors are caught and printed so the local insert below still runs.
            AssetSync.uploadAsset(assetEntity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AssetRepository.insertAsset(assetEntity)
    }

    private suspend fun saveBillEntity(billEntity: Bill2, addWay: String?) {
        // Upload is tried only with a non-empty token; a null reply sets sync to false, and a
        // thrown error leaves sync at its prior value.
        if (AccountSession.getToken().isNotEmpty()) {
            try {
                billEntity.sync = BillSyncClient.uploadBill(billEntity) ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Asset id 1 is the default addBillAsync uses when no asset is selected, so no balance is
        // adjusted then.
        if (billEntity.assetId != 1L) {
            updateAssetBill(billEntity.assetId, billEntity.amount, billEntity.categoryType)
        }
        BillRepository.insertBill(billEntity)

        // After the insert, a rowId below 1 is reported as an error along with the launch count.
        if (billEntity.rowId < 1) {
            AdCore.reportError(
                10670,
                AnalyticsReporter.instance.launchCount.toString()
            )
        }
        // The stored flag makes this post happen at most once, and only when the user has no
        // assets.
        if (!SpUtils.getBoolean(StringDecoder.decode(""), false)) {
            if (DBManager.getDatabase(Utils.getApp()).assetDao().countByUserId(AccountSession.getUserId()) < 1) {
                SpUtils.putBoolean(StringDecoder.decode(""), true)
                EventBus.post(StringDecoder.decode(""), 1)
            }
        }
        AnalyticsReporter.instance.recordSessionStart()
        // Reports the current time with the bill date, and the amount as a float, together with
        // category and asset ids.
        AnalyticsReporter.instance.reportBill(
            listOf(System.currentTimeMillis(), billEntity.billDate), listOf(billEntity.amount.toFloat()),
            billEntity.categoryId, BillCategoryType.getCategoryName(billEntity.categoryType), addWay,
            billEntity.categoryParentId, billEntity.assetId
        )
    }

    /**
     * Runs synchronously; removeWidgets calls it through AsyncRunner.
     */
    private fun deleteWidgets(appWidgetIds: List<Int>) {
        WidgetRepository.deleteByWidgetIds(appWidgetIds)
    }

    /**
     * 删除小部件
     */
    fun removeWidgets(appWidgetIds: List<Int>) {
        AsyncRunner.runAsync {
            deleteWidgets(appWidgetIds)
        }
    }

    fun addBill(widgetBean: AssetFormState, addWay: String, result: (Boolean) -> Unit) {
        val inputAmt = widgetBean.currentText
        // Checks run in order and the first failure shows a toast and returns without calling
        // result.
        if (inputAmt.isEmpty()) {
            showToast(StringDecoder.decode(""))
            return
        }
        // Zero or negative amounts stop here; for example "0" or "-5" are rejected.
        if (BigDecimal(inputAmt) <= BigDecimal(0.0)) {
            showToast(StringDecoder.decode(""))
            return
        }
        val categoryList = widgetBean.categoryList
        // Entries with categoryId -1 don't count, so a list holding only such entries is rejected.
        if (categoryList.isNullOrEmpty() || categoryList.filter { it.categoryId != -1L }.isEmpty()) {
            showToast(StringDecoder.decode(""))
            return
        }
        AsyncRunner.runAsync {
            addBillAsync(inputAmt, widgetBean, addWay, result)
        }
    }

    private fun addBillAsync(inputAmt: String, widgetBean: AssetFormState, addWay: String, result: (Boolean) -> Unit) {
        var money = inputAmt
        // Strips one trailing character matching the decoded suffix before the amount is parsed.
        if (money.endsWith(StringDecoder.decode(""))) {
            money = money.substring(0, money.length - 1)
        }

        var assetId = 1L
        LogUtils2.d(StringDecoder.decode(""), widgetBean.assetList.toString())
        val assetEntity = widgetBean.assetList
        // An empty list or an out-of-range assetIndex keeps the default asset id 1.
        if (assetEntity != null && assetEntity.isNotEmpty() && widgetBean.assetIndex < assetEntity.size) {
            assetId = assetEntity[widgetBean.assetIndex].assetId!!
        }
        LogUtils2.d(
            StringDecoder.decode(""),
            StringDecoder.decode("") + assetId + StringDecoder.decode("") + widgetBean.datetime
        )

        val bookEntity = Bill2(
            userId = widgetBean.localUserId,
            booksId = widgetBean.bookId,
            clientBillId = AccountSession.generateId(),
            categoryType = widgetBean.categoryList!![widgetBean.categoryIndex].categoryType,
            categoryId = widgetBean.categoryList!![widgetBean.categoryIndex].categoryId,
            categoryParentId = widgetBean.categoryList!![widgetBean.categoryIndex].categoryParentId,
            assetId = assetId,
            billDate = if (widgetBean.datetime != StringDecoder.decode(""))
                System.currentTimeMillis() - 86400000
            else System.currentTimeMillis(),
            ctime = System.currentTimeMillis(),
            amount = BigDecimal(money),
            desc = ""
        )

        //保存账单并且阻塞等待保存完成
        runBlocking {
            // join inside runBlocking holds this background thread until the save finishes, so the
            // reset and callback come after the bill is stored.
            launch(Dispatchers.IO) {
                saveBillEntity(bookEntity, addWay)
            }.join()
        }

        // Clears only currentText; the category and asset selections stay as they were.
        resetWidget(widgetBean.appWidgetId!!)

        // Reached only after the save path, so result is called with true here and never with
        // false.
        AsyncRunner.runOnMain {
            result(true)
        }
    }

    /**
     * 获取小部件信息
     *
     * @param appWidgetId 小部件ID
     * @return 小部件数据
     */
    fun getWidgetBean(appWidgetId: Int): AssetFormState {
        // The first request creates and caches a state; later calls return that same mutable
        // object, so edits persist between calls.
        if (widgetCache.containsKey(appWidgetId)) {
            LogUtils2.d(LOG_TAG, StringDecoder.decode("") + widgetCache[appWidgetId]!!.appWidgetId)
            return widgetCache[appWidgetId]!!
        } else {
            val bean = AssetFormState(appWidgetId = appWidgetId)
            widgetCache[appWidgetId] = bean
            LogUtils2.d(LOG_TAG, StringDecoder.decode("") + widgetCache[appWidgetId]!!.appWidgetId)
            return bean
        }
    }

    /**
     * 重置状态
     */
    fun resetWidget(appWidgetId: Int) {
        // Ids with no cached state are ignored.
        if (widgetCache.containsKey(appWidgetId)) {
            widgetCache[appWidgetId]?.apply {
                currentText = ""
            }
        }
    }
}
