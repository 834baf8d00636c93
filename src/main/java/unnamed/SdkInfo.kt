/*
 * The app id is read from BucketSdk's config on each call, while name and version are build
 * constants. Debug mode and channel live in volatile fields, so a write on one thread is seen by
 * getInfo on another. The server flag persists through SpUtils, and getInfo joins all of them into
 * one line.
 */
package unnamed

import com.cyridor.yun.major.adunit.meteorcore.BuildConfig
import com.obraren.tool.bucket.BucketSdk
import com.obraren.tool.utils.SpUtils
import com.telmeno.core.base.utils.log.LogUtils

/**
 * 广告 SDK 的标识与开关：应用 id 取自启动时登记的 BucketConfig，SDK 名称与版本取自
 * 自有广告组件的 BuildConfig；调试、渠道、日志开关由广告初始化回调（[ChainedCallback]）设置，
 * 服务端下发的标记由 [NetworkRequests] 保存
 */
object SdkInfo {

    private const val KEY_FLAG = "sdk_info_flag"

    @Volatile
    private var debugMode = false

    @Volatile
    private var channel = ""

    @JvmStatic
    fun getAppId(): String = BucketSdk.config?.getAppId().orEmpty()

    @JvmStatic
    fun getSdkName(): String = BuildConfig.APPLICATION_ID

    @JvmStatic
    fun getSdkVersion(): String = BuildConfig.VERSION_NAME

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun setChannel(value: String?) {
        // Null becomes empty, so channel is never null.
        channel = value.orEmpty()
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        // Not stored here; it switches LogUtils directly, so getInfo does not show it.
        LogUtils.setDebug(enabled)
    }

    @JvmStatic
    fun saveFlag(flag: Boolean) {
        SpUtils.putBoolean(KEY_FLAG, flag)
    }

    /** 统计上报附带的 SDK 信息：名称、版本、渠道、调试开关与服务端标记 */
    @JvmStatic
    fun getInfo(): String =
        "${getSdkName()}/${getSdkVersion()} channel=$channel debug=$debugMode flag=${SpUtils.getBoolean(KEY_FLAG, false)}"
}
