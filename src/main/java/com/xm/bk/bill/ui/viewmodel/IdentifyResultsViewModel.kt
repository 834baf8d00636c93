/*
 * Turns the bills held by FileLoader into a day-grouped review list, tracks which bill rows are
 * checked, finds category names the book lacks, and imports the checked bills. The results
 * LiveData feeds the list. selectBills or updateBills rebuild bills and selectedBills from that
 * list, and importBill reads selectedBills, so one of them must run before importing. Importing
 * creates any missing categories remotely and locally, uploads bills in batches, stores them,
 * adjusts the chosen asset's balance and records an import entry. Outcomes reach observers through
 * postValue on the LiveData fields.
 */
package com.xm.bk.bill.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.ImportEntity
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsReporter
import unnamed.AssetBalanceUpdater
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillCategoryType
import unnamed.BillItem2
import unnamed.BillSyncClient
import unnamed.CategoryRepository
import unnamed.CategoryUploader
import unnamed.Constants
import unnamed.FileLoader
import unnamed.IdentifyItem
import unnamed.ImportRepository
import unnamed.WidgetSizes
import java.math.BigDecimal
import java.util.Calendar

/**
 * getSelectedAssetMutable and saveAssets are not defined here and come from BillViewModel.
 */
class IdentifyResultsViewModel : BillViewModel() {

    /**
     * Posted once at the end of every importBill run: true only when at least one bill was
     * uploaded and stored.
     */
    private var importSuccess = MutableLiveData<Boolean>()

    /**
     * Parent category names from FileLoader.items that the by-name lookup could not find in the
     * book.
     */
    private var newCategoryNames = MutableLiveData<List<String>>()

    private var newSubCategoryNames = MutableLiveData<List<String?>>()

    /**
     * A flat list of rows, where a date row (type 1) is followed by that day's bill rows (type 2).
     */
    private val results = MutableLiveData<List<IdentifyItem>>()

    // Bill rows checked for import
    val selectedBills = mutableListOf<BillItem2>()

    // All bill rows of the current result list
    val bills = mutableListOf<BillItem2>()

    fun getResults(): LiveData<List<IdentifyItem>> {
        return results
    }

    fun getImportSuccessLiveData(): LiveData<Boolean> {
        return importSuccess
    }

    fun getNewCategoryNamesLiveData(): LiveData<List<String>> {
        return newCategoryNames
    }

    fun getNewSubCategoryNamesLiveData(): LiveData<List<String?>> {
        return newSubCategoryNames
    }

    /**
     * Looks up an asset by a name that depends on type. If none exists, it creates one with zero
     * amounts, uploads it and stores it locally, then posts the result to the inherited
     * selected-asset LiveData.
     */
    fun createAsset(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var assetName =
                if (type == Constants.one) StringDecoder.decode(""
                ) else StringDecoder.decode(
                    ""
                )
            var asset: AssetEntity? = AssetRepository.getAssetByName(assetName)
            if (null == asset) {
                asset = AssetEntity(
                    AccountSession.getUserId(),
                    null,
                    WidgetSizes.defaultType,
                    assetName,
                    BigDecimal(0),
                    BigDecimal(0),
                    StringDecoder.decode(
                        if (type == Constants.one) ""
                        else ""
                    ),
                    System.currentTimeMillis()
                )
                try {
                    val response = AssetSync.uploadAsset(asset)
                    // If the response is null, assetId becomes null, but the asset is still marked
                    // synced and inserted.
                    asset.assetId = response?.getLong(StringDecoder.decode(""))
                    asset.sync = true
                    DBManager.getDatabase().assetDao().insert(asset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure in upload or insert falls back to the asset with id 1L. For that
                    // same id, importBills skips the balance update. The posted value may be null
                    // if that lookup also finds nothing.
                    asset = AssetRepository.getAssetById(1L)
                }
            }
            getSelectedAssetMutable().postValue(asset)
        }
    }

    /**
     * Runs on IO and posts two lists for display. Both lists are deduplicated first, so each name
     * is checked against the book only once.
     */
    fun loadNewCategoryList(bookId: Long = AccountSession.getSyncTime()) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = FileLoader.items
            val parentCategoryNames = items
                .map { it.parentCategory }
                .distinct()
                .filter {
                    var category = CategoryRepository.findCategoryByNameFlagged(
                        bookId,
                        it,
                        true
                    )
                    return@filter null == category
                }
            val subCategoryNames = items
                .map { it.childCategory }
                .distinct()
                .filter {
                    // Null or empty child names mean the bill has no subcategory, so they are
                    // never reported as new.
                    if (null == it || it.isEmpty()) {
                        return@filter false
                    }
                    // Child names use the same book-wide by-name lookup as parents and do not look
                    // under a specific parent.
                    var category = CategoryRepository.findCategoryByNameFlagged(bookId, it, true)
                    return@filter null == category
                }
            newCategoryNames.postValue(parentCategoryNames)
            newSubCategoryNames.postValue(subCategoryNames)
        }
    }

    // Groups the loaded bills by day: a date row (type 1) followed by its bill rows (type 2)
    fun loadResultByDay() {
        // Launched on viewModelScope's default dispatcher, not IO. The result is still delivered
        // with postValue.
        viewModelScope.launch {
            val bills = mutableMapOf<Long, ArrayList<BillItem2>>()
            for (item in FileLoader.items) {
                // Truncates each bill date to local midnight so that all bills from one calendar
                // day share one key. For example, 09:05 and 14:30 on the same day both map to that
                // day's 00:00 millis.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = item.billDate
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val time = calendar.timeInMillis
                if (bills.contains(time)) {
                    // The list taken from the map is the stored list itself, so adding to it grows
                    // that day's group in place.
                    val list = bills[time] ?: ArrayList()
                    list.add(item)
                } else {
                    bills[time] = arrayListOf(item)
                }
                LogUtils2.log(StringDecoder.decode(""), JSON.toJSONString(item))
            }
            val items = ArrayList<IdentifyItem>()
            // Keys are sorted ascending, so the oldest day comes first. Every bill row starts
            // selected. The last flag is false only for the first bill of a day, so a day with
            // three bills yields a date row, then bill rows flagged false, true, true.
            bills.keys.sorted().forEach { time ->
                items.add(IdentifyItem(1, time))
                val dayBill = bills[time]!!
                dayBill.forEachIndexed { index, item ->
                    items.add(IdentifyItem(2, time, item, true, 0 != index))
                }
            }
            results.postValue(items)
        }
    }

    /**
     * Rebuilds both lists from the current rows. Only type-2 rows that carry a billItem are kept,
     * and only the checked ones go into selectedBills.
     */
    fun selectBills(data: ArrayList<IdentifyItem>) {
        bills.clear()
        selectedBills.clear()
        data.forEach {
            if (it.type == 2) {
                val billItem = it.billItem ?: return@forEach
                if (it.selected) {
                    selectedBills.add(billItem)
                }
                bills.add(billItem)
            }
        }
    }

    // Imports the selected bills in batches of 100 within one database transaction
    fun importBill(bookId: Long, assetId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            var dbManager = DBManager
            var appContext = Utils.getApp()
            val database = dbManager.getDatabase(appContext)
            // All work runs inside one transaction, including the network uploads made by
            // importBills. The import row is inserted first so its id can tag every bill.
            database.runInTransaction {
                var count = 0
                val importEntity = ImportEntity(
                    AccountSession.getUserId(), FileLoader.fileName,
                    FileLoader.fileType, System.currentTimeMillis(), 0
                )
                val importId =
                    ImportRepository.insertAndGetId(
                        importEntity
                    )
                // Batches of 100 over selectedBills. For example, 250 selected bills give the
                // ranges 0–100, 100–200 and 200–250. runBlocking is used because the transaction
                // block cannot suspend.
                for (i in selectedBills.indices step 100) {
                    runBlocking {
                        LogUtils2.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode(
                                ""
                            ) + i + StringDecoder.decode(
                                ""
                            ) + minOf(i + 100, selectedBills.size)
                        )
                        count += importBills(
                            importId, bookId, assetId, selectedBills.subList(
                                i, minOf(
                                    i + 100,
                                    selectedBills.size
                                )
                            )
                        )
                    }
                }
                // If at least one bill was stored, the code increments a per-token counter in
                // SpUtils, clears FileLoader's items, writes the final count onto the import row
                // and reports it.
                if (count > 0) {
                    SpUtils.putInt(
                        StringDecoder.decode(""
                        ) + AccountSession.getToken(),
                        SpUtils.getInt(
                            StringDecoder.decode(""
                        ) + AccountSession.getToken(),
                            0
                        ) + 1
                    )
                    FileLoader.clearItems()
                    importEntity.count = count
                    importEntity.id = importId
                    ImportRepository.update(importEntity)
                    AnalyticsReporter.reportPrefixedEvent(
                        null,
                        StringDecoder.decode(""), listOf(
                            Constants.describe(
                                FileLoader.fileType
                            )
                        ), listOf(count)
                    )
                } else {
                    // If nothing was stored, the import row is deleted so that no empty import
                    // entry remains.
                    ImportRepository.deleteById(importId)
                    AnalyticsReporter.reportPrefixedEvent(
                        null,
                        StringDecoder.decode(""), listOf(
                            Constants.describe(
                                FileLoader.fileType
                            )
                        ), null
                    )
                }
                importSuccess.postValue(count > 0)
            }
        }
    }

    /**
     * Resolves categories for each item and builds the batch's bills, then uploads them. Bills are
     * saved locally only if the upload succeeds. Returns the number stored, which is 0 for an
     * empty or failed batch.
     */
    private fun importBills(importId: Long, bookId: Long, assetId: Long, data: List<BillItem2>): Int {
        val bills = ArrayList<Bill2>()
        for (item in data) {
            val category =
                CategoryRepository.findCategoryByNameFlagged(bookId, item.parentCategory, true)
            // A missing parent is created through saveCategory. If that yields no id, the item is
            // skipped.
            val parentId = category?.categoryId ?: saveCategory(
                bookId,
                null,
                item.parentCategory,
                item.categoryType,
                item.icon,
                item.iconBg
            )
            if (null == parentId) {
                continue
            }
            val childCategoryName = item.childCategory
            // The child name is looked up under the resolved parent. If it is missing, it is
            // created with the item's type and icon.
            val subCategoryId: Long? = if (null == childCategoryName || childCategoryName.isEmpty()) {
                null
            } else {
                val subCategory =
                    CategoryRepository.findChildCategoryByName(bookId, parentId, childCategoryName)
                subCategory?.categoryId
                    ?: saveCategory(
                        bookId,
                        parentId,
                        childCategoryName,
                        item.categoryType,
                        item.icon,
                        item.iconBg
                    )
            }
            val accountSession = AccountSession
            // A bill with a subcategory points categoryId at the child and categoryParentId at the
            // parent. For example, parent 5 and child 9 give categoryId 9 and parent 5. Without a
            // child, categoryId is 5 and the parent is null.
            bills.add(
                Bill2(
                    accountSession.getUserId(),
                    bookId,
                    accountSession.generateId(),
                    categoryType = item.categoryType,
                    categoryId = if (null == subCategoryId) parentId else subCategoryId,
                    categoryParentId = if (null == subCategoryId) null else parentId,
                    assetId = assetId,
                    billDate = item.billDate,
                    ctime = System.currentTimeMillis(),
                    amount = item.amount,
                    desc = item.desc
                )
            )
        }
        if (bills.isNotEmpty()) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + bills.size
            )
        } else {
            return 0
        }
        for (i in bills.indices) {
            bills[i].importId = importId
        }
        // Any exception during upload counts as failure. In that case nothing from this batch is
        // marked synced, reported or inserted.
        var success = runBlocking {
            try {
                BillSyncClient.uploadBills(bills)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        if (success == true) {
            for (bill in bills) {
                bill.sync = true
                AnalyticsReporter.recordSessionStart()
                AnalyticsReporter.reportBillEvent(
                    listOf(
                        bill.ctime ?: System.currentTimeMillis(),
                        bill.billDate
                    ),
                    listOf(bill.amount.toFloat()),
                    bill.assetId,
                    BillCategoryType.describe(bill.categoryType),
                    StringDecoder.decode(""),
                    bill.categoryParentId,
                    bill.categoryId
                )
            }
            DBManager.getDatabase(Utils.getApp()).billDao().insertBills(*bills.toTypedArray())
            // Asset 1L is excluded from balance changes.
            if (assetId != 1L) {
                handleAsset(assetId, bills)
            }
            return bills.size
        }
        return 0
    }

    /**
     * Sums the batch's net effect: expenses subtract and every other type adds. For example,
     * expense 30 and income 50 give +20, applied as 20 income. Expense 80 and income 20 give −60,
     * applied as 60 expense. A net of zero is applied as 0 expense.
     */
    private fun handleAsset(assetId: Long, bills: List<Bill2>) {
        val asset = AssetRepository.getAssetById(assetId)
        if (null == asset) {
            return
        }
        var amount = BigDecimal(0)
        for (bill in bills) {
            if (bill.categoryType == BillCategoryType.expense) {
                amount = amount.subtract(bill.amount)
            } else {
                amount = amount.add(bill.amount)
            }
        }
        AssetBalanceUpdater.applyAmountChange(
            asset, amount.abs(),
            if (amount.compareTo(BigDecimal(0)) > 0
            ) BillCategoryType.income else BillCategoryType.expense
        )
        runBlocking {
            saveAssets(asset)
        }
    }

    private fun saveCategory(
        bookId: Long, parentId: Long?, name: String, type: Int,
        icon: String, iconBackground: String
    ): Long? {
        // The category is top-level exactly when parentId is null.
        val category = CategoryEntity(
            AccountSession.getUserId(), bookId, 0, parentId, type, null == parentId, false, name,
            icon, iconBackground, System.currentTimeMillis()
        )
        try {
            var categoryId: Long? = null
            runBlocking {
                val response = CategoryUploader.uploadCategory(category)
                // A null response leaves categoryId null, but the category is still saved locally.
                // The caller then skips the item for a parent, or falls back to the parent for a
                // child.
                if (response != null) {
                    categoryId = response.getLong(StringDecoder.decode(""))
                    category.categoryId = categoryId!!
                }
                // Inserts when the id field is 0 and updates otherwise.
                if (category.id == 0) {
                    CategoryRepository.insertCategory(category)
                } else {
                    CategoryRepository.updateCategory(category)
                }
            }
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(if (null == parentId) "" else ""),
                listOf(
                    BillCategoryType.describe(type),
                    StringDecoder.decode(if (null == parentId) "" else ""),
                    category.name,
                    category.icon,
                    category.iconBg
                )
            )
            return categoryId
        } catch (e: Exception) {
            // the caller skips items whose category could not be saved
        }
        return null
    }

    /**
     * Applies one selected value to every bill row, rebuilds both lists, and posts a fresh
     * ArrayList holding the same row objects rather than the instance that was passed in.
     */
    fun updateBills(selected: Boolean, data: ArrayList<IdentifyItem>) {
        bills.clear()
        selectedBills.clear()
        data.forEach {
            if (it.type == 2) {
                it.selected = selected
                val billItem = it.billItem ?: return@forEach
                if (selected) {
                    selectedBills.add(billItem)
                }
                bills.add(billItem)
            }
        }
        val list = ArrayList<IdentifyItem>()
        list.addAll(data)
        results.postValue(list)
    }
}
