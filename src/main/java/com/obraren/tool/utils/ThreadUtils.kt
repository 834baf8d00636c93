/*
 * Holds one Handler bound to the main Looper, made when the object is first used. Tasks run on the
 * main thread in the order they are posted, and delayed tasks run no sooner than delayMillis.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }
}
