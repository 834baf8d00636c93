/*
 * Application class that supplies the bucket configuration and sets up the app at creation. In
 * every process, onCreate initialises routing, the SDK and the refresh layout defaults. Activity
 * and app lifecycle tracking is wired only in the main process.
 */
package com.elvanix.template.app

import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.bk.common.application.CommonApplication
import com.obraren.tool.bucket.BucketConfig
import com.obraren.tool.utils.ProcessUtils
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.launch.ActivityLifecycleTracker
import com.quavafen.template.scenead.SceneAppDelegate
import unnamed.AppLifecycleManager
import unnamed.BuildInfo
import unnamed.SdkInitializer

class AppApplication : CommonApplication() {

    /**
     * Builds the configuration returned to CommonApplication. Most text values pass through
     * StringDecoder, and the version code comes from BuildInfo. Debug mode is off and the
     * permission request is on.
     */
    override fun createBucket(): BucketConfig {
        return BucketConfig.Builder()
            .appName(StringDecoder.decode(""))
            .debug(false)
            .appVersionCode(BuildInfo.VERSION_CODE.toString())
            .productId(StringDecoder.decode(""))
            .channel(StringDecoder.decode(""))
            .appId(StringDecoder.decode(""))
            .appKey(StringDecoder.decode(""))
            .serverHost(StringDecoder.decode(""))
            .userAgreementUrl(StringDecoder.decode(""))
            .privacyPolicyUrl(StringDecoder.decode(""))
            .appIcon(R.mipmap.ic_launcher)
            .wxAppId(StringDecoder.decode(""))
            .wxSecret(StringDecoder.decode(""))
            .companyName(StringDecoder.decode(""))
            .contactInfo(StringDecoder.decode(""))
            .extraAppId("")
            .extraAppKey("")
            .needRequestPermission(true)
            .build()
    }

    override fun onCreate() {
        // The base class setup runs before routing and the SDK are initialised here.
        super.onCreate()
        ARouter.init(this)

        // The last argument is 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes.
        SdkInitializer.init(this, SceneAppDelegate(), true, 15 * 60 * 1000L)

        // Load-more is off by default for every refresh layout
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMore(false)
        }

        // Only the main process registers these callbacks. Other processes of the app finish
        // onCreate without lifecycle tracking.
        if (ProcessUtils.isMainProcess(this)) {
            registerActivityLifecycleCallbacks(com.elvanix.template.app.ActivityLifecycleCallbacks())
            registerActivityLifecycleCallbacks(com.xm.bk.user.util.ActivityLifecycleMonitor)
            AppLifecycleManager.registerLifecycleCallbacks(this)
            // The tracker goes through AppLifecycleManager, which is registered just above with
            // this application.
            AppLifecycleManager.addCallback(ActivityLifecycleTracker.getInstance())
        }
    }
}
