/*
 * Forwards writes to the app database's DAO, which is fetched through DBManager with the
 * application context on each call.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.BookCategory

internal object LedgerRepository {
    /**
     * The delete is scoped to the current user id and sync time, plus the given cutoff.
     */
    fun deleteBefore(before: Long) {
        DBManager.getDatabase(Utils.getApp()).dao()
            .deleteBefore(AccountSession.getUserId(), AccountSession.getSyncTime(), before)
    }

    /**
     * A suspend function, so it must be called from a coroutine.
     */
    suspend fun saveAsset(category: BookCategory) {
        DBManager.getDatabase(Utils.getApp()).dao().insert(category)
    }
}
