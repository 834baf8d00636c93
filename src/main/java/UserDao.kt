/*
 * Room DAO for UserEntity rows: it looks users up by wechat_id and inserts them, replacing a row
 * on conflict.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xm.bookkeeping.model.db.entity.UserEntity

@Dao
interface UserDao {

    /**
     * Returns null when no row has that wechat_id.
     */
    @Query("select * from UserEntity where wechat_id=:wxId")
    fun findByWechatId(wxId: String): UserEntity?

    /**
     * 插入一条数据，冲突策略为覆盖
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userEntity: UserEntity)
}
