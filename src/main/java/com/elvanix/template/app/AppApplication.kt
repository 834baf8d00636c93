package com.elvanix.template.app

import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.bk.common.application.CommonApplication
import unnamed.AppModuleConfig
import unnamed.BuildInfo
import unnamed.DownloadInfoStore
import unnamed.DownloadRestorer
import com.obraren.tool.utils.ProcessUtils
import unnamed.SdkInitHandler
import unnamed.SdkInitializer
import com.obraren.tool.bucket.BucketConfig
import com.quavafen.template.StringDecoder

class AppApplication : CommonApplication() {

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
        super.onCreate()
        ARouter.init(this)

        SdkInitializer.init(this, SceneAppDelegate(), true, 15 * 60 * 1000L)

        // Load-more is off by default for every refresh layout
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMore(false)
        }

        if (ProcessUtils.isMainProcess(this)) {
            registerActivityLifecycleCallbacks(com.elvanix.template.app.ActivityLifecycleCallbacks())
            AppLifecycleManager.registerLifecycleCallbacks(this)
            AppLifecycleManager.addCallback(ActivityLifecycleTracker.getInstance())
            val downloadInfoList = DownloadInfoStore.getDownloadInfoList()
            DownloadRestorer.restore(downloadInfoList)
        }
    }
}
