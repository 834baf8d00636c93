/*
 * Opens PermissionStatementActivity 500 ms after a request, on the main looper, passing the most
 * recent content string as an extra. scheduleLaunch cancels any pending launch first, so repeated
 * calls keep only the latest one. cancelLaunch removes the queued message and posts a
 * PermissionStatementEvent on the default EventBus.
 */
package com.telmeno.core.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.core.adcore.core.AdCore;
import com.quavafen.template.StringDecoder;

import org.greenrobot.eventbus.EventBus;

public class PermissionStatementLauncher {
    /**
     * Read when the message fires, not when it is scheduled, so a later scheduleLaunch overwrites
     * it.
     */
    private String pendingContent;
    private Handler handler;
    public PermissionStatementLauncher() {
        handler = new LaunchHandler(Looper.getMainLooper());
    }
    public void cancelLaunch() {
        // Message code 1 is the only one used; removing it before it fires stops the launch.
        handler.removeMessages(1);
        EventBus.getDefault().post(new PermissionStatementActivity.PermissionStatementEvent());
    }

    // Opens the statement screen after a short delay unless cancelled before
    public void scheduleLaunch(String content) {
        cancelLaunch();
        pendingContent = content;
        Message msg = handler.obtainMessage(1);
        handler.sendMessageDelayed(msg, 500);

    }

    private class LaunchHandler extends Handler {
        LaunchHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:{
                    Context context = AdCore.getApplication();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, PermissionStatementActivity.class);
                    intent.putExtra(StringDecoder.decode(""),pendingContent);
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // set above.
                    context.startActivity(intent);
                }
            }

        }
    }

}
