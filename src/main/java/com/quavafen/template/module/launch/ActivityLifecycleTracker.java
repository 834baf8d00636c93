/*
 * Records when a non-excluded activity stops and, when a non-excluded activity later starts,
 * decides whether to route to an ad screen. Excluded activities are LaunchActivity,
 * LaunchAdActivity and any activity whose local class name contains one of several decoded
 * fragments. onActivityStopped2 writes the timestamp and onActivityStarted2 reads it, so a stop
 * must be recorded before a start can trigger anything. On a start more than 10 seconds after that
 * stop, AdDisplayGate is asked, and only a true first value leads to an ARouter navigation. A
 * single shared instance is reached through getInstance.
 */
package com.quavafen.template.module.launch;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringDecoder;
import com.elvanix.template.module.launch.LaunchActivity;
import com.elvanix.template.module.main.MainActivity;
import com.obraren.tool.utils.LogUtils2;

import kotlin.Pair;
import unnamed.AdDisplayGate;
import unnamed.AppLifecycleManager;

/**
 * Receives callbacks from AppLifecycleManager; onActivityDestroyed and onActivityCreated2
 * deliberately do nothing.
 */
public class ActivityLifecycleTracker implements AppLifecycleManager.ActivityCallback {
    private static final String logTag = "";
    private static ActivityLifecycleTracker instance;
    /**
     * When true, onActivityStarted2 skips the ad check and goes to its else branch;
     * onActivityStopped2 sets it to false.
     */
    private boolean isBackgroundFlag;
    /**
     * Wall-clock milliseconds of the last non-excluded stop; 0 means none recorded or cleared by a
     * MainActivity start, and 0 blocks the ad check.
     */
    private long pauseTimeMillis;

    private ActivityLifecycleTracker() {
    }

    /**
     * Matching uses substrings of getLocalClassName, so any name merely containing a fragment is
     * excluded too; each match is logged with its simple class name.
     */
    private boolean isExcludedActivity(Activity activity) {
        String name = activity.getLocalClassName();
        if ((name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
                || activity instanceof LaunchActivity || activity instanceof LaunchAdActivity || name.contains(StringDecoder.decode(""))
                || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
                || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode(""))
                || name.contains(StringDecoder.decode("")))) {
            LogUtils2.logI(logTag, StringDecoder.decode("") + activity.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    public static ActivityLifecycleTracker getInstance() {
        // The first null check avoids taking the lock once the instance exists; the second stops
        // two threads that both passed the first from each creating one.
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }

        return instance;
    }

    @Override
    public void onActivityStopped2(Activity activity) {
        if (!this.isExcludedActivity(activity)) {
            this.isBackgroundFlag = false;
            this.pauseTimeMillis = System.currentTimeMillis();
            LogUtils2.logI(logTag, StringDecoder.decode("") + this.pauseTimeMillis);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted2(Activity activity) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + activity.getLocalClassName());
        if (!this.isBackgroundFlag && !this.isExcludedActivity(activity)) {
            LogUtils2.logI(logTag, StringDecoder.decode(""));
            // Returning after more than 10 seconds away may show the splash ad again
            if (this.pauseTimeMillis > 0L && System.currentTimeMillis() - this.pauseTimeMillis > 10000L) {
                LogUtils2.logI(logTag, StringDecoder.decode(""));
                Pair<Boolean, String> canShowPair = AdDisplayGate.INSTANCE.canShowAd(StringDecoder.decode(""));
                // Only the Boolean half of the pair is used; the String half is ignored here.
                if (canShowPair.getFirst()) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .navigation();
                }
            } else {
                LogUtils2.logI(logTag, StringDecoder.decode(""));
            }

        } else {
            // If a MainActivity start lands here, the timestamp is cleared, so no ad can follow
            // until another stop is recorded.
            if (activity instanceof MainActivity) {
                this.pauseTimeMillis = 0L;
            }

        }
    }

    @Override
    public void onActivityCreated2(Activity activity) {
    }
}
