/*
 * Room queries over category rows: reads scope rows to one user and book while also admitting
 * shared default rows (is_default = 1), and most of them drop categories that categoryhideentity
 * lists for that user and book. The observe queries return Flow, which Room re-emits when the
 * tables they read change; the other functions run once and block the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.CategoryChildCount
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * 分类基本操作
 *
 */
@Dao
interface CategoryDao {

    @Query("select * from CategoryEntity where  is_default = 1")
    fun getDefaultCategories(): List<CategoryEntity>

    /**
     * Matches by name across both levels; with no order by, which of several same-named rows comes
     * back is not fixed.
     */
    @Query("select * from CategoryEntity where  ((user_id = :localUserId and book_id = :booksId) or is_default = 1)  and name = :name  limit 1")
    fun findDefaultOrUserByName(localUserId: Int, booksId: Long, name: String): CategoryEntity?

    @Query("select * from CategoryEntity where  ((user_id = :localUserId and book_id = :booksId) or is_default = 1)  and name = :name  and level_first = :isLevelFirst limit 1")
    fun findByNameAndLevel(
        localUserId: Int,
        booksId: Long,
        name: String,
        isLevelFirst: Boolean,
    ): CategoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: CategoryEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategories(vararg categories: CategoryEntity)

    @Query("select * from CategoryEntity where  category_pid = :parentId  and ((book_id = :booksId and user_id = :localUserId) or (is_default = 1)) and category_id not in (select category_id from categoryhideentity where user_id = :localUserId and book_id = :booksId) order by sort asc")
    fun observeChildren(localUserId: Int, booksId: Long, parentId: Long): Flow<List<CategoryEntity>>

    /**
     * Unlike the other visibility filters this uses in rather than not in, so it yields only
     * default categories of the type that this user has hidden in this book.
     */
    @Query("select * from CategoryEntity where category_type = :type and is_default = 1  and category_id  in (select category_id from CategoryHideEntity where user_id = :localUserId and book_id = :booksId ) order by sort asc")
    fun observeDefaultCategories(
        type: Int,
        localUserId: Int,
        booksId: Long,
    ): Flow<List<CategoryEntity>>

    /**
     * Returns only first-level categories of the listed types, grouped by category_type from
     * highest to lowest and by sort within each type.
     */
    @Query("select * from CategoryEntity where category_type in (:categoryTypeList) and ((is_default = 1 and level_first = 1)   or (user_id = :localUserId and book_id = :booksId and level_first = 1)) and category_id not in (select category_id from CategoryHideEntity where user_id = :localUserId and book_id = :booksId ) order by category_type desc , sort asc")
    fun observeVisibleCategories(
        categoryTypeList: List<Int>,
        localUserId: Int,
        booksId: Long,
    ): Flow<List<CategoryEntity>>

    /**
     * A row with a null category_pid is counted under its own id, so a visible parent 5 with
     * visible children 10 and 11 (category_pid 5) yields pid 5 with child_count 3.
     */
    @Query("SELECT (case WHEN category_pid is null THEN category_id ELSE category_pid END ) AS pid, \n  count(1) as child_count \nFROM\n  categoryentity \nwhere ((user_id = :localUserId and book_id = :booksId) or is_default = 1)   and  category_id not in (select category_id from categoryhideentity where user_id = :localUserId and book_id = :booksId)  \nGROUP BY\n  pid\n order by sort asc")
    fun getChildCounts(localUserId: Int, booksId: Long): List<CategoryChildCount>

    /**
     * Not filtered by user, book or hide list, so hidden categories still resolve here.
     */
    @Query("select * from CategoryEntity where category_id = :categoryId")
    fun findById(categoryId: Long): CategoryEntity?

    @Query("select * from CategoryEntity where category_id in (:ids) and category_id not in  (select category_id from categoryhideentity where user_id = :localUserId and book_id = :booksId)")
    fun findByIds(
        localUserId: Int,
        booksId: Long,
        ids: List<Long>,
    ): List<CategoryEntity>

    /**
     * Removes only children whose user_id and book_id match this pair; other rows under parentId
     * are kept.
     */
    @Query("delete from CategoryEntity where category_pid = :parentId and  book_id =:booksId and user_id = :localUserId")
    fun deleteChildren(localUserId: Int, booksId: Long, parentId: Long)

    @Query("select * from CategoryEntity where  ((user_id = :localUserId and book_id = :booksId) or is_default = 1)  and name = :name  and category_pid = :parentId limit 1")
    fun findByName(
        localUserId: Int,
        booksId: Long,
        parentId: Long,
        name: String,
    ): CategoryEntity?

    @Query("select count(*) from CategoryEntity where book_id = :booksId and user_id = :localUserId and is_default=0")
    fun countNonDefault(localUserId: Int, booksId: Long): Int

    /**
     * Removes every shared default row for all users; rows with is_default = 0 remain.
     */
    @Query("delete from CategoryEntity where is_default = 1")
    fun deleteDefaults()

    /**
     * No user or book scope, and matching categoryhideentity rows are left in place.
     */
    @Query("delete from CategoryEntity where category_id = :categoryId")
    fun deleteById(categoryId: Long)
}
