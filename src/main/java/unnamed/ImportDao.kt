/*
 * Room DAO for ImportEntity rows. It observes one user's imports newest first as a Flow, inserts,
 * updates, deletes by id, and looks up the latest import of a file name.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.ImportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ImportDao {
    @Query("SELECT * FROM ImportEntity WHERE user_id = :userId order by importTime desc")
    fun observeImports(userId: Int): Flow<List<ImportEntity>>

    /**
     * Room returns the new row id.
     */
    @Insert
    fun insertImport(entity: ImportEntity): Long

    @Update
    fun updateImport(entity: ImportEntity)

    @Query("delete from ImportEntity where id = :importId")
    fun deleteImport(importId: Long)

    /**
     * Descending importTime with limit 1 picks the most recent match, and null means none exists.
     */
    @Query("select * from ImportEntity where user_id = :localUserId and filename = :fileName order by importTime desc limit 1")
    fun findLatestImport(localUserId: Int, fileName: String): ImportEntity?

}
