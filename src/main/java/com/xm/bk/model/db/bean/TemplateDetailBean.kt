/*
 * Holds one flattened query row for a saved template. It joins the template's own amount,
 * description, auto flag and sort order with category, parent category, asset, label and book
 * columns. Unannotated properties such as amount, desc, auto and sort map to columns of the same
 * name, and the class is Serializable.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo
import java.io.Serializable
import java.math.BigDecimal

class TemplateDetailBean(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "category_type")
    val categoryType: Int,
    @ColumnInfo(name = "category_id")
    val categoryId: Long,
    @ColumnInfo(name = "asset_id")
    val assetId: Long? = null,
    var amount: BigDecimal?,
    var desc: String,
    var auto: Boolean,
    var sort: Int,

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

    @ColumnInfo(name = "label_name")
    val labelName: String? = null,
    @ColumnInfo(name = "label_id")
    val labelId: Long? = null,
    @ColumnInfo(name = "label_font_color")
    val labelFontColor: String? = null,
    @ColumnInfo(name = "label_bg_color")
    val labelBgColor: String? = null,

    @ColumnInfo(name = "book_name")
    val bookName: String?,
    @ColumnInfo(name = "book_id")
    val bookId: Long,
): Serializable
