/*
 * Holds one flattened query row for a recurring bill. It combines the record's schedule fields
 * with columns read from its category, parent category, asset, book and label. Each property maps
 * by its @ColumnInfo name or, where none is given, by the property name (amount, desc, freq,
 * freqNum, byDay). Room fills the constructor parameters, and the two @Ignore fields in the body
 * are left for later code to set.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Ignore
import java.io.Serializable
import java.math.BigDecimal

/**
 * Room builds each instance through this constructor by matching result columns to parameter
 * names. Defaults such as lastBillTime = 0L or the null defaults apply only when Kotlin code calls
 * the constructor without those arguments. Non-nullable types such as desc, freq, byDay, timeDesc,
 * levelFirst and isDefault mean the query must return those columns for every row.
 */
class PeriodDetailBean(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "book_id")
    var bookId: Long? = null,
    @ColumnInfo(name = "category_type")
    val categoryType: Int? = null,
    @ColumnInfo(name = "category_id")
    val categoryId: Long?,
    @ColumnInfo(name = "asset_id")
    val assetId: Long? = null,
    var amount: BigDecimal?,
    var desc: String,
    @ColumnInfo(name = "is_open")
    var isOpen: Boolean,
    var freq: String,
    var freqNum: Int,
    var byDay: String,
    @ColumnInfo(name = "time_desc")
    var timeDesc: String,
    @ColumnInfo(name = "is_custom_period")
    var isCustomPeriod: Boolean,
    @ColumnInfo(name = "start_date")
    var startDate: Long,
    @ColumnInfo(name = "end_date")
    var endDate: Long,

    @ColumnInfo(name = "last_bill_time")
    var lastBillTime: Long = 0L,

    @ColumnInfo(name = "category_pid")
    val categoryParentId: Long? = null,
    @ColumnInfo(name = "level_first")
    val levelFirst: Boolean,
    @ColumnInfo(name = "is_default")
    val isDefault: Boolean,
    @ColumnInfo(name = "category_name")
    val categoryName: String? = null,
    @ColumnInfo(name = "category_icon")
    val categoryIcon: String? = null,
    @ColumnInfo(name = "category_icon_bg")
    val categoryIconBg: String? = null,
    @ColumnInfo(name = "category_pname")
    val categoryParentName: String? = null,
    @ColumnInfo(name = "category_picon")
    val categoryParentIcon: String? = null,
    @ColumnInfo(name = "category_picon_bg")
    val categoryParentIconBg: String? = null,
    @ColumnInfo(name = "category_sort")
    val categorySort: Int?,
    @ColumnInfo(name = "asset_name")
    val assetName: String?,
    @ColumnInfo(name = "asset_type")
    val assetType: Int?,
    @ColumnInfo(name = "asset_amount")
    var asset_amount: BigDecimal?,
    @ColumnInfo(name = "card_limit")
    val cardLimit: BigDecimal? = null,
    @ColumnInfo(name = "asset_icon")
    val assetIcon: String?,
    @ColumnInfo(name = "asset_sort")
    val assetSort: Int?,
    @ColumnInfo(name = "book_name")
    var bookName: String?,
    @ColumnInfo(name = "book_desc")
    var bookDesc: String?,
    @ColumnInfo(name = "book_cover")
    var bookCover: String?,
    @ColumnInfo(name = "book_is_default")
    var bookIsDefault: Boolean?,

    @ColumnInfo(name = "label_name")
    val labelName: String? = null,
    @ColumnInfo(name = "label_id")
    val labelId: Long? = null,
    @ColumnInfo(name = "label_font_color")
    val labelFontColor: String? = null,
    @ColumnInfo(name = "label_bg_color")
    val labelBgColor: String? = null,
): Serializable {
    // Room reads no column into this field. It starts at 0 and keeps that value until other code
    // assigns it after the row is loaded.
    @Ignore
    var totalBill: Int = 0
    // This field is also outside the query mapping and is an empty string until set. Java
    // serialization still carries it, because Serializable covers body properties that are not
    // transient.
    @Ignore
    var nextTime: String = ""
}
