/*
 * Gives access to the import table: every call fetches the database from DBManager with the
 * application context and hands off to its importDao. findByName limits the lookup to the current
 * user from AccountSession, while observeByUserId takes the user id from the caller.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.ImportEntity

object ImportRepository {
    fun insertAndGetId(entity: ImportEntity): Long =
        DBManager.getDatabase(Utils.getApp()).importDao().insertImport(entity)

    fun update(entity: ImportEntity) =
        DBManager.getDatabase(Utils.getApp()).importDao().updateImport(entity)

    fun deleteById(id: Long) =
        DBManager.getDatabase(Utils.getApp()).importDao().deleteImport(id)

    fun findByName(name: String): ImportEntity? =
        DBManager.getDatabase(Utils.getApp())
            .importDao().findLatestImport(AccountSession.getUserId(), name)

    fun observeByUserId(userId: Int) =
        DBManager.getDatabase(Utils.getApp()).importDao().observeImports(userId)
}
