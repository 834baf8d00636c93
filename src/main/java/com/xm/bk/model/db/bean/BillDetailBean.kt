/*
 * Holds one bill row that a Room query returns, with the bill's own fields next to joined columns
 * for its category and parent category, asset, book, label and the transfer-in and transfer-out
 * assets. Room fills the constructor by matching result columns to the @ColumnInfo names.
 * Serializable lets the whole object be passed as one value. MultiItemEntity exposes itemType,
 * which a multi-type list adapter uses to pick a row layout. The two @Ignore fields are not
 * columns and are filled after the query to carry display text.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Ignore
import java.io.Serializable
import java.math.BigDecimal
import com.chad.library.adapter.base.entity.MultiItemEntity

class BillDetailBean(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "book_id")
    val booksId: Long,
    @ColumnInfo(name = "client_bill_id")
    val clientBillId: String,
    @ColumnInfo(name = "server_bill_id")
    var serverBillId: Long? = null,
    @ColumnInfo(name = "category_type")
    val categoryType: Int,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "asset_id")
    val assetId: Long? = null,
    @ColumnInfo(name = "bill_date")
    val billDate: Long,
    var amount: BigDecimal,
    var desc: String,
    var ctime: Long,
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
    val bookName: String?,
    @ColumnInfo(name = "label_name")
    val labelName: String? = null,
    @ColumnInfo(name = "label_id")
    val labelId: Long? = null,
    @ColumnInfo(name = "label_font_color")
    val labelFontColor: String? = null,
    @ColumnInfo(name = "label_bg_color")
    val labelBgColor: String? = null,
    var poundage: BigDecimal? = null,
    @ColumnInfo(name = "transfer_in")
    val transferIn: Long?,
    @ColumnInfo(name = "transfer_in_asset_name")
    val transferInAssetName: String?,
    @ColumnInfo(name = "transfer_in_asset_type")
    val transferInAssetType: Int?,
    @ColumnInfo(name = "transfer_in_asset_amount")
    var transferInAssetAmount: BigDecimal?,
    @ColumnInfo(name = "transfer_in_card_limit")
    val transferInCardLimit: BigDecimal? = null,
    @ColumnInfo(name = "transfer_in_asset_icon")
    val transferInAssetIcon: String?,
    @ColumnInfo(name = "transfer_out")
    val transferOut: Long?,
    @ColumnInfo(name = "transfer_out_asset_name")
    val transferOutAssetName: String?,
    @ColumnInfo(name = "transfer_out_asset_type")
    val transferOutAssetType: Int?,
    @ColumnInfo(name = "transfer_out_asset_amount")
    var transferOutAssetAmount: BigDecimal?,
    @ColumnInfo(name = "transfer_out_card_limit")
    val transferOutCardLimit: BigDecimal? = null,
    @ColumnInfo(name = "transfer_out_asset_icon")
    val transferOutAssetIcon: String?,
    @ColumnInfo(name = "period_id")
    val periodId: Long?,
    @ColumnInfo(name = "import_id")
    val importId: Long?
) : Serializable, MultiItemEntity {

    // @Ignore keeps Room from reading or writing this field, so it stays empty until other code
    // sets it. It is not transient, so it is still included when the object is serialized.
    @Ignore
    var dateTag: String = ""

    // Kept as a String instead of a BigDecimal, so it carries ready-made text rather than a value
    // to calculate with; like dateTag, Room never fills it and it starts empty.
    @Ignore
    var dailyBillAmount: String = ""

    // List item view type follows the bill's category type
    override val itemType: Int get() = categoryType

}
