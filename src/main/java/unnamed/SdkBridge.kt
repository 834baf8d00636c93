/*
 * Forwards SDK setup calls to the crash, Umeng, ad and group-info initializers, and initSdk runs
 * them in a fixed order.
 */
package unnamed

import android.app.Application

abstract class SdkBridge : SdkService {
    override fun initUmeng(application: Application?, mIsTestDevice: Boolean) {
        SdkInitializer.initUmeng(application, mIsTestDevice)
    }

    override fun initAdSdk(application: Application?, mIsTestDevice: Boolean) {
        // Throws if application is null, because buildConfig needs a non-null instance before the
        // ad SDK starts.
        val config = buildConfig(application!!)
        AdInitializer2.initAdSdk(application, mIsTestDevice, config)
    }

    override fun initCrash(application: Application?) {
        SdkInitializer.initCrash(application)
    }

    override fun loadGroupInfo(application: Application?) {
        GroupInfoLoader.loadGroupInfo(application)
    }

    /** 隐私协议同意后的正式初始化：崩溃收集、友盟、广告 SDK、分组信息 */
    override fun initSdk(application: Application, isDebug: Boolean) {
        initCrash(application)
        // Umeng always gets false for the test-device flag here, while the ad SDK receives
        // isDebug.
        initUmeng(application, false)
        initAdSdk(application, isDebug)
        loadGroupInfo(application)
    }
}
