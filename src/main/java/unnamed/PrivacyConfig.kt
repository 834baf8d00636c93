/*
 * Stores acceptance as one boolean under privacy_accepted through SpUtils, read with false as the
 * default. Nothing here sets it back to false.
 */
package unnamed

import com.obraren.tool.utils.SpUtils

/**
 * 隐私协议是否已同意（启动页据此决定是否再弹协议）
 */
object PrivacyConfig {

    private const val KEY_ACCEPTED = "privacy_accepted"

    fun isAccepted(): Boolean = SpUtils.getBoolean(KEY_ACCEPTED, false)

    fun accept() {
        SpUtils.putBoolean(KEY_ACCEPTED, true)
    }
}
