/*
 * Room entity storing one widget setup per user: the widget id, selected asset and category id
 * lists, a book id, a background, an alpha and a type. The two List<String> columns need a Room
 * type converter, which StringListConverter provides. As in LabelEntity, the generated id lives in
 * the class body and stays out of equals, hashCode and toString.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.io.Serializable

@Entity
data class WidgetEntity(
    @ColumnInfo(name = "widget_id")
    val widgetId: Int = 0,
    @ColumnInfo(name = "user_id")
    val userId:Int,
    //资产的id列表
    @ColumnInfo(name = "asset_id_list")
    var assetIdList: List<String>? = null,
    //账本id
    @ColumnInfo(name = "book_id")
    var bookId: Long? = null,
    //分类的id列表
    @ColumnInfo(name = "category_id_list")
    var categoryIdList: List<String>? = null,
    // 背景
    @ColumnInfo(name = "background")
    var background: String,
    // 透明度
    @ColumnInfo(name = "alpha")
    var alpha: Float,
    //类型
    @ColumnInfo(name = "type")
    var type: Int
): Serializable {
    /**
     * Row key assigned by Room on insert; it is separate from widgetId, which is a plain column
     * defaulting to 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L

    /**
     * Checks each constructor field and skips id; the id lists compare element by element through
     * List equality, and null equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetEntity) return false

        if (widgetId != other.widgetId) return false
        if (userId != other.userId) return false
        if (assetIdList != other.assetIdList) return false
        if (bookId != other.bookId) return false
        if (categoryIdList != other.categoryIdList) return false
        if (background != other.background) return false
        // 按 Float.equals 的语义比较（NaN 相等，0.0 与 -0.0 不等）
        if (alpha.compareTo(other.alpha) != 0) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines fields with multiplier 31 in equals order. alpha.hashCode uses the float's bit
     * pattern, which agrees with the compareTo check in equals. So 0.0 and -0.0 hash differently,
     * and NaN hashes the same as NaN.
     */
    override fun hashCode(): Int {
        var result = widgetId
        result = 31 * result + userId
        result = 31 * result + (assetIdList?.hashCode() ?: 0)
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (categoryIdList?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + type
        return result
    }

    /**
     * Joins decoded literals with each field value; the lists print through their own toString,
     * and a null prints as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("") +
            widgetId +
            StringDecoder.decode("") +
            userId +
            StringDecoder.decode("") +
            assetIdList +
            StringDecoder.decode("") +
            bookId +
            StringDecoder.decode("") +
            categoryIdList +
            StringDecoder.decode("") +
            background +
            StringDecoder.decode("") +
            alpha +
            StringDecoder.decode("") +
            type + ")"
    }
}
