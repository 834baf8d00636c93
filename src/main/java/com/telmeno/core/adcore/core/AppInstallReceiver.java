/*
 * Reacts to a package broadcast whose action matches and whose intent carries data. On a worker
 * thread it reads the package name from the intent data, records the install with
 * AppInstallManager, and launches the app when DownloadTracker says it should. It then notifies
 * ZhikeDownloadManager and MustangSourceTracker about the package.
 */
package com.telmeno.core.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telmeno.core.adcore.ad.adsources.mustang.MustangSourceTracker;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.StringDecoder;

import unnamed.AppInstallManager;
import unnamed.DownloadTracker;
import unnamed.ZhikeDownloadManager;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The package name is read from the intent data, so an intent without data is ignored.
        if (context == null || intent == null || intent.getData() == null) {
            return;
        }
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            // onReceive runs on the main thread, so this work is moved to a worker thread; the
            // install is recorded before the launch check.
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    String pkg = intent.getData().getSchemeSpecificPart();
                    AppInstallManager.getInstance().onPackageInstalled(pkg);
                    if (DownloadTracker.getInstance().shouldLaunch(pkg)) {
                        AppUtils.launchApp(context, pkg);
                    }
                    ZhikeDownloadManager.getInstance(context).showAdPlanIfCached(pkg);
                    MustangSourceTracker.getInstance(context).onAppInstalled(pkg);
                }
            });
        }

    }
}
