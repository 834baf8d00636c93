package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.ImportEntity

object ImportRepository {
    fun insertAndGetId(entity: ImportEntity): Long =
        DBManager.getDatabase(Utils.getApp()).importDao().insertAndGetId(entity)

    fun insert(entity: ImportEntity) =
        DBManager.getDatabase(Utils.getApp()).importDao().insert(entity)

    fun deleteById(id: Long) =
        DBManager.getDatabase(Utils.getApp()).importDao().deleteById(id)

    fun findByName(name: String): ImportEntity? =
        DBManager.getDatabase(Utils.getApp())
            .importDao().findByName(AccountSession.getLocalUserId(), name)

    fun observeByUserId(userId: Int) =
        DBManager.getDatabase(Utils.getApp()).importDao().observeByUserId(userId)
}
