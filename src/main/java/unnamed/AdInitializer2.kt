/*
 * Reports a timed event, sets the device id when SwitchUtils allows it, and wraps the config's ad
 * source in ChainedCallback before AdCore starts. AdCore then starts through its debug or release
 * entry point, and log debug mode is set from the build type.
 */
package unnamed

import android.app.Application
import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.base.utils.log.LogUtils
import com.quavafen.template.StringDecoder
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.DeviceUtils
import com.obraren.tool.utils.SwitchUtils

/**
 * 广告初始化逻辑
 * 集中处理广告 SDK 的初始化配置。
 */
object AdInitializer2 {

    fun initAdSdk(application: Application?, isDebug: Boolean, config: AdConfig) {
        AnalyticsTracker.trackTimedEvent(StringDecoder.decode(if (isDebug) "" else ""), StringDecoder.decode(""))

        // 设置全局参数
        if (SwitchUtils.isEnabled()) {
            // application must be non-null whenever SwitchUtils.isEnabled() is true, or the !!
            // throws.
            AdCore.setDeviceIdInfo(DeviceUtils.getDeviceId(application!!))
        }

        config.setAdSource(ChainedCallback(config.adSourceObject))

        // 初始化广告SDK
        if (isDebug) {
            AdCore.init(application, config)
        } else {
            AdCore.initAdSdk(application, config)
        }

        // 初始化日志相关配置
        LogUtils.setDebug(LogUtils2.isDebugBuild())
    }
}
