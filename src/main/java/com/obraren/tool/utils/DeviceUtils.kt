/*
 * Gives the app a device id: the system Android ID when there is one, otherwise a random id made
 * once and kept in SpUtils so that restarts keep it. getModel turns a null model name into an
 * empty string.
 */
package com.obraren.tool.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object DeviceUtils {

    private const val KEY_DEVICE_ID = "tool_device_id"

    /**
     * The device's Android ID; where the system gives none, an id made once and kept in
     * [SpUtils].
     */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        var id = SpUtils.getString(KEY_DEVICE_ID)
        if (id.isEmpty()) {
            // A random UUID with its dashes removed is 32 hex characters. Once saved, every later
            // call reads it back, so it changes only if the store is cleared.
            id = UUID.randomUUID().toString().replace("-", "")
            SpUtils.putString(KEY_DEVICE_ID, id)
        }
        return id
    }

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""
}
