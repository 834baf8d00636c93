package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringDecoder

@Entity(tableName = "BooksEntity")
class BookEntity(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "book_id") var bookId: Long? = null,
    var name: String,
    var desc: String,
    var cover: String,
    var ctime: Long? = null,
    var utime: Long? = null,
    @ColumnInfo(name = "is_default") var isDefault: Boolean = false
) {
    /**
     * Room treats 0 as no key yet and assigns a fresh value on insert. This key is left out of
     * equals and hashCode on purpose.
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookEntity) return false
        if (userId != other.userId) return false
        if (bookId != other.bookId) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        if (cover != other.cover) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        return isDefault == other.isDefault
    }

    /**
     * Each field is folded in as 31 times the running total plus its hash, with null Longs adding
     * 0 and isDefault adding 1 or 0. Keep this in step with equals so that equal books hash alike.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + (ctime?.hashCode() ?: 0)
        result = 31 * result + (utime?.hashCode() ?: 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + userId +
                StringDecoder.decode("") + bookId +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + desc +
                StringDecoder.decode("") + cover +
                StringDecoder.decode("") + ctime +
                StringDecoder.decode("") + utime +
                StringDecoder.decode("") + isDefault +
                ")"
    }
}
