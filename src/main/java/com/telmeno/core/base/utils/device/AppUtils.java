/*
 * Queries and launches other apps through PackageManager. It covers the current process name,
 * whether a package is installed, launching a package's launcher activity, the system installer
 * for an apk file, and an app's icon. Every start goes through startActivitySafely. That method
 * adds FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity, and it turns a missing target
 * or a denied permission into false instead of an exception.
 */
package com.telmeno.core.base.utils.device;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import java.io.File;

/**
 * 应用信息：进程名、是否安装、启动与安装其他应用
 */
public class AppUtils {
    /**
     * Package name checked by isInstallAlipay.
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /** 当前进程名 */
    public static String getCurProcessName(Context context) {
        // From API 28 the framework returns the process name directly. Older versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Null when the process list is unavailable or has no entry for this pid.
        return null;
    }

    public static boolean isAppInstall(Context context, String packageName) {
        // A null context, or a null or empty package name, reports not installed without asking
        // PackageManager.
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 asks only for basic package info. A NameNotFoundException means the package
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallAlipay(Context context) {
        return isAppInstall(context, ALIPAY_PACKAGE);
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is missing or has no launcher activity, and nothing is started
        // then.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a non-Activity Context needs a new task; otherwise the
                // platform throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            // Only these two exceptions become false; any other exception still reaches the
            // caller.
            return false;
        }
    }

    /** 打开系统安装界面安装 apk */
    public static void gotoInstall(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The apk file is passed to the installer as a file URI, and read permission on that URI
        // is granted.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivitySafely(context, intent);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package is not installed.
            return null;
        }
    }
}
