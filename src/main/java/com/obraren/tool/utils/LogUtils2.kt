/*
 * Thin wrappers over android.util.Log that keep no state. The debug-named forms all end in
 * log(tag, msg), the info-named forms in i, and error in e, so each level has exactly one place
 * that calls Log. A null tag becomes DEFAULT_TAG, and a null message is written as the text null.
 * The two helpers at the end read the running application from Utils.getApp() rather than taking a
 * Context.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.util.Log
import com.blankj.utilcode.util.Utils

/**
 * The app's log: every form writes to logcat under the given tag ("LogUtils2" when none is given).
 */
object LogUtils2 {

    private const val DEFAULT_TAG = "LogUtils2"

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        // Kotlin's toString on a null String? gives the text null, so a null message still
        // produces a line instead of throwing.
        Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: String?) = log(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logD(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logd(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logEvent(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun logMessage(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun put(tag: String?, msg: String?) = log(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logI(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logi(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = i(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    /**
     * This form takes only a message, and its tag is always DEFAULT_TAG.
     */
    @JvmStatic
    fun error(msg: String?) = e(DEFAULT_TAG, msg)

    /** Whether the running app is a debuggable build. */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The active network's type and state, for the log's network line. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkInfo(): String {
        // The safe cast leaves manager null instead of throwing when the service is missing or has
        // another type.
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Having no manager and having no active network both give the text none.
        val info = manager?.activeNetworkInfo ?: return "none"
        // A connected Wi-Fi network gives, for example, WIFI CONNECTED.
        return info.typeName + " " + info.state
    }
}
