/*
 * Room entity for one bookkeeping record, kept in table TemplateEntity; constructor parameters
 * become columns, renamed where ColumnInfo says.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity("TemplateEntity")
data class Bill(
	@ColumnInfo(name = "user_id")
	val userId: Int,
	@ColumnInfo(name = "book_id", defaultValue = "1")
	var bookId: Long,
	@ColumnInfo(name = "category_type")
	/*账单类型*/
	var categoryType: Int,
	@ColumnInfo(name = "category_id")
	/*账单分类*/
	var categoryId: Long,
	@ColumnInfo(name = "category_pid")
	/*账单父分类*/
	var categoryParentId: Long? = null,
	@ColumnInfo(name = "asset_id")
	/*资产来源*/
	var assetId: Long = 1L,
	@ColumnInfo(name = "label_id")
	/*标签来源*/
	var labelId: Long? = null,
	/*账单创建时间*/
	var ctime: Long? = null,
	/*账单更新时间*/
	var utime: Long? = null,
	/*金额*/
	var amount: BigDecimal? = null,
	/*备注*/
	var desc: String,
	/*是否为自动生成的账单*/
	@ColumnInfo(name = "auto_generate_bill")
	var auto: Boolean = false
) {
	/**
	 * Declared outside the constructor, so data class equals, hashCode and copy ignore it; 0 lets
	 * Room assign the id on insert.
	 */
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "id")
	var billId: Int = 0
	/**
	 * Also outside the constructor, so copy resets it to 0.
	 */
	var sort = 0
}
