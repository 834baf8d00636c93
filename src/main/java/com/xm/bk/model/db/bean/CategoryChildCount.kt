/*
 * Room query result pairing a parent category id with how many child categories it has.
 */
package com.xm.bk.model.db.bean

import androidx.room.ColumnInfo

class CategoryChildCount(
    /**
     * 父id
     */
    @ColumnInfo(name = "pid") val categoryParentId: Long,
    /**
     * 子分类数量
     */
    @ColumnInfo(name = "child_count") val childCount: Int)
