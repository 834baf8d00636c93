/*
 * Room type converter pair that turns a List<String> into one delimited column string and splits
 * that string back into a list when reading.
 */
package com.xm.bookkeeping.model.db.entity

import androidx.room.TypeConverter
import com.quavafen.template.StringDecoder

class StringListConverter {
    @TypeConverter
    fun parseList(value: String?): List<String>? = value?.split(
        StringDecoder.decode("")
    )?.map { it }

    @TypeConverter
    fun joinList(value: List<String>?): String? = value?.joinToString(
        StringDecoder.decode("")
    )
}
