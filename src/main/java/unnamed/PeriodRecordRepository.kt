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

    fun getDetailsFlow(): Flow<List<PeriodDetailBean>> {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .queryDetailsFlow(AccountSession.currentAccountId())
    }

    fun getAllDetails(): List<RecurringBill> {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .queryAll(AccountSession.currentAccountId())
    }

    fun insertDetail(detail: RecurringBill): Long {
        return DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .insert(detail)
    }

    fun updateDetail(detail: RecurringBill) {
        DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .update(detail)
    }

    fun deleteDetail(id: Long) {
        DBManager.getDatabase(Utils.getApp())
            .periodDao()
            .deleteById(id)
    }
}
