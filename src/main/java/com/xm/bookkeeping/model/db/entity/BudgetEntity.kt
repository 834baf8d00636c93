/*
 * Stores one budget line in a Room table named after the class, tied to a user and a book by the
 * user_id and book_id columns. The levelFirst flag and the nullable parent ids (budget_pid,
 * category_pid) carry a two-level layout, and budgetDate is kept as a String. The generated
 * localId is the key, but equals and hashCode ignore it, so two budgets match when all their
 * stored fields match.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.math.BigDecimal

@Entity
class BudgetEntity(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") val booksId: Long,
    @ColumnInfo(name = "budget_pid") var budgetParentId: Long? = null,
    @ColumnInfo(name = "budget_id") var budgetId: Long? = null,
    @ColumnInfo(name = "level_first") var levelFirst: Boolean,
    @ColumnInfo(name = "category_id") var categoryId: Long?,
    @ColumnInfo(name = "category_pid") var categoryParentId: Long?,
    @ColumnInfo(name = "budget_date") var budgetDate: String,
    var amount: BigDecimal = BigDecimal(StringDecoder.decode(""))
) {
    /**
     * Room reads 0 as no key yet, so each newly inserted object gets the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetEntity) return false
        if (userId != other.userId) return false
        if (booksId != other.booksId) return false
        if (budgetParentId != other.budgetParentId) return false
        if (budgetId != other.budgetId) return false
        if (levelFirst != other.levelFirst) return false
        if (categoryId != other.categoryId) return false
        if (categoryParentId != other.categoryParentId) return false
        if (budgetDate != other.budgetDate) return false
        // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 make two budgets
        // unequal. hashCode uses the same BigDecimal hash, so the two methods stay consistent.
        if (amount != other.amount) return false
        return true
    }

    /**
     * Nullable ids add 0 when null and levelFirst adds 1 or 0. Every field except userId and
     * booksId is a var, so changing one while the object sits in a hash-based set or map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + booksId.hashCode()
        result = 31 * result + (budgetParentId?.hashCode() ?: 0)
        result = 31 * result + (budgetId?.hashCode() ?: 0)
        result = 31 * result + (if (levelFirst) 1 else 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryParentId?.hashCode() ?: 0)
        result = 31 * result + budgetDate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + userId +
                StringDecoder.decode("") + booksId +
                StringDecoder.decode("") + budgetParentId +
                StringDecoder.decode("") + budgetId +
                StringDecoder.decode("") + levelFirst +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + categoryParentId +
                StringDecoder.decode("") + budgetDate +
                StringDecoder.decode("") + amount +
                ")"
    }
}
