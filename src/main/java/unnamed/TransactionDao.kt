/*
 * A Room DAO with two writes. insert stores a BookCategory and replaces any row with the same
 * primary key. deleteBefore deletes the CategoryHideEntity rows that match the user, book and
 * category ids.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xm.bookkeeping.model.db.entity.BookCategory

/**
 * 隐藏的默认分类（CategoryHideEntity）
 */
@Dao
interface TransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: BookCategory)

    @Query("delete from CategoryHideEntity where user_id = :localUserId and book_id = :booksId and category_id = :categoryId")
    fun deleteBefore(localUserId: Int, booksId: Long, categoryId: Long)
}
