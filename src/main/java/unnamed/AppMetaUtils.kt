/*
 * Reads one application meta-data value from the manifest as a string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * 读取 AndroidManifest 中 application 的 meta-data
 */
object AppMetaUtils {

    /** 指定 key 的 meta-data 值，没有时为空串 */
    @JvmStatic
    fun getMetaValue(context: Context, key: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing bundle or key gives an empty string, and non-string values go through
            // toString (an integer 5 becomes "5"). Any exception also gives an empty string.
            info.metaData?.get(key)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
