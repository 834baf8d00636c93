/*
 * Keeps one instance per process that remembers which package names it was told were installed,
 * and logs each name only the first time. getInstance uses double-checked locking on the volatile
 * field and keeps only the application context, so the first caller's Activity is not held.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Context;

import com.telmeno.core.base.utils.log.LogUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * mustang 广告源的安装记录
 */
public class MustangSourceTracker {
    private static volatile MustangSourceTracker instance;
    private final Context appContext;
    private final Set<String> installedPackages = ConcurrentHashMap.newKeySet();

    private MustangSourceTracker(Context context) {
        appContext = context.getApplicationContext();
    }

    public static MustangSourceTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (MustangSourceTracker.class) {
                if (instance == null) {
                    instance = new MustangSourceTracker(context);
                }
            }
        }
        return instance;
    }

    public void onAppInstalled(String packageName) {
        // add on the concurrent set returns false for a name already present, even when calls
        // race, so duplicates and null never reach the log.
        if (packageName == null || !installedPackages.add(packageName)) {
            return;
        }
        LogUtils.logi(null, appContext.getPackageName() + " mustang app installed: " + packageName);
    }
}
