/*
 * Lazily creates one process-wide Volley RequestQueue, with a disk cache in the app cache
 * directory and a HurlStack network. The queue is started once and reused by every caller.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * SDK 共用的 Volley 请求队列
 */
public class NetWorker {
    /**
     * volatile, so a thread that reads a non-null value also sees the fully started queue.
     */
    private static volatile RequestQueue sRequestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating and starting a queue.
            synchronized (NetWorker.class) {
                if (sRequestQueue == null) {
                    // The application context keeps the static queue from holding an Activity; the
                    // first caller's context must be non-null.
                    Context app = context.getApplicationContext();
                    File cacheDir = new File(app.getCacheDir(), "ssdk_volley");
                    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
                    queue.start();
                    sRequestQueue = queue;
                }
            }
        }
        return sRequestQueue;
    }
}
