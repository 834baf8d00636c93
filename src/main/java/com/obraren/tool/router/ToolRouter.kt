/*
 * One eager singleton serves the settings provider and a single DeviceCheckService. The provider
 * is looked up through ARouter on each call, while the service is kept for the singleton's
 * lifetime. isRoutable is false when Build.TAGS is null.
 */
package com.obraren.tool.router

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppInfoProvider
import java.io.File

/** The tool library's services: the app's settings provider (found through ARouter) and the device checks. */
class ToolRouter private constructor() {

    /** Checks the device reports on itself. */
    class DeviceCheckService {

        /** Whether the system is a build signed with test keys, as rooted builds are. */
        fun isRoutable(): Boolean = Build.TAGS?.contains("test-keys") == true

        /** Whether an su binary is installed. */
        fun hasRoot(): Boolean = SU_PATHS.any { File(it).exists() }

        private companion object {
            /**
             * hasRoot is true as soon as any one of these paths exists. An su binary placed
             * anywhere else is not found.
             */
            val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su")
        }
    }

    private val deviceCheckService = DeviceCheckService()

    fun getConfigProvider(): AppInfoProvider? = ARouter.getInstance().navigation(AppInfoProvider::class.java)

    fun getDeviceCheckService(): DeviceCheckService = deviceCheckService

    companion object {
        private val instance = ToolRouter()

        @JvmStatic
        fun getInstance(): ToolRouter = instance
    }
}
