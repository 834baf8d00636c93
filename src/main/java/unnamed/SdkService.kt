/*
 * The contract for the app's SDK startup steps. onAppCreate, initSdk, buildConfig and initRouter
 * take a non-null Application, while the later steps accept null. buildConfig returns an AdConfig.
 */
package unnamed

import android.app.Application
import com.telmeno.core.adcore.core.AdConfig

/**
 * 应用的 SDK 初始化代理：应用启动时由 [SdkInitializer] 登记，之后按启动阶段调用
 */
interface SdkService {
    fun onAppCreate(application: Application)

    fun onProcessStart(processName: String)

    fun initSdk(application: Application, isDebug: Boolean)

    fun buildConfig(application: Application): AdConfig

    fun initRouter(application: Application)

    fun initUmeng(application: Application?, mIsTestDevice: Boolean)

    fun initAdSdk(application: Application?, mIsTestDevice: Boolean)

    fun initCrash(application: Application?)

    fun loadGroupInfo(application: Application?)
}
