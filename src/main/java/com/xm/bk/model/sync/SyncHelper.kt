/*
 * Copies a bookkeeping account's server data into the local database and uploads local bills that
 * are not yet synced. syncAll starts the requests for books, assets, budgets, bill page 0 and
 * categories, then starts a push of local bills; labels sync only through syncLabels. Each
 * request's result goes to its own IResponse callback class, which passes the save work to
 * AsyncRunner.execute. Server records are matched to local rows by id (bills by front id), and
 * each new row is stamped with AccountSession's current user id. Bill pulling requests the next
 * page after each saved one, and bill pushing repeats while full batches of 100 go up.
 */
package com.xm.bk.model.sync

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bk.model.sync.bean.SyncAssetList
import com.xm.bk.model.sync.bean.SyncBillList
import com.xm.bk.model.sync.bean.SyncBookList
import com.xm.bk.model.sync.bean.SyncBudgetList
import com.xm.bk.model.sync.bean.SyncCategoryList
import com.xm.bk.model.sync.bean.SyncLabelList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.runBlocking
import unnamed.AssetRepository
import unnamed.AssetSync
import unnamed.BillRepository
import unnamed.BillSyncClient
import unnamed.BookListSyncer
import unnamed.BookRepository
import unnamed.BudgetRepository
import unnamed.BudgetSyncApi
import unnamed.CategoryRepository
import unnamed.CategoryUploader
import unnamed.LabelManager
import unnamed.LabelSyncApi
import java.text.SimpleDateFormat
import java.util.Date

object SyncHelper {
    /**
     * Public entry point for labels alone. syncAll never calls it, so labels are only pulled when
     * a caller invokes this directly.
     */
    fun syncLabels() {
        //labels
        LabelSyncApi.syncLabels(LabelSyncCallback())
    }

    private fun syncBooks() {
        BookListSyncer.uploadBookList(BookSyncCallback())
    }

    private fun syncBudgets() {
        BudgetSyncApi.uploadBudgetList(BudgetSyncCallback())
    }

    private fun syncAssets() {
        AssetSync.syncAssets(AssetSyncCallback())
    }

    private fun syncCategories() {
        CategoryUploader.requestCategorySync(CategorySyncCallback())
    }

    /**
     * Reads the unsynced bills, uploads them in one request and waits for it with runBlocking,
     * which blocks the calling thread until uploadBills returns. Bills are marked synced only when
     * the result is exactly true. On false or null nothing is written, so the same bills are
     * listed again on the next push. An empty list returns at once without any request.
     */
    private fun pushBills() {
        val bills = BillRepository.listUnsyncedBills()
        if (bills.isNotEmpty()) {
            runBlocking {
                if (BillSyncClient.uploadBills(bills) == true) {
                    for (bill in bills) {
                        // The flag is set on every uploaded bill before updateBills, so the stored
                        // rows carry sync = true and the next listUnsyncedBills call leaves them
                        // out.
                        bill.sync = true
                    }
                    DBManager.getDatabase(Utils.getApp()).billDao().updateBills(*bills.toTypedArray())
                    // a full page was pushed, so more unsynced bills may be left
                    if (bills.size == 100) {
                        // The chain ends at the first batch whose size is not exactly 100. A batch
                        // of 40 stops it. If exactly 100 bills were pending, one more pass runs,
                        // finds an empty list and does nothing.
                        pushBillsInBackground()
                    }
                }
            }
        }
    }

    /**
     * Callers use this rather than pushBills, so the blocking upload runs in the Runnable passed
     * to AsyncRunner.execute and not directly in the caller.
     */
    private fun pushBillsInBackground() {
        AsyncRunner.execute(Runnable { pushBills() })
    }

    /**
     * Logs the page number, then requests that page. BillSyncCallback calls this again with the
     * next page, which keeps paging going until the last page.
     */
    private fun pullBillPage(page: Int) {
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + page)
        BillSyncClient.fetchBills(page, BillSyncCallback())
    }

    /**
     * Each call only starts a sync, and the results are handled later by the callback classes
     * below. Bill pulling always starts from page 0.
     */
    fun syncAll() {
        syncBooks()
        syncAssets()
        syncBudgets()
        pullBillPage(0)
        syncCategories()
        pushBillsInBackground()
    }

    /**
     * Handles the label list result. Only labels whose id has no local row are added. Labels that
     * already exist locally are left as they are, even if the server copy differs.
     */
    class LabelSyncCallback : IResponse<SyncLabelList?> {
        private fun saveLabels(labelList: SyncLabelList?) {
            if (labelList != null) {
                val keepAccountLabelUsers = labelList.getKeepAccountLabelUsers()
                if (keepAccountLabelUsers != null && !keepAccountLabelUsers.isEmpty()) {
                    // New labels are collected first and written in a single labelDao insert, not
                    // one insert per label. So if parsing any label's ctime throws, saveLabels
                    // stops before the insert and none of the list's labels are stored.
                    val list: MutableList<LabelEntity> = ArrayList()
                    for (label in keepAccountLabelUsers) {
                        val labelId = label.id
                        val labelEntity = LabelManager.getLabelById(labelId)
                        if (labelEntity == null) {
                            // ctime is parsed with SimpleDateFormat into epoch milliseconds, and
                            // that value is stored as the label's time.
                            list.add(
                                LabelEntity(
                                    AccountSession.getUserId(),
                                    label.uid.toString(),
                                    label.id,
                                    label.type,
                                    label.isDefaults,
                                    label.name,
                                    label.fontColor,
                                    label.color,
                                    SimpleDateFormat(StringDecoder.decode("")).parse(label.ctime).time
                                )
                            )
                        }
                    }
                    // Skips the DAO call when every pulled label already existed locally.
                    if (!list.isEmpty()) {
                        DBManager.getDatabase(
                            Utils.getApp()
                        ).labelDao().insert(*list.toTypedArray())
                    }
                }
            }
        }

        /**
         * Hands the save to AsyncRunner instead of writing to the database inside the callback.
         */
        override fun onSuccess(data: SyncLabelList?) {
            AsyncRunner.execute(Runnable { saveLabels(data) })
        }

        /**
         * A failure is only logged. There is no retry, so labels stay as they were until the next
         * syncLabels call.
         */
        override fun onFailure(errorCode: String?, errorMsg: String?) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + errorMsg
            )
        }
    }

    /**
     * Handles the asset list result the same insert-if-absent way as labels. Each missing asset is
     * inserted on its own through AssetRepository, so assets checked before a failing ctime parse
     * stay stored.
     */
    class AssetSyncCallback : IResponse<SyncAssetList?> {
        private fun saveAssets(assetList: SyncAssetList?) {
            if (assetList != null) {
                val keepAccountAssets = assetList.getKeepAccountAssets()
                if (keepAccountAssets != null && !keepAccountAssets.isEmpty()) {
                    for (asset in keepAccountAssets) {
                        val assetId = asset.id
                        val assetEntity: AssetEntity? = AssetRepository.getAssetById(assetId)
                        if (assetEntity == null) {
                            AssetRepository.insertAsset(
                                AssetEntity(
                                    AccountSession.getUserId(),
                                    asset.id,
                                    asset.assetType,
                                    asset.name,
                                    asset.amount,
                                    asset.quota,
                                    asset.icon,
                                    SimpleDateFormat(StringDecoder.decode("")).parse(asset.ctime).time,
                                    null,
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onSuccess(data: SyncAssetList?) {
            AsyncRunner.execute(Runnable { saveAssets(data) })
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + errorMsg
            )
        }
    }

    /**
     * Merges a pulled page of bills into local storage. A bill with an unknown front id is
     * inserted. A known one is replaced only when the server copy is newer. After saving, it
     * requests the next page while pages remain.
     */
    class BillSyncCallback : IResponse<SyncBillList?> {
        private fun saveBills(billList: SyncBillList?) {
            if (billList != null) {
                val keepAccountBills = billList.getKeepAccountBills()
                if (keepAccountBills != null && !keepAccountBills.isEmpty()) {
                    for (bill in keepAccountBills) {
                        val frontId = bill.getFrontId()
                        val localBill: Bill2? = BillRepository.findBill(frontId)
                        // Both times start at the current time, and updateTime starts at null.
                        // They keep these values for any parse that does not run because an
                        // earlier one threw.
                        var billDate: Long = Date().getTime()
                        var createTime: Long = Date().getTime()
                        var updateTime: Long? = null
                        // All three parses share one try block, so the first failure skips the
                        // rest. For example, if billDate parses but ctime throws, billDate is the
                        // server value, createTime is now and updateTime stays null.
                        try {
                            billDate =
                                SimpleDateFormat(StringDecoder.decode("")).parse(bill.getBillDate())
                                    .getTime()
                            createTime =
                                SimpleDateFormat(StringDecoder.decode("")).parse(bill.getCtime())
                                    .getTime()
                            // An empty or missing utime leaves updateTime null. That bill can then
                            // be inserted as new, but it never overwrites an existing local bill.
                            if (!TextUtils.isEmpty(bill.getUtime())) {
                                updateTime =
                                    SimpleDateFormat(StringDecoder.decode("")).parse(bill.getUtime())
                                        .getTime()
                            }
                        } catch (ignore: Exception) {
                        }
                        // The first category slot holds the most specific id, and the second holds
                        // the parent id or null. For example, categoryId 5 with childId 12 gives
                        // (12, 5), and categoryId 5 with no child gives (5, null).
                        val billEntity: Bill2 = Bill2(
                            AccountSession.getUserId(),
                            bill.bookId,
                            bill.getFrontId(),
                            null,
                            bill.getType(),
                            if (bill.getCategoryChildId() == null) bill.getCategoryId() else bill.getCategoryChildId(),
                            if (bill.getCategoryChildId() == null) null else bill.getCategoryId(),
                            bill.getAssetId(),
                            billDate,
                            createTime,
                            updateTime,
                            bill.getAmount(),
                            bill.getRemark(),
                            true, null,
                            bill.getLabel(),
                            bill.getPoundage(),
                            bill.getTransferIn(),
                            bill.getTransferOut()
                        )
                        if (localBill == null) {
                            BillRepository.insertBill(billEntity)
                        } else {
                            // An existing local bill is replaced only when the server bill has an
                            // update time. If it has none, the local bill is kept unchanged.
                            if (updateTime != null) {
                                // The server copy wins when the local bill has no update time or
                                // the server time is strictly later. With local utime 1000 and
                                // server 2000 the bill is updated. With both at 1000 the local
                                // bill is kept.
                                if (localBill.utime == null || Date(
                                        updateTime
                                    ).after(Date(localBill.utime ?: System.currentTimeMillis()))
                                ) {
                                    // Copying rowId makes the update target the existing local row
                                    // instead of describing a different one.
                                    billEntity.rowId = localBill.rowId
                                    BillRepository.updateBill(billEntity)
                                }
                            }
                        }
                    }
                    // This check sits inside the non-empty branch, so an empty page ends paging
                    // even when current is below count. For example, with current 1 and count 3,
                    // page 2 is requested next.
                    if (billList.getCurrent() < billList.getCount()) {
                        LogUtils2.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + billList.getCurrent()
                                    + StringDecoder.decode("") + billList.getCount()
                        )
                        // current is advanced on this response object, and the new value is passed
                        // to pullBillPage, whose result arrives in a fresh BillSyncCallback.
                        billList.setCurrent(billList.getCurrent() + 1)
                        pullBillPage(billList.getCurrent())
                    }
                }
            }
        }

        /**
         * Saving and requesting the next page both happen inside the Runnable passed to
         * AsyncRunner.execute.
         */
        override fun onSuccess(data: SyncBillList?) {
            AsyncRunner.execute(Runnable { saveBills(data) })
        }

        /**
         * A failed page is only logged. No further pages are requested, so bills on later pages
         * are not pulled in this round.
         */
        override fun onFailure(errorCode: String?, errorMsg: String?) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + errorMsg
            )
        }
    }

    /**
     * Handles the category list result with insert-if-absent by category id. Categories that
     * already exist locally are never updated from the server.
     */
    class CategorySyncCallback : IResponse<SyncCategoryList?> {
        private fun saveCategories(categoryList: SyncCategoryList?) {
            if (categoryList != null) {
                val serverCategories = categoryList.getCategoryList()
                if (serverCategories != null && !serverCategories.isEmpty()) {
                    for (category in serverCategories) {
                        val categoryEntity: CategoryEntity? =
                            CategoryRepository.getCategoryById(category.getId())
                        if (categoryEntity == null) {
                            // The parent category id and the first-level flag are copied as
                            // received, and a constant false fills the flag that follows them for
                            // every pulled category.
                            CategoryRepository.saveCategory(
                                CategoryEntity(
                                    AccountSession.getUserId(),
                                    category.getBookId(),
                                    category.getId(),
                                    category.getCategoryIdFirst(),
                                    category.getType(),
                                    category.isLevelFirst(),
                                    false,
                                    category.getName(),
                                    category.getIcon(),
                                    category.getFontColor(),
                                    SimpleDateFormat(StringDecoder.decode("")).parse(category.getCtime())
                                        .getTime()
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onSuccess(data: SyncCategoryList?) {
            AsyncRunner.execute(Runnable { saveCategories(data) })
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            // Unlike the other callbacks, the error message is logged as the second argument
            // without a prefix.
            LogUtils2.log(StringDecoder.decode(""), errorMsg)
        }

    }

    /**
     * Handles the book list result, inserting only books whose id is missing locally. Both ctime
     * and utime are parsed here, so each pulled book needs both time strings.
     */
    class BookSyncCallback : IResponse<SyncBookList?> {
        private fun saveBooks(bookList: SyncBookList?) {
            if (bookList != null) {
                val keepAccountBooks = bookList.getBookList()
                if (keepAccountBooks != null && !keepAccountBooks.isEmpty()) {
                    for (book in keepAccountBooks) {
                        val bookId = book.getId()
                        val bookEntity: BookEntity? = BookRepository.getById(bookId)
                        if (bookEntity == null) {
                            BookRepository.insert(
                                BookEntity(
                                    AccountSession.getUserId(),
                                    book.getId(),
                                    book.getName(),
                                    book.getRemark(),
                                    book.getCover(),
                                    SimpleDateFormat(StringDecoder.decode("")).parse(book.getCtime())
                                        .getTime(),
                                    SimpleDateFormat(StringDecoder.decode("")).parse(book.getUtime())
                                        .getTime()
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onSuccess(data: SyncBookList?) {
            AsyncRunner.execute(Runnable { saveBooks(data) })
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + errorMsg
            )
        }
    }

    /**
     * Handles the budget list result with insert-if-absent by budget id. Budgets that already
     * exist locally are not changed by the server copy.
     */
    class BudgetSyncCallback : IResponse<SyncBudgetList?> {
        private fun saveBudgets(budgetList: SyncBudgetList?) {
            if (budgetList != null) {
                val budgets = budgetList.getBudgetList()
                if (budgets != null && !budgets.isEmpty()) {
                    for (budget in budgets) {
                        val budgetId = budget.getId()
                        val budgetEntity: BudgetEntity? = BudgetRepository.getBudgetById(budgetId)
                        if (budgetEntity == null) {
                            // The category ids follow the same rule as bills. With a child id, the
                            // child comes first and the parent second. Without one, the parent
                            // comes first and the second slot is null.
                            BudgetRepository.saveBudget(
                                BudgetEntity(
                                    AccountSession.getUserId(),
                                    budget.getBookId(),
                                    budget.getBudgetIdFirst(),
                                    budget.getId(),
                                    budget.isLevelFirst(),
                                    if (budget.getCategoryChildId() == null) {
                                        budget.getCategoryId()
                                    } else budget.getCategoryChildId(),
                                    if (budget.getCategoryChildId() == null) {
                                        null
                                    } else budget.getCategoryId(),
                                    budget.getBudgetDate(),
                                    budget.getAmount()
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * Saves through AsyncRunner in the same way as the other callbacks.
         */
        override fun onSuccess(data: SyncBudgetList?) {
            AsyncRunner.execute(Runnable { saveBudgets(data) })
        }

        /**
         * A failure is only logged, and local budgets stay unchanged.
         */
        override fun onFailure(errorCode: String?, errorMsg: String?) {
            LogUtils2.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + errorMsg
            )
        }
    }
}
