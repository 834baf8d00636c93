/*
 * Gives one-call access to asset rows through the asset DAO of the app database. Each method gets
 * the database from the application context on every call and forwards to one DAO method,
 * returning its result unchanged. The count and name lookups use the current session's user id,
 * while the id lookups, insert, update and delete do not.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.flow.Flow

object AssetRepository {

    fun insertAsset(entity: AssetEntity) {
        DBManager.getDatabase(Utils.getApp()).assetDao().insert(entity)
    }

    fun deleteAsset(entity: AssetEntity) {
        DBManager.getDatabase(Utils.getApp()).assetDao().delete(entity)
    }

    fun getAssetsByIds(ids: List<Long>): List<AssetEntity> {
        return DBManager.getDatabase(Utils.getApp()).assetDao().findByIds(ids)
    }

    fun updateAsset(entity: AssetEntity) {
        DBManager.getDatabase(Utils.getApp()).assetDao().update(entity)
    }

    fun countAssets(): Int {
        return DBManager.getDatabase(Utils.getApp()).assetDao().countByUserId(AccountSession.getUserId())
    }

    fun getAssetById(id: Long): AssetEntity? {
        return DBManager.getDatabase(Utils.getApp()).assetDao().findByAssetId(id)
    }

    fun getAssetByName(name: String): AssetEntity? {
        return DBManager.getDatabase(Utils.getApp()).assetDao().findByNameAndUserId(AccountSession.getUserId(), name)
    }

    /**
     * Unlike the count and name lookups, the user id comes from the caller rather than the
     * session; the returned Flow is whatever the DAO produces for that user.
     */
    fun observeAssets(userId: Int): Flow<List<AssetEntity>> {
        return DBManager.getDatabase(Utils.getApp()).assetDao().observeAllByUserId(userId)
    }
}
