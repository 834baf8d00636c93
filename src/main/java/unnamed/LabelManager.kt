/*
 * Wraps the label DAO, fetching the database through DBManager with the application context on
 * every call. It saves, batch-updates, deletes and looks up label entities. Only the observed full
 * list is filtered, by the current session's user id.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.LabelEntity
import kotlinx.coroutines.flow.Flow

/**
 * 标签
 */
object LabelManager {

    fun saveLabel(entity: LabelEntity) {
        // An id of zero or below marks an unsaved entity, so it is inserted; a positive id is
        // updated in place.
        if (entity.id > 0) {
            DBManager.getDatabase(Utils.getApp()).labelDao().update(entity)
        } else {
            DBManager.getDatabase(Utils.getApp()).labelDao().insert(entity)
        }
    }

    fun updateAll(vararg entitys: LabelEntity) {
        DBManager.getDatabase(Utils.getApp()).labelDao().update(*entitys)
    }

    fun deleteById(id: Long) {
        DBManager.getDatabase(Utils.getApp()).labelDao().deleteById(id)
    }

    suspend fun getAllLabels(): Flow<List<LabelEntity>> {
        return DBManager.getDatabase(Utils.getApp()).labelDao()
            .observeByUserId(AccountSession.getUserId())
    }

    fun getLabelById(id: Long): LabelEntity? {
        return DBManager.getDatabase(Utils.getApp()).labelDao().findById(id)
    }

    fun getLabelByName(name: String): LabelEntity? {
        return DBManager.getDatabase(Utils.getApp()).labelDao().findByName(name)
    }
}
