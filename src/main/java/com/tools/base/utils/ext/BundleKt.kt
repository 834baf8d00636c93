package com.tools.base.utils.ext

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Stores one key/value by runtime type; a repeated key overwrites the earlier value. Checks run
 * top to bottom, so a value matching several types takes the first branch. A null value reaches
 * a null branch that stores a null entry under the key.
 */
fun Bundle.putPair(it: Pair<String, Any?>) {
    when (val value = it.second) {
        is Int -> this.putInt(it.first, value)
        is Long -> this.putLong(it.first, value)
        is CharSequence -> this.putCharSequence(it.first, value)
        is String -> this.putString(it.first, value)
        is Float -> this.putFloat(it.first, value)
        is Double -> this.putDouble(it.first, value)
        is Char -> this.putChar(it.first, value)
        is Short -> this.putShort(it.first, value)
        is Boolean -> this.putBoolean(it.first, value)
        is Serializable -> this.putSerializable(it.first, value)
        is Bundle -> this.putBundle(it.first, value)
        is Parcelable -> this.putParcelable(it.first, value)
        is IntArray -> this.putIntArray(it.first, value)
        is LongArray -> this.putLongArray(it.first, value)
        is FloatArray -> this.putFloatArray(it.first, value)
        is DoubleArray -> this.putDoubleArray(it.first, value)
        is CharArray -> this.putCharArray(it.first, value)
        is ShortArray -> this.putShortArray(it.first, value)
        is BooleanArray -> this.putBooleanArray(it.first, value)
        null -> this.putString(it.first, null)
        else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value!!.javaClass.name}")
    }
}
