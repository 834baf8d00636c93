/*
 * Broadcast receiver that, once registered for connectivity changes, writes a log entry describing
 * the current network through the LogWriter it was built with. Each broadcast starts its own
 * thread for the write.
 */
package com.oplus.log.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.LogWriter;
import unnamed.LogMessage;
import unnamed.LogUtils2;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    private LogWriter logger;

    public NetworkChangeReceiver(LogWriter logger) {
        this.logger = logger;
    }

    /**
     * Any failure while registering is swallowed, so the receiver just stays unregistered and no
     * network entries are logged.
     */
    public final void register(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(this, intentFilter);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The analytics hook runs first for each broadcast, before the logging thread starts.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Log the current network info off the main thread on every connectivity change
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The null check means a receiver built with a null LogWriter starts the thread
                // but writes nothing.
                if (logger != null) {
                    // The entry is tagged Network_Info, its text comes from getNetworkInfo, and
                    // its last two arguments are null.
                    LogMessage logMessage = new LogMessage("Network_Info", LogUtils2.getNetworkInfo(), (byte) 4, null, null);
                    logger.write(logMessage);
                }
            }
        }).start();
    }
}
