/*
 * Budget access over the budget DAO, opened on every call. Lookups by date pass the current user
 * id, AccountSession's sync time and the date, all read at call time. Lookups by budget id use the
 * id alone. The same date-scoped query comes in three forms: a one-off entity, a Flow that watches
 * it, and a plain list.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * 预算：当前用户、当前账本下按日期（budget_date）存取
 */
object BudgetRepository {

    fun getBudgetById(budgetId: Long): BudgetEntity? =
        DBManager.getDatabase(Utils.getApp()).budgetDao().getBudgetById(budgetId)

    fun saveBudget(budget: BudgetEntity) {
        DBManager.getDatabase(Utils.getApp()).budgetDao().insert(budget)
    }

    fun deleteBudgetLocal(budgetId: Long) {
        DBManager.getDatabase(Utils.getApp()).budgetDao().deleteById(budgetId)
    }

    fun deleteChildBudgetsLocal(budgetId: Long) {
        // Deletes by pid, so it removes the rows that point to budgetId. The row with budgetId
        // itself is left for deleteBudgetLocal.
        DBManager.getDatabase(Utils.getApp()).budgetDao().deleteByPid(budgetId)
    }

    /**
     * Nullable, so the sum over rows with this pid can be absent and callers need a fallback.
     */
    fun getBudgetAmount(budgetId: Long): BigDecimal? =
        DBManager.getDatabase(Utils.getApp()).budgetDao().sumAmountByPid(budgetId)

    fun countByBudgetId(budgetId: Long): Int =
        DBManager.getDatabase(Utils.getApp()).budgetDao().countByPid(budgetId)

    /** 总预算 */
    fun findBudget(date: String): BudgetEntity? =
        DBManager.getDatabase(Utils.getApp()).budgetDao()
            .getMainBudget(AccountSession.getUserId(), AccountSession.getSyncTime(), date)

    /** 分类预算 */
    fun findBudget(date: String, categoryId: Long): BudgetEntity? =
        DBManager.getDatabase(Utils.getApp()).budgetDao()
            .getCategoryBudget(AccountSession.getUserId(), AccountSession.getSyncTime(), date, categoryId)

    fun observeBudget(date: String): Flow<BudgetEntity?> =
        DBManager.getDatabase(Utils.getApp()).budgetDao()
            .observeMainBudget(AccountSession.getUserId(), AccountSession.getSyncTime(), date)

    fun observeCategoryBudgets(date: String): Flow<List<BudgetDetail>> =
        DBManager.getDatabase(Utils.getApp()).budgetDao()
            .observeBudgetDetails(AccountSession.getUserId(), AccountSession.getSyncTime(), date)

    fun listBudgetDetails(date: String): List<BudgetDetail> =
        DBManager.getDatabase(Utils.getApp()).budgetDao()
            .queryBudgetDetails(AccountSession.getUserId(), AccountSession.getSyncTime(), date)
}
