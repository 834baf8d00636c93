package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("CalendarRemindEntity")
data class ReminderEvent(
    val eventId: Long,
    val title: String,
    /*
    * 提醒时间
    * */
    @ColumnInfo(name = "remind_time")
    val remindTime: String,
    /*
    * 事件循环时间
    * */
    val freq: String,
    /*
    * 用户选择的事件的天
    * */
    val byDay: String,
    /*
    * 时间描述
    * */
    @ColumnInfo(name = "time_desc")
    val timeDesc: String,
    /*
    * 是否打开
    * 1：true
    * 0：false
    * */
    @ColumnInfo(name = "is_open")
    val isOpen: Boolean,

    /*
    * 是否自定义了周期
    * 0:false
    * 1:true
    * */
    @ColumnInfo(name = "is_custom_period")
    val isCustomPeriod: Boolean

) {
    /**
     * Being outside the constructor, the row id is left out of equals, hashCode, copy and
     * toString; 0 lets Room assign a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Long = 0
}
