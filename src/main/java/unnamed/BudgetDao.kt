/*
 * Room data access for BudgetEntity rows, where budget_pid links child budgets to a parent
 * budget_id. For a user, book and date string, rows with level_first = 1 hold the main budget and
 * rows with level_first = 0 hold per-category budgets. The detail queries left-join
 * CategoryEntity, so a budget whose category row is absent still comes back, with null category
 * columns. Plain methods return results directly, while the observe variants return a Flow that
 * Room re-emits when the queried tables change.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

@Dao
interface BudgetDao {
    /**
     * With REPLACE, inserting an entity whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: BudgetEntity)

    @Query("delete from BudgetEntity where budget_id =:budgetId ")
    fun deleteById(budgetId: Long)

    /**
     * Removes every child budget under one parent in a single statement.
     */
    @Query("delete from BudgetEntity where budget_pid =:budgetPid")
    fun deleteByPid(budgetPid: Long)

    /**
     * count(amount) counts only rows with a non-null amount and yields 0 when nothing matches.
     */
    @Query("select count(amount) from BudgetEntity where budget_pid =:budgetPid")
    fun countByPid(budgetPid: Long):Int

    /**
     * SQL sum returns NULL when no rows match, hence the nullable BigDecimal.
     */
    @Query("select sum(amount) from BudgetEntity where budget_pid =:budgetPid")
    fun sumAmountByPid(budgetPid: Long): BigDecimal?


    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(budgetEntity: BudgetEntity)

    /**
     * The aliases rename the category columns so that they map onto BudgetDetail fields alongside
     * the budget columns.
     */
    @Query(
        "select b.user_id , b.book_id, b.budget_pid,b.budget_id,b.level_first,b.category_id,b.category_pid,b.budget_date,b.amount,c.level_first as category_level_first, c.is_default,c.name as category_name , c.icon as category_icon ,c.icon_bg as category_icon_bg , c.category_type ,c.category_pid " +
                "from BudgetEntity as b left join CategoryEntity as c on b.category_id = c.category_id " +
                "where b.user_id=:localUserId and b.book_id = :bookId and budget_date = :dateString and b.level_first = 0"
    )
    /**
     * Returns only the category-level budgets for one user, book and date string.
     */
    fun queryBudgetDetails(localUserId: Int, bookId: Long, dateString: String): List<BudgetDetail>

    @Query(
        "select b.user_id , b.book_id, b.budget_pid,b.budget_id,b.level_first,b.category_id,b.category_pid,b.budget_date,b.amount,c.level_first as category_level_first, c.is_default,c.name as category_name , c.icon as category_icon ,c.icon_bg as category_icon_bg , c.category_type ,c.category_pid " +
                "from BudgetEntity as b left join CategoryEntity as c on b.category_id = c.category_id " +
                "where b.user_id=:localUserId and b.book_id = :bookId and budget_date = :dateString and b.level_first = 0"
    )
    /**
     * Runs the same query as queryBudgetDetails, emitting a new list whenever the underlying
     * tables change.
     */
    fun observeBudgetDetails(localUserId: Int, bookId: Long, dateString: String): Flow<List<BudgetDetail>>

    /**
     * limit 1 yields a single main budget, and the Flow emits null while none exists.
     */
    @Query("select * from BudgetEntity where user_id = :localUserId and book_id = :bookId and budget_date = :dateStr and level_first = 1  limit 1 ")
    fun observeMainBudget(localUserId: Int, bookId: Long, dateStr: String): Flow<BudgetEntity?>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from BudgetEntity where budget_id = :budgetId")
    fun getBudgetById(budgetId: Long): BudgetEntity?

    @Query("select * from BudgetEntity where user_id = :localUserId and book_id = :bookId and budget_date = :dateStr and level_first = 1  limit 1 ")
    fun getMainBudget(localUserId: Int, bookId: Long, dateStr: String): BudgetEntity?

    @Query("select * from BudgetEntity where user_id = :localUserId and book_id = :bookId and budget_date = :dateStr and level_first = 0 and category_id = :categoryId  limit 1 ")
    fun getCategoryBudget(
        localUserId: Int, bookId: Long, dateStr: String, categoryId: Long
    ): BudgetEntity?
}
