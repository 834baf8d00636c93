/*
 * Three executors share the work. A cached pool runs background tasks, a single scheduler thread
 * only waits out delays before handing tasks to that pool, and a main-looper handler runs UI work.
 * The many aliases map onto these three paths.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs work off the main thread (a shared pool) or on it (the main looper).
 */
object AsyncRunner {

    /**
     * The cached pool starts a new thread whenever none is idle, so no task waits behind a slow
     * one.
     */
    private val pool: ExecutorService = Executors.newCachedThreadPool()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun execute(task: Runnable) {
        pool.execute(task)
    }

    @JvmStatic
    fun run(task: Runnable) = execute(task)

    @JvmStatic
    fun runAsync(task: Runnable) = execute(task)

    @JvmStatic
    fun runInBackground(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnBackground(task: Runnable) = execute(task)

    /** Runs [task] on a background thread after [delayMillis]. */
    @JvmStatic
    fun executeDelayed(task: Runnable, delayMillis: Long) {
        scheduler.schedule({ execute(task) }, delayMillis, TimeUnit.MILLISECONDS)
    }

    /** Runs [task] on the main thread: at once when called there, else posted. */
    @JvmStatic
    fun runOnMain(task: Runnable) {
        // Called on the main thread, the task finishes before runOnMain returns. Called elsewhere,
        // it runs later from the main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) = runOnMain(task)

    @JvmStatic
    fun runOnUiThread(task: Runnable) = runOnMain(task)

    /** Posts [task] to the main thread after [delayMillis]. */
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun runDelayed(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)
}
