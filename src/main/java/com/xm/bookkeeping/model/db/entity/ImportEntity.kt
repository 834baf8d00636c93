package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder
import java.io.Serializable

@Entity
data class ImportEntity(
    @ColumnInfo(name = "user_id")val userId: Int,//用户id
    var filename: String,//文件名
    var source: Int,//来源
    var importTime: Long,//导入时间
    var count: Int = 0 //导入条数
): Serializable {

    //自增id
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0


    /**
     * Records with the same user, file, source, time and count are equal even when their ids
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportEntity) return false

        if (userId != other.userId) return false
        if (filename != other.filename) return false
        if (source != other.source) return false
        if (importTime != other.importTime) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Int fields enter the hash directly and the others through hashCode, multiplying by 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + filename.hashCode()
        result = 31 * result + source
        result = 31 * result + importTime.hashCode()
        result = 31 * result + count
        return result
    }

    /**
     * Prints the constructor fields after their decoded labels; id is omitted.
     */
    override fun toString(): String {
        return  StringDecoder.decode("") + userId +
                StringDecoder.decode("") + filename +
                StringDecoder.decode("") + source +
                StringDecoder.decode("") + importTime +
                StringDecoder.decode("") + count +
                 ")"
    }
}
