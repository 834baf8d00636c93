package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.io.Serializable

@Entity
data class LabelEntity(
    @ColumnInfo(name = "local_user_id")
    var localUserId: Int? = null,
    @ColumnInfo(name = "server_user_id")
    var serverUserId: String? = null,
    @ColumnInfo(name = "label_id")
    var labelId: Long? = null,
    @ColumnInfo(name = "label_type")
    var labelType: Int,
    // 是否是默认标签，true，false
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,
    // 标签的标题
    var name: String,
    // 标签名字颜色
    @ColumnInfo(name = "font_color")
    var fontColor: String,
    // 标签背景
    @ColumnInfo(name = "label_bg")
    var labelBg: String = StringDecoder.decode(""),
    var ctime: Long? = null,
    var utime: Long? = null,
    var sort: Int? = 0
) : Serializable {
    /**
     * Room assigns this on insert; with autoGenerate, a value of 0 is treated as not yet set.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Compares every constructor field in turn and returns at the first mismatch; nullable fields
     * use ==, so null matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelEntity) return false

        if (localUserId != other.localUserId) return false
        if (serverUserId != other.serverUserId) return false
        if (labelId != other.labelId) return false
        if (labelType != other.labelType) return false
        if (isDefault != other.isDefault) return false
        if (name != other.name) return false
        if (fontColor != other.fontColor) return false
        if (labelBg != other.labelBg) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        if (sort != other.sort) return false

        return true
    }

    /**
     * Folds each field with multiplier 31, in the same order and over the same fields as equals,
     * so equal labels hash equal. A null field adds 0, isDefault adds 1 or 0, and Int fields add
     * their own value.
     */
    override fun hashCode(): Int {
        var result = localUserId?.hashCode() ?: 0
        result = 31 * result + (serverUserId?.hashCode() ?: 0)
        result = 31 * result + (labelId?.hashCode() ?: 0)
        result = 31 * result + labelType
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + fontColor.hashCode()
        result = 31 * result + labelBg.hashCode()
        result = 31 * result + (ctime?.hashCode() ?: 0)
        result = 31 * result + (utime?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text by concatenating decoded literals with each field value, so a null field
     * prints as null; the text ends with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("") +
                localUserId +
                StringDecoder.decode("") +
                serverUserId +
                StringDecoder.decode("") +
                labelId +
                StringDecoder.decode("") +
                labelType +
                StringDecoder.decode("") +
                isDefault +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + fontColor +
                StringDecoder.decode("") +
                labelBg +
                StringDecoder.decode("") +
                ctime +
                StringDecoder.decode("") +
                utime +
                StringDecoder.decode("") +
                sort + ")"
    }
}
