/*
 * Counts started activities to tell whether the app is in the foreground. When a counted activity
 * starts while the app is treated as in the background, it reads a stored string preference and,
 * if that string is non-empty, calls navigate with a fixed route. Matches on the activity class
 * name can skip counting, mark the app as foreground, or set the splashShown flag. The flags
 * isAppInForeground and splashShown are shared across callbacks, so the order of start, resume,
 * pause, stop and destroy decides whether navigation happens.
 */
package com.xm.bk.user.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.navigate
import com.obraren.tool.utils.SpUtils

object ActivityLifecycleMonitor : Application.ActivityLifecycleCallbacks {

    /**
     * 应用开启的Activity数量
     */
    private var startedActivityCount = 0

    /**
     * App是否在前台运行
     */
    private var isAppInForeground = false

    /**
     * Set only in onActivityPaused for a matching class while the config switch is on, and cleared
     * in onActivityDestroyed; while it is false and the switch is on, starts and resumes force the
     * foreground flag.
     */
    private var splashShown = false

    /**
     * 读取本地配置开关
     */
    private fun isConfigEnabled(): Boolean {
        return SpUtils.getBoolean(StringDecoder.decode(""), false)
    }

    /**
     * Any one substring found in localClassName counts as a match.
     */
    private fun isAdActivity(activity: Activity): Boolean {
        val name = activity.localClassName
        return name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode("")) ||
                name.contains(StringDecoder.decode(""))
    }

    /**
     * 判断activity是否是忽略的页面
     */
    private fun isIgnoredActivity(activity: Activity): Boolean {
        // Checked first, so a matching activity is ignored without scanning the longer list.
        if (isSplashActivity(activity)) {
            return true
        }

        return isActivityInClassNames(activity)
    }

    private fun isSplashActivity(activity: Activity): Boolean {
        val name = activity.localClassName
        return name.contains(StringDecoder.decode(""))
    }

    /**
     * 判断当前activity是否在忽略列表中
     *
     * @param activity Activity
     * @return true:在忽略列表中，false:不在忽略列表中
     */
    private fun isActivityInClassNames(activity: Activity): Boolean {
        val name = activity.localClassName

        // The array is rebuilt on each call, and the first substring hit returns true.
        val clazzNames = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        for (clazzName in clazzNames) {
            if (name.contains(clazzName)) {
                return true
            }
        }

        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // 忽略的页面，直接返回
        if (isIgnoredActivity(activity)) {
            return
        }

        // A matching activity marks the app as foreground before the check below, so its own start
        // never reaches navigate.
        val isAd = isAdActivity(activity)
        if (isAd) {
            isAppInForeground = true
        }

        // Incremented for every non-ignored start, so the decrement in onActivityStopped stays
        // balanced.
        startedActivityCount++

        if (!splashShown) {
            if (isConfigEnabled()) {
                isAppInForeground = true
            }
        }

        // Example: the only counted activity stops, so the count goes 1→0 and the flag is cleared;
        // the next counted start makes the count 1, finds the flag false, and goes on to the
        // navigation check.
        if (isAppInForeground) {
            return
        }

        val landPage = SpUtils.getString(StringDecoder.decode(""))

        // Both a null and an empty preference value skip navigation.
        if (landPage.isNullOrEmpty()) {
            return
        }

        navigate(StringDecoder.decode(""))
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.localClassName.contains(StringDecoder.decode(""))) {
            if (!splashShown) {
                if (isConfigEnabled()) {
                    isAppInForeground = true
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.localClassName.contains(StringDecoder.decode(""))) {
            if (!splashShown) {
                if (isConfigEnabled()) {
                    // Clearing the flag here and setting splashShown stops later starts from
                    // forcing the foreground flag again.
                    isAppInForeground = false
                    splashShown = true
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // 忽略的页面，直接返回
        if (isIgnoredActivity(activity)) {
            return
        }

        startedActivityCount--
        if (startedActivityCount <= 0) {
            startedActivityCount = 0
            isAppInForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.localClassName.contains(StringDecoder.decode(""))) {
            splashShown = false
        }
    }

    /**
     * Lets callers set the flag directly; the next counted start reads it to decide on navigation.
     */
    fun setAppInForeground(inForeground: Boolean) {
        isAppInForeground = inForeground
    }
}
