/*
 * Typed access to one SharedPreferences file. Reads take the whole map from sp.all and cast the
 * value with as?, so a mismatched type falls back to the default instead of the ClassCastException
 * that a plain SharedPreferences getter throws. Writes go through apply, which updates memory at
 * once and writes to disk in the background. Doubles are stored as text and objects as Gson JSON.
 * The untyped put and get choose the typed method from the runtime type of the value or of the
 * default, so a default must have the type that the key was stored with.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.obraren.tool.bucket.BucketSdk

/**
 * The app's key-value store (one SharedPreferences file). It is usable from
 * Application.attachBaseContext on, once [BucketSdk.attach] has handed over the application.
 * A key holds one value of any type; a typed read of a key that holds another type gives the
 * default.
 */
object SpUtils {

    private const val FILE_NAME = "tool_sp"
    private val gson = Gson()

    /**
     * Looked up on every access rather than held. BucketSdk.application is preferred, and
     * Utils.getApp() is used until it is set; the platform hands back the same instance for the
     * same file name.
     */
    private val sp: SharedPreferences
        get() = (BucketSdk.application ?: Utils.getApp())
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun contains(key: String?): Boolean = sp.contains(key)

    /**
     * reified keeps T at runtime, so as? checks the real type of the stored value. A missing key
     * gives null, and so the default.
     */
    private inline fun <reified T> read(key: String?, default: T): T = sp.all[key] as? T ?: default

    @JvmStatic
    @JvmOverloads
    fun getString(key: String?, default: String = ""): String = read(key, default)

    @JvmStatic
    fun putString(key: String?, value: String?) = sp.edit().putString(key, value).apply()

    @JvmStatic
    fun readString(key: String?): String = getString(key)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String?, default: Int = 0): Int = read(key, default)

    @JvmStatic
    fun getIntOrDefault(key: String?, default: Int): Int = getInt(key, default)

    @JvmStatic
    fun putInt(key: String?, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String?, default: Long = 0L): Long = read(key, default)

    @JvmStatic
    fun readLong(key: String?): Long = getLong(key)

    @JvmStatic
    fun putLong(key: String?, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String?, default: Boolean = false): Boolean = read(key, default)

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String?, default: Float = 0f): Float = read(key, default)

    @JvmStatic
    fun putFloat(key: String?, value: Float) = sp.edit().putFloat(key, value).apply()

    /** Doubles are kept as text, so no precision is lost. */
    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String?, default: Double = 0.0): Double =
        (sp.all[key] as? String)?.toDoubleOrNull() ?: default

    /**
     * putDouble(k, 0.1) stores the text 0.1, which getDouble parses back to 0.1. Text that is not
     * a number reads as the default.
     */
    @JvmStatic
    fun putDouble(key: String?, value: Double) = putString(key, value.toString())

    /** Stores [value] under its own type (String, Int, Long, Boolean, Float or Double). */
    @JvmStatic
    fun put(key: String?, value: Any?) {
        // Int and Long are separate boxed types: put(k, 3L) stores a Long, and get(k, 0) then
        // returns the default 0 because the stored value is not an Int.
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value?.toString())
        }
    }

    /** Reads the value stored under [key], of the type of [default]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String?, default: T): T = when (default) {
        is Int -> getInt(key, default)
        is Long -> getLong(key, default)
        is Boolean -> getBoolean(key, default)
        is Float -> getFloat(key, default)
        is Double -> getDouble(key, default)
        else -> read(key, default as String?)
    } as T

    /** Stores [value] as JSON. */
    @JvmStatic
    fun putObject(key: String?, value: Any?) = putString(key, if (value == null) null else gson.toJson(value))

    @JvmStatic
    fun <T> getObject(key: String?, type: Class<T>): T? {
        // A missing key, or a value that is not text, gives null without parsing. JSON that Gson
        // cannot read into type also gives null, through the catch below.
        val json = sp.all[key] as? String ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
