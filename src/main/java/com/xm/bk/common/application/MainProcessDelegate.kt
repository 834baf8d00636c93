/*
 * Main-process delegate whose start only runs the inherited router initialization.
 */
package com.xm.bk.common.application

import android.app.Application

/**
 * application 生命周期代理类
 */
class MainProcessDelegate(application: Application) : RouterInitDelegate(application) {

    override fun start() {
        super.start()
    }
}
