/*
 * Reads and writes recurring bills through the period DAO of the app database. Each call fetches
 * the database from DBManager with the application context, and the list queries are scoped to the
 * user id from AccountSession.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.PeriodDetailBean
import com.xm.bookkeeping.model.db.entity.RecurringBill
import kotlinx.coroutines.flow.Flow

/**
 * 周期记录 Repository
 */
object PeriodRecordRepository {

    /**
     * Returns the DAO's Flow unchanged; the user id is read once at call time, so a different user
     * needs a new call.
     */
    fun getDetailsFlow(): Flow<List<PeriodDetailBean>> {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .observePeriodDetails(AccountSession.getUserId())
    }

    fun getAllDetails(): List<RecurringBill> {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .getPeriodBills(AccountSession.getUserId())
    }

    fun insertDetail(detail: RecurringBill): Long {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .insertPeriodBill(detail)
    }

    fun updateDetail(detail: RecurringBill) {
        DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .updatePeriodBill(detail)
    }

    /**
     * Deletes by period id alone; unlike the reads, no user id is passed.
     */
    fun deleteDetail(id: Long) {
        DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .deleteByPeriodId(id)
    }
}
