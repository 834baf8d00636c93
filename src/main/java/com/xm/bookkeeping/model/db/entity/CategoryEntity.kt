package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
data class CategoryEntity constructor(
    @ColumnInfo(name = "user_id")val userId: Int? = null,//用户ID
    @ColumnInfo(name = "book_id")val booksId: Long? = null,//账本ID
    @ColumnInfo(name = "category_id") var categoryId: Long = -1L,//分类ID
    @ColumnInfo(name = "category_pid") var categoryParentId: Long? = null,//父级分类ID
    @ColumnInfo(name = "category_type") var categoryType: Int,//分类类型
    @ColumnInfo(name = "level_first") var levelFirst: Boolean,//是否一级分类
    @ColumnInfo(name = "is_default") var isDefault: Boolean,//是否默认

    var name: String,//名称
    var icon: String,//图标
    @ColumnInfo(name = "icon_bg") var iconBg: String = StringDecoder.decode(""),//图标颜色
    var ctime: Long? = null,//创建时间
    var utime: Long? = null,//更新时间
    var sort: Int? = 0,//排序
): MultiItemEntity, Serializable{

    //自增主键
    @PrimaryKey(autoGenerate = true)
    var id = 0

    //是否选中
    @Ignore
    var selected = false

    /**
     * Picks the adapter view type from the level flag: a first-level category reports 1 and any
     * other reports 0, so the two kinds can use different layouts.
     */
    override val itemType: Int get() {
        return if(levelFirst) 1 else 0
    }

    //孩子个数
    @Ignore
    var childCount = 0

    /**
     * Compares each constructor field in declaration order and stops at the first mismatch; id,
     * selected and childCount are left out, so a row read back with its new id, or a selected
     * copy, still equals its source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryEntity) return false

        if (userId != other.userId) return false
        if (booksId != other.booksId) return false
        if (categoryId != other.categoryId) return false
        if (categoryParentId != other.categoryParentId) return false
        if (categoryType != other.categoryType) return false
        if (levelFirst != other.levelFirst) return false
        if (isDefault != other.isDefault) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (iconBg != other.iconBg) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        if (sort != other.sort) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, multiplying by 31 at each step, so equal objects
     * hash alike; a null field adds 0, and each flag adds 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + booksId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryParentId.hashCode()
        result = 31 * result + categoryType
        result = 31 * result + (if (levelFirst) 1 else 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + iconBg.hashCode()
        result = 31 * result + ctime.hashCode()
        result = 31 * result + utime.hashCode()
        result = 31 * result + sort.hashCode()
        return result
    }

    /**
     * Joins each constructor field, in declaration order, after its decoded label and closes with
     * a bracket; body fields are not printed.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + userId +
                StringDecoder.decode("") + booksId +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + categoryParentId +
                StringDecoder.decode("") + categoryType +
                StringDecoder.decode("") + levelFirst +
                StringDecoder.decode("") + isDefault +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + icon +
                StringDecoder.decode("") + iconBg +
                StringDecoder.decode("") + ctime +
                StringDecoder.decode("") + utime +
                StringDecoder.decode("") + sort +
                ")"
    }
}
