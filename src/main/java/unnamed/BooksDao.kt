/*
 * Room access to the BooksEntity table, with every query scoped by user_id. getBooks returns a
 * Flow that Room re-emits when the table changes. The other methods block, and Room by default
 * rejects them on the main thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.BookEntity
import kotlinx.coroutines.flow.Flow

/**
 * 账本 dao
 */
@Dao
interface BooksDao {
    /**
     * The default book comes first, then the others from newest to oldest ctime.
     */
    @Query("select * from BooksEntity where user_id = :localUserId  order by is_default desc,ctime desc")
    fun getBooks(localUserId: Int): Flow<List<BookEntity>>

    /**
     * A REPLACE conflict strategy is also applied to updates.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBook(book: BookEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBook(book: BookEntity)

    @Query("select count(*) from BooksEntity where user_id = :localUserId")
    fun countBooks(localUserId: Int): Int

    /**
     * The default book is found by book_id = 1, not by the is_default column.
     */
    @Query("select * from BooksEntity where user_id = :localUserId and book_id = 1")
    fun getDefaultBook(localUserId: Int): BookEntity?

    @Query("select * from BooksEntity where user_id = :localUserId and book_id = :booksId")
    fun getBook(localUserId: Int, booksId: Long): BookEntity?

    @Delete
    fun deleteBook(book: BookEntity)
}
