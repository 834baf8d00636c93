/*
 * Reads device facts: network connectivity through NetUtil, the Android ID, and whether developer
 * options or USB debugging are switched on.
 */
package com.telmeno.core.base.utils.device;

import android.content.Context;
import android.provider.Settings;

import com.telmeno.core.base.utils.net.NetUtil;

/**
 * 设备信息
 */
public class Machine {

    public static boolean isNetworkOK(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    /** Android ID，取不到时为空串 */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** 开发者选项是否打开 */
    public static boolean isOpenDevelopmentSettings(Context context) {
        // A setting that is not present defaults to 0 and so reads as off; ADB_ENABLED below
        // follows the same rule.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** USB 调试是否打开 */
    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
