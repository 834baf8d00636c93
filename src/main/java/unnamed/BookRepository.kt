/*
 * Thin wrapper over the books DAO that opens the database on every call. Reads default to the
 * signed-in user from AccountSession, taken at the moment of the call. After an account switch,
 * callers must call getAll again to watch the new user's books.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.BookEntity
import kotlinx.coroutines.flow.Flow

/**
 * 账本
 */
object BookRepository {

    fun getById(bookId: Long, userId: Int = AccountSession.getUserId()): BookEntity? =
        DBManager.getDatabase(Utils.getApp()).booksDao().getBook(userId, bookId)

    fun exists(userId: Int): Boolean =
        DBManager.getDatabase(Utils.getApp()).booksDao().countBooks(userId) > 0

    fun insert(book: BookEntity) {
        DBManager.getDatabase(Utils.getApp()).booksDao().insertBook(book)
    }

    fun update(book: BookEntity) {
        DBManager.getDatabase(Utils.getApp()).booksDao().updateBook(book)
    }

    fun delete(book: BookEntity) {
        DBManager.getDatabase(Utils.getApp()).booksDao().deleteBook(book)
    }

    fun getAll(): Flow<List<BookEntity>> =
        DBManager.getDatabase(Utils.getApp()).booksDao().getBooks(AccountSession.getUserId())
}
