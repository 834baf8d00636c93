/*
 * Holds one budget row as read through Room. Each constructor parameter is filled from the column
 * named in its ColumnInfo, and amount comes from a column of that name. The row pairs the budget's
 * user, book, date and parent links with its category's name, icon, background and type.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.quavafen.template.StringDecoder
import java.math.BigDecimal

/**
 * This is a plain class, not a data class, so instances compare by identity. Only budgetId and
 * amount can be reassigned after the object is built.
 */
class BudgetDetail(
    /**
     * 用户id
     */
    @ColumnInfo(name="user_id")val userId: Int,
    /**
     * 账本id
     */
    @ColumnInfo(name="book_id")val booksId: Long,
    /**
     * 预算父id
     */
    @ColumnInfo(name="budget_pid") val budgetParentId: Long?,
    /**
     * 预算总额id
     */
    @ColumnInfo(name="budget_id") var budgetId: Long?,
    /**
     * 是否一级
     */
    @ColumnInfo(name="level_first") val levelFirst: Boolean,
    /**
     * 分类id
     */
    @ColumnInfo(name="category_id")val categoryId: Long,
    /**
     * 分类pid
     */
    @ColumnInfo(name="category_pid") val categoryParentId: Long?,
    /**
     * 预算日期
     */
    @ColumnInfo(name="budget_date") val budgetDate: String,
    /**
     * 总预算
     */
    var amount: BigDecimal,
    /**
     * 是否一级分类
     */
    @ColumnInfo(name="category_level_first") val categoryLevelFirst: Boolean,
    /**
     * 是否是默认
     */
    @ColumnInfo(name="is_default") val isDefault: Boolean,
    /**
     * 分类名称
     */
    @ColumnInfo(name="category_name") val categoryName: String?,
    /**
     * icon
     */
    @ColumnInfo(name="category_icon") val categoryIcon: String?,
    /**
     * 背景色
     */
    @ColumnInfo(name = "category_icon_bg") val categoryIconBg: String?,
    /**
     * 类型
     */
    @ColumnInfo(name = "category_type") val categoryType: Int?) {

    /**
     * Room ignores this field, so it is never read from or written to a column and lives only in
     * this object. Its start value is a decoded string parsed by the BigDecimal constructor, which
     * throws if that text is not a number.
     */
    @Ignore
    var extraAmount: BigDecimal = BigDecimal(StringDecoder.decode(""))
}
