/*
 * Room entity, in table PeriodBillEntity, for a bill rule that repeats every freqNum units of freq
 * between startDate and endDate, with isOpen flagging whether the rule is on. Its account fields
 * mirror Bill's columns, and lastBillTime holds when a Bill was last produced, 0 until then.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * As a data class, equality covers every constructor field, including lastBillTime, but not
 * recurringId.
 */
@Entity("PeriodBillEntity")
data class RecurringBill(
	/**
	 * 按天，按周，按月，按年
	 * Day/Week/Month/Year
	 */
	var freq: String,
	/**
	 * 频率的倍数
	 * freqNum为2，freq为Day表示每两天重复一次
	 * freqNum为1，freq为Week表示每周重复一次
	 * freqNum为2，freq为Month表示每两月重复一次
	 */
	var freqNum: Int,
	/**
	 * 记录生成规则
	 */
	var byDay: String,
	
	/*定期账单描述*/
	@ColumnInfo(name = "time_desc")
	var timeDesc: String,
	
	/*定期账单是否开启*/
	@ColumnInfo(name = "is_open")
	var isOpen: Boolean,
	
	/*定期账单是否是自定义周期*/
	@ColumnInfo(name = "is_custom_period")
	var isCustomPeriod: Boolean,
	
	/*定期账单开始时间*/
	@ColumnInfo(name = "start_date")
	var startDate: Long,
	
	/*定期账单结束时间*/
	@ColumnInfo(name = "end_date")
	var endDate: Long,
	
	@ColumnInfo(name = "user_id")
	var userId: Int,
	@ColumnInfo(name = "book_id")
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
	/*金额*/
	var amount: BigDecimal,
	/*备注*/
	var desc: String = "",
	@ColumnInfo(name = "label_id")
	/*标签来源*/
	var labelId: Long? = null,
	/*报销来源的账单id*/
	var reimbursement: Int? = null,
	
	/*记录上一次生成Bill的时间*/
	@ColumnInfo(name = "last_bill_time")
	var lastBillTime: Long = 0L
) {
	/**
	 * Kept outside the constructor so copy starts it at 0, which Room treats as unset and fills on
	 * insert.
	 */
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "id")
	var recurringId: Long = 0L
}
