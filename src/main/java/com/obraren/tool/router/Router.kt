/*
 * One eager instance whose two properties ask ARouter for the registered implementation of each
 * provider interface anew on every read. Nothing is cached, and either result may be null.
 */
package com.obraren.tool.router

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppInfoProvider
import unnamed.RouteProvider

/** The app's settings providers, found through ARouter by their interface. */
class Router private constructor() {

    val routeProvider: RouteProvider?
        get() = ARouter.getInstance().navigation(RouteProvider::class.java)

    val appInfoProvider: AppInfoProvider?
        get() = ARouter.getInstance().navigation(AppInfoProvider::class.java)

    companion object {
        private val instance = Router()

        @JvmStatic
        fun getInstance(): Router = instance
    }
}
