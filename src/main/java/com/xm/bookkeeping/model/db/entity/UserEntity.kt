/*
 * Holds a local user profile, mostly nullable strings such as a WeChat id and name plus the id the
 * server returns, in a Room table named after the class. Equality and hashing cover every
 * constructor field and skip the generated localId. A profile read back from the database
 * therefore equals the one that was saved.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder

@Entity
class UserEntity(
    // 微信id
    @ColumnInfo(name = "wechat_id") var wechatId: String?,
    // 服务端返回的userId

    @ColumnInfo(name = "server_user_id") var serverUserId: String?,
    // 头像url
    @ColumnInfo(name = "user_icon_url") var iconUrl: String?,
    // 名字
    @ColumnInfo(name = "name") var name: String?,
    // 微信名字
    @ColumnInfo(name = "wx_name") var wxName: String?,
    @ColumnInfo(name = "sex") var sex: Int,
    @ColumnInfo(name = "ctime") var ctime: String?
) {
    /**
     * When this is 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEntity) return false
        if (wechatId != other.wechatId) return false
        if (serverUserId != other.serverUserId) return false
        if (iconUrl != other.iconUrl) return false
        if (name != other.name) return false
        if (wxName != other.wxName) return false
        if (sex != other.sex) return false
        if (ctime != other.ctime) return false
        return true
    }

    /**
     * Null strings count as 0 and sex is added directly. For example, with all strings null and
     * sex 1, the running value stays 0 until sex, becomes 31*0+1 = 1, and ctime then gives 31*1+0
     * = 31.
     */
    override fun hashCode(): Int {
        var result = wechatId?.hashCode() ?: 0
        result = 31 * result + (serverUserId?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (wxName?.hashCode() ?: 0)
        result = 31 * result + sex
        result = 31 * result + (ctime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + wechatId +
                StringDecoder.decode("") + serverUserId +
                StringDecoder.decode("") + iconUrl +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + wxName +
                StringDecoder.decode("") + sex +
                StringDecoder.decode("") + ctime +
                ")"
    }
}
