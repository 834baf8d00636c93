/*
 * Runs SDK startup in stages through a stored SdkService delegate. The first init stores the
 * delegate and a debug flag, then notifies it of app creation and of the current process name;
 * with preInit it also asks for an analytics pre-initialization. The consent overload and
 * initialize then hand full SDK setup and ad SDK setup to that delegate. They do nothing if the
 * first init has not run, or if their flag is false. initCrash and initUmeng do the crash reporter
 * and UMConfigure setup off the caller's thread, reading keys and names from the router's
 * providers.
 */
package unnamed

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.quavafen.template.StringDecoder
import com.telmeno.core.channel.library.ChannelUtils
import com.obraren.tool.utils.ProcessUtils
import com.obraren.tool.router.Router
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DeviceUtils
import com.obraren.tool.utils.SwitchUtils

/**
 * sdk 的初始化，包含有友盟、bugly
 */
object SdkInitializer {

    /**
     * Set only by the first init. Later stages reach it through safe calls, so before that init
     * they do nothing.
     */
    private var sdkService: SdkService? = null

    /**
     * A copy of the debug switch, taken in the first init and passed to later delegate calls.
     * doInitCrash and doInitUmeng read the switch directly instead.
     */
    private var debug = false

    /**
     * 应用启动：登记 SDK 初始化代理，通知其应用与进程启动；[preInit] 时友盟先做预初始化
     */
    fun init(application: Application, service: SdkService, preInit: Boolean, intervalMillis: Long) {
        sdkService = service
        debug = SwitchUtils.isDebugMode
        service.onAppCreate(application)
        service.onProcessStart(ProcessUtils.getCurrentProcessName())
        if (preInit) {
            service.initUmeng(application, true)
        }
    }

    /**
     * 隐私协议同意后正式初始化各 SDK
     */
    fun init(application: Application, agreed: Boolean) {
        if (agreed) {
            sdkService?.initSdk(application, debug)
        }
    }

    /**
     * 登录状态变化后按是否需要广告重新初始化广告 SDK
     */
    fun initialize(application: Application, adEnabled: Boolean) {
        if (adEnabled) {
            sdkService?.initAdSdk(application, debug)
        }
    }
    /**
     * 初始化bugly
     */
    private fun doInitCrash(application: Application?) {
        // Records a timed analytics event before the crash reporter is configured.
        AnalyticsTracker.trackTimedEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        val userStrategy = CrashReport.UserStrategy(application)
            .apply {
                // The application is asserted non-null here, so a null application throws inside
                // the background task.
                appChannel = ChannelUtils.getChannel(application!!)
                deviceModel = DeviceUtils.getModel()
            }
        // The crash reporter's app id comes from the route provider's serviceHost. If no provider
        // is set, this throws.
        CrashReport.initCrashReport(
            application,
            Router.getInstance().routeProvider!!.serviceHost,
            SwitchUtils.isDebugMode,
            userStrategy
        )
    }

    private fun doInitUmeng(preInit:Boolean,application: Application?) {
        AnalyticsTracker.trackTimedEvent(
            StringDecoder.decode(if (preInit) "" else ""),
            StringDecoder.decode("")
        )
        // Pre-init only registers the app key (the route provider's routePath) and the channel,
        // then sets logging. Full init sets logging first, then initializes with the same key and
        // channel plus displayName, then configures sharing and WeChat.
        if (preInit) {
            //预初始化
            UMConfigure.preInit(
                application,
                Router.getInstance().routeProvider!!.routePath,
                ChannelUtils.getChannel(application!!)
            )
            UMConfigure.setLogEnabled(SwitchUtils.isDebugMode)
        }
        else{
            //正式初始化
            UMConfigure.setLogEnabled(SwitchUtils.isDebugMode)
            UMConfigure.init(application,Router.getInstance().routeProvider!!.routePath,
                ChannelUtils.getChannel(application!!),UMConfigure.DEVICE_TYPE_PHONE,Router.getInstance().routeProvider!!.displayName)


            val config = UMShareConfig()
            // Sharing is set to require authorization when fetching user info.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).shareConfig = config


            // Both WeChat values come from appInfoProvider's deviceModel and region fields; a
            // missing provider throws.
            PlatformConfig.setWeixin(Router.getInstance().appInfoProvider!!.deviceModel, Router.getInstance().appInfoProvider!!.region)

            // The file provider authority is the package name followed by a decoded suffix.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))

        }

    }
    fun initCrash(application: Application?) {
        // Returns before the crash reporter is set up, because the work runs on AsyncRunner.
        AsyncRunner.execute {
            doInitCrash(application)
        }
    }

    fun initUmeng(application: Application?,preInit:Boolean) {
        // Delayed by 3000 ms, so analytics is not configured until at least then after each call.
        AsyncRunner.executeDelayed({
            doInitUmeng(preInit,application)}, 3000L)
    }
}
