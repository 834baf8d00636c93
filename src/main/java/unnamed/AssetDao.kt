/*
 * Room data-access interface for asset rows. It inserts, updates and deletes single entities, and
 * looks them up by asset id, user id, name or id list. The observe query returns a Flow that Room
 * re-emits when the table changes. The other lookups run once and return null or a plain list.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AssetDao {
    /**
     * On a key conflict the existing row is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(action: AssetEntity)

    /**
     * Sorted by is_default, then asset_type, sort and ctime, all ascending; ties on one column
     * fall through to the next.
     */
    @Query("select * from AssetEntity where user_id = :userId order by is_default asc, asset_type asc,sort asc, ctime asc")
    fun observeAllByUserId(userId: Int): Flow<List<AssetEntity>>

    @Delete
    fun delete(action: AssetEntity)

    @Update
    fun update(action: AssetEntity)

    @Query("select * from AssetEntity where asset_id = :assetsId")
    fun findByAssetId(assetsId: Long): AssetEntity?

    @Query("select count(*) from AssetEntity where user_id = :localUserId")
    fun countByUserId(localUserId: Int): Int

    /**
     * Returns null when no asset of that user has this name.
     */
    @Query("select * from AssetEntity where name = :name and user_id =:localUserId")
    fun findByNameAndUserId(localUserId: Int, name: String): AssetEntity?

    @Query("select * from AssetEntity where asset_id = :assetsId and user_id =:userId")
    fun findByAssetIdAndUserId(userId: Int, assetsId: Long): AssetEntity?

    @Query("select * from AssetEntity where asset_id in (:ids)")
    fun findByIds(ids: List<Long>): List<AssetEntity>
}
