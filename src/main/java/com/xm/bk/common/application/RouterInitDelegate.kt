/*
 * Starting the delegate initializes ARouter for the application.
 */
package com.xm.bk.common.application

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.SwitchUtils

/**
 * application 生命周期代理类
 */
open class RouterInitDelegate(application: Application) : AppLifecycleDelegate(application) {

    /**
     * 初始化路由
     */
    private fun initRouter() {
        // Log and debug modes are turned on before init, so they apply from initialization onward.
        if (SwitchUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

    override fun start() {
        initRouter()
    }
}
