package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategoryAmountSum
import com.xm.bookkeeping.model.db.entity.Bill2
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

object BillRepository {
    fun listAll(): List<Bill2> =
        DBManager.instance.database(Utils.getApp()).billDao().listUnsyncedBills(userId = AccountSession.userId, bookId = AccountSession.bookId)

    fun findBill(uuid: String): Bill2? =
        DBManager.instance.database(Utils.getApp()).billDao().query(uuid)

    fun insertBill(bill: Bill2) {
        DBManager.instance.database(Utils.getApp()).billDao().insertBills(bill)
    }

    fun updateBill(bill: Bill2) {
        DBManager.instance.database(Utils.getApp()).billDao().updateBills(bill)
    }

    fun listDetails(categories: List<Int>, startTime: Long, endTime: Long): List<BillDetailBean> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .listBillDetails(
                userId = AccountSession.userId,
                stime = startTime,
                etime = endTime,
                bookId = AccountSession.bookId,
                categories = categories
            )

    suspend fun observeDetails(categories: List<Int>, startTime: Long, endTime: Long): Flow<List<BillDetailBean>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillDetails(
                userId = AccountSession.userId,
                bookId = AccountSession.bookId,
                startTime = startTime,
                endTime = endTime,
                categories = categories
            )

    // The remark is wrapped in wildcards for a LIKE match.
    suspend fun searchBillDetails(amount: BigDecimal, remark: String, period: Long = AccountSession.bookId): Flow<List<BillDetailBean>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .searchBillDetails(amount, "%$remark%", period)

    suspend fun loadBillsSince(startTime: Long): List<Bill2> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .listBillsByCategory(AccountSession.userId, AccountSession.bookId, startTime)

    suspend fun loadBillsFrom(startTime: Long): List<Bill2> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .listBillsByCategoryOrPid(AccountSession.userId, AccountSession.bookId, startTime)

    fun listBills(startTime: Long): List<Bill2> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .listBillsByImport(AccountSession.userId, startTime)

    suspend fun observeDetailsByPeriod(period: Long): Flow<List<BillDetailBean>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillDetailsByPeriod(period)

    suspend fun observeDetailsByImport(importRemark: Long): Flow<List<BillDetailBean>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillDetailsByImport(importRemark)

    suspend fun observeDetailsByAsset(accountKeys: List<Int>, period: Long): Flow<List<BillDetailBean>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillDetailsByAsset(period, accountKeys)

    suspend fun sumAmountByCategory(categories: List<Long>, startTime: Long, endTime: Long): List<CategoryAmountSum>? =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .sumAmountByCategory(AccountSession.userId, AccountSession.bookId, startTime, endTime, categories)

    fun sumAmountByCategories(categories: List<Int>, bookId: Long, startTime: Long, endTime: Long): BigDecimal? =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .sumCostByCategoryTypes(AccountSession.userId, bookId, startTime, endTime, categories)

    fun deleteByKey(billId: String) {
        DBManager.instance.database(Utils.getApp()).billDao().deleteByClientBillId(billId)
    }

    suspend fun deleteBillsByCategory(categoryId: Long) {
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .deleteBillsByCategory(AccountSession.userId, categoryId, AccountSession.bookId)
    }

    suspend fun observeCostSum(categories: List<Int>, startTime: Long, endTime: Long): Flow<BigDecimal> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeCostSum(AccountSession.userId, AccountSession.bookId, startTime, endTime, categories)

    fun findFirstBill(): Bill2? =
        DBManager.instance.database(Utils.getApp()).billDao().findLatestBill(AccountSession.userId)

    fun observeBills(startDay: Long, endDay: Long, period: Long = AccountSession.bookId): Flow<List<Bill2>> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillsInRange(AccountSession.userId, period, startDay, endDay)

    fun findDetail(billId: String): BillDetailBean =
        DBManager.instance.database(Utils.getApp()).billDao().findBillDetailByClientId(billId)

    fun findLatestBill(): Bill2? =
        DBManager.instance.database(Utils.getApp()).billDao().findEarliestBill(AccountSession.userId)

    fun countBills(startDay: Long, endDay: Long): Int =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .countBillsInRange(AccountSession.userId, AccountSession.bookId, startDay, endDay)

    suspend fun countBillsByPeriod(period: Long): Int =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .countBillsByPeriod(period)

    fun observeCount(): Flow<Int> =
        DBManager.instance
            .database(Utils.getApp())
            .billDao()
            .observeBillCount(AccountSession.userId)
}
