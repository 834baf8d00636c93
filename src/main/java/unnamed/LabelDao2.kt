/*
 * Room DAO for LabelEntity rows keyed by label_id; the observing query emits a new list on each
 * table change, ordered by sort ascending, then newest ctime first.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.LabelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LabelDao2 {
    /**
     * A row whose key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: LabelEntity)

    @Query("delete from LabelEntity where label_id = :labelId")
    fun deleteById(labelId: Long)

    @Query("select * from LabelEntity where label_id = :labelId")
    fun findById(labelId: Long): LabelEntity?

    @Query("select * from LabelEntity where local_user_id = :localUserId order by sort asc,ctime desc")
    fun observeByUserId(localUserId: Int): Flow<List<LabelEntity>>

    @Update
    fun update(vararg entities: LabelEntity)

    /**
     * This query is not limited to one user; if several rows share the name, only one of them is
     * returned.
     */
    @Query("select * from LabelEntity where name = :name")
    fun findByName(name: String): LabelEntity?
}
