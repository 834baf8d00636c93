/*
 * Wraps the bill DAO for the current app and account. Each method gets the database from DBManager
 * with the application context and makes one DAO call. Most calls pass AccountSession.getUserId()
 * and AccountSession.getSyncTime(), the latter as the book id, so a change of session changes the
 * rows later calls see. Some calls take only an explicit id and pass no session value.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategoryAmountSum
import com.xm.bookkeeping.model.db.entity.Bill2
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * A singleton with no cached state. The database and the DAO are looked up again on every call.
 */
object BillRepository {
    /**
     * Filters by the session user and by the getSyncTime() value as the book id. Which rows count
     * as unsynced is decided by the DAO query.
     */
    fun listUnsyncedBills(): List<Bill2> =
        DBManager.getDatabase(Utils.getApp()).billDao().listUnsyncedBills(localUserId = AccountSession.getUserId(), bookId = AccountSession.getSyncTime())

    fun findBill(uuid: String): Bill2? =
        DBManager.getDatabase(Utils.getApp()).billDao().query(uuid)

    fun insertBill(bill: Bill2) {
        DBManager.getDatabase(Utils.getApp()).billDao().insertBills(bill)
    }

    fun updateBill(bill: Bill2) {
        DBManager.getDatabase(Utils.getApp()).billDao().updateBills(bill)
    }

    /**
     * Uses the same filters as observeDetails but returns one result instead of a Flow.
     */
    fun listDetails(categories: List<Int>, startTime: Long, endTime: Long): List<BillDetailBean> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .listBillDetails(
                localUserId = AccountSession.getUserId(),
                startTime = startTime,
                endTime = endTime,
                bookId = AccountSession.getSyncTime(),
                categoryTypeList = categories
            )

    suspend fun observeDetails(categories: List<Int>, startTime: Long, endTime: Long): Flow<List<BillDetailBean>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillDetails(
                localUserId = AccountSession.getUserId(),
                bookId = AccountSession.getSyncTime(),
                startTime = startTime,
                endTime = endTime,
                categoryTypeList = categories
            )

    // The keyword is wrapped in wildcards for a LIKE match.
    suspend fun searchBillDetails(amount: BigDecimal, keyword: String, bookId: Long = AccountSession.getSyncTime()): Flow<List<BillDetailBean>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .searchBillDetails(amount, "%$keyword%", bookId)

    /**
     * Passes the category id together with the session user and book.
     */
    suspend fun listBillsByCategory(categoryId: Long): List<Bill2> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .listBillsByCategory(AccountSession.getUserId(), AccountSession.getSyncTime(), categoryId)

    /**
     * Differs from listBillsByCategory only in calling the DAO's category-or-pid query.
     */
    suspend fun listBillsByCategoryOrPid(categoryId: Long): List<Bill2> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .listBillsByCategoryOrPid(AccountSession.getUserId(), AccountSession.getSyncTime(), categoryId)

    /**
     * Passes the session user but no book id, so bills from any book that share the import id can
     * match.
     */
    fun listBillsByImport(importId: Long): List<Bill2> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .listBillsByImport(AccountSession.getUserId(), importId)

    /**
     * Passes only the period to the DAO, with no user or book value from the session.
     */
    suspend fun observeDetailsByPeriod(period: Long): Flow<List<BillDetailBean>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillDetailsByPeriod(period)

    suspend fun observeDetailsByImport(importId: Long): Flow<List<BillDetailBean>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillDetailsByImport(importId)

    /**
     * Passes only the asset id and category types, with no session values.
     */
    suspend fun observeDetailsByAsset(categoryTypes: List<Int>, assetId: Long): Flow<List<BillDetailBean>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillDetailsByAsset(assetId, categoryTypes)

    /**
     * Takes category ids as List<Long> and returns a nullable list. This differs from
     * sumAmountByCategories, which takes List<Int> category types and returns a single total.
     */
    suspend fun sumAmountByCategory(categories: List<Long>, startTime: Long, endTime: Long): List<CategoryAmountSum>? =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .sumAmountByCategory(AccountSession.getUserId(), AccountSession.getSyncTime(), startTime, endTime, categories)

    /**
     * Uses the caller's bookId in place of the session value, so totals can be taken for a book
     * other than the current one.
     */
    fun sumAmountByCategories(categories: List<Int>, bookId: Long, startTime: Long, endTime: Long): BigDecimal? =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .sumCostByCategoryTypes(AccountSession.getUserId(), bookId, startTime, endTime, categories)

    /**
     * Deletes by the client-side bill id, the same key that findDetail looks up.
     */
    fun deleteByKey(billId: String) {
        DBManager.getDatabase(Utils.getApp()).billDao().deleteByClientBillId(billId)
    }

    suspend fun deleteBillsByCategory(categoryId: Long) {
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .deleteBillsByCategory(categoryId, AccountSession.getUserId(), AccountSession.getSyncTime())
    }

    /**
     * Emits a new total through the Flow as the DAO query reports changes.
     */
    suspend fun observeCostSum(categories: List<Int>, startTime: Long, endTime: Long): Flow<BigDecimal> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeCostSum(AccountSession.getUserId(), AccountSession.getSyncTime(), startTime, endTime, categories)

    /**
     * Scoped only to the session user, across all books. findLatestBill uses the same scope.
     */
    fun findFirstBill(): Bill2? =
        DBManager.getDatabase(Utils.getApp()).billDao().findEarliestBill(AccountSession.getUserId())

    /**
     * The default bookId is read from the session each time the method is called without one.
     */
    fun observeBills(startDay: Long, endDay: Long, bookId: Long = AccountSession.getSyncTime()): Flow<List<Bill2>> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillsInRange(AccountSession.getUserId(), bookId, startDay, endDay)

    /**
     * The return type is non-null. Any behaviour for an unknown id comes from the DAO.
     */
    fun findDetail(billId: String): BillDetailBean =
        DBManager.getDatabase(Utils.getApp()).billDao().findBillDetailByClientId(billId)

    fun findLatestBill(): Bill2? =
        DBManager.getDatabase(Utils.getApp()).billDao().findLatestBill(AccountSession.getUserId())

    /**
     * Counts within the session user and book. countBillsByPeriod passes neither of these.
     */
    fun countBills(startDay: Long, endDay: Long): Int =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .countBillsInRange(AccountSession.getUserId(), AccountSession.getSyncTime(), startDay, endDay)

    suspend fun countBillsByPeriod(period: Long): Int =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .countBillsByPeriod(period)

    /**
     * Counts across all of the session user's books.
     */
    fun observeCount(): Flow<Int> =
        DBManager.getDatabase(Utils.getApp())
            .billDao()
            .observeBillCount(AccountSession.getUserId())
}
