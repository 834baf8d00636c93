/*
 * Property delegate that stores a value in SpUtils under a fixed key and picks the typed getter or
 * setter from the value's runtime type. Only Int, Long, String, Float, Double and Boolean are
 * handled; any other type, and null, throws IllegalArgumentException.
 */
package unnamed

import com.obraren.tool.utils.SpUtils
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(private val key: String, private val defaultValue: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(key, defaultValue) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(key, value)

    private fun readValue(k: String, dv: T): Any? {
        // The type check is on the default, so a property declared with default 0L is read through
        // getLong.
        return when (dv) {
            is Int -> SpUtils.getInt(k, dv)
            is Long -> SpUtils.getLong(k, dv)
            is String -> SpUtils.getString(k, dv)
            is Float -> SpUtils.getFloat(k, dv)
            is Double -> SpUtils.getDouble(k, dv)
            is Boolean -> SpUtils.getBoolean(k, dv)
            else -> throw IllegalArgumentException("Intent extra $dv has wrong type")
        }
    }

    private fun writeValue(k: String, v: T) {
        // The type check is on the value being written, so writing null throws even when T is
        // nullable.
        when (v) {
            is Int -> SpUtils.putInt(k, v)
            is Long -> SpUtils.putLong(k, v)
            is String -> SpUtils.putString(k, v)
            is Float -> SpUtils.putFloat(k, v)
            is Double -> SpUtils.putDouble(k, v)
            is Boolean -> SpUtils.putBoolean(k, v)
            else -> throw IllegalArgumentException("Intent extra $v has wrong type")
        }
    }
}
