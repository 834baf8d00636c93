/*
 * Singleton helper for live wallpapers. launchWallpaperPicker opens the system live-wallpaper
 * chooser from an activity. isLiveWallpaperActive compares the package of the current live
 * wallpaper with this app's package.
 */
package com.xm.bk.common.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * 动态壁纸：打开系统动态壁纸选择页，查询当前动态壁纸是否是本应用的
 */
class DynamicWallpaperManager private constructor() {

    /**
     * 打开系统的动态壁纸选择页
     */
    fun launchWallpaperPicker(activity: Activity?) {
        // A null activity does nothing.
        activity ?: return
        try {
            activity.startActivity(Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER))
        } catch (e: ActivityNotFoundException) {
            // On a device with no chooser activity, the exception is printed and the call returns
            // normally.
            e.printStackTrace()
        }
    }

    companion object {
        private val instance = DynamicWallpaperManager()

        @JvmStatic
        fun getInstance(): DynamicWallpaperManager = instance

        /**
         * 当前的动态壁纸是否来自本应用
         */
        @JvmStatic
        fun isLiveWallpaperActive(context: Context): Boolean {
            // wallpaperInfo is null when the current wallpaper is not a live one, and that case
            // reports false.
            val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
            return info.packageName == context.packageName
        }
    }
}
