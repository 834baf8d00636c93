/*
 * Posts work either to the main thread, through one shared Handler, or to one shared single-thread
 * scheduled executor. That executor has one thread, so background tasks run one at a time in
 * submission order, and a long task delays every task queued behind it.
 */
package com.telmeno.core.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 主线程与全局工作线程的任务投递
 */
public class ThreadUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService WORK_EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param runNowIfUIThread 已在主线程时是否直接执行（否则总是投递到消息队列）
     */
    public static void runInUIThread(Runnable runnable, boolean runNowIfUIThread) {
        // Running inline keeps the task in order with the caller's own code. Passing false always
        // defers the task to a later turn of the main message queue.
        if (runNowIfUIThread && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUIThread(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance, so the caller must keep the
        // reference it posted.
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        WORK_EXECUTOR.execute(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        // The delay counts from submission, and a due task still waits if the single worker thread
        // is busy.
        WORK_EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
