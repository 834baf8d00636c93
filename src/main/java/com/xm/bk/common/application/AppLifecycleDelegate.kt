/*
 * Abstract base for per-process application delegates; subclasses implement start.
 */
package com.xm.bk.common.application

import android.app.Application

/**
 * application 生命周期代理类
 */
abstract class AppLifecycleDelegate(
    protected val application: Application
) {
    abstract fun start()

}
