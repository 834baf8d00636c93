/*
 * Room entity for one user asset account, holding its balance, optional credit limit, icon, sort
 * order and sync state. With no table name given, Room names the table after the class. It is
 * Serializable, so it can be written with Java serialization.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy use only the constructor parameters, so two rows that
 * differ only in id compare equal.
 */
@Entity
data class AssetEntity(
    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    val userId: Int,
    /**
     * 资产id
     */
    @ColumnInfo(name = "asset_id")
    var assetId: Long? = null,
    /**
     * 资产类型
     */
    @ColumnInfo(name = "asset_type")
    var assetType: Int,
    /**
     * 名称
     */
    var name: String,
    /**
     * 余额
     */
    var amount: BigDecimal,
    /**
     * 授信额度
     */
    @ColumnInfo(name = "card_limit")
    var cardLimit: BigDecimal? = null,
    /**
     * 图标
     */
    var icon: String,
    /**
     * 创建时间
     */
    var ctime: Long? = null,
    /**
     * 同步时间
     */
    var utime: Long? = null,
    /**
     * 是否正在同步
     */
    var sync: Boolean = false,
    /**
     * 排序 用于排序使用
     */
    var sort: Int = 1,
    /**
     * 是否是账户统计
     */
    @ColumnInfo(name = "is_default", defaultValue = "0")
    var isDefault: Boolean = false,
) : Serializable {
    /**
     * Row key, which stays 0 until insert, when autoGenerate makes Room treat 0 as unset and
     * assign a new id. It is separate from assetId, which is nullable and stored as an ordinary
     * column.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
