package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import java.math.BigDecimal

/**
 * 分类分组后的总值
 *
 * @property categoryId Long 分类id
 * @property categoryParentId Long? 分类父id
 * @property amountSum BigDecimal 总值
 */
class CategoryAmountSum (
    @ColumnInfo(name = "category_id") val categoryId: Long,
    @ColumnInfo(name = "category_pid") val categoryParentId: Long?,
    @ColumnInfo(name = "amount_sum") val amountSum: BigDecimal
)
