/*
 * Wraps logcat. Levels from verbose to warning write only after setDebug(true), while errors
 * always write. A null or empty tag is replaced by the default tag.
 */
package com.telmeno.core.base.utils.log;

import android.util.Log;

/**
 * 广告 SDK 的日志工具：调试模式下输出到 logcat，错误总是输出
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "AdCore";
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isLogEnable() {
        return sDebug;
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    private static String msg(Object msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        return String.valueOf(msg);
    }

    public static void logv(String tag, String msg) {
        if (sDebug) Log.v(tag(tag), msg(msg));
    }

    public static void logd(String tag, String msg) {
        if (sDebug) Log.d(tag(tag), msg(msg));
    }

    public static void logi(String tag, String msg) {
        if (sDebug) Log.i(tag(tag), msg(msg));
    }

    /** 预加载的日志在标签后加 _preload */
    public static void logi(String tag, String msg, boolean preload) {
        // With preload true, tag "Ad" becomes "Ad_preload" and a null tag becomes the default tag
        // plus the suffix. With preload false, the tag passes through unchanged.
        logi(preload ? tag(tag) + "_preload" : tag, msg);
    }

    public static void logw(String tag, String msg) {
        if (sDebug) Log.w(tag(tag), msg(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), msg(msg));
    }

    public static void loge(String tag, Throwable throwable) {
        // The throwable's message is used as the text, and its stack trace is appended to the log
        // entry.
        Log.e(tag(tag), msg(throwable != null ? throwable.getMessage() : null), throwable);
    }

    public static void e(String tag, String msg) {
        loge(tag, msg);
    }
}
