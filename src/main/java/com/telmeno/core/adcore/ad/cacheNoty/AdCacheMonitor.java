/*
 * Owns a HandlerThread and a CacheNotifier, which is built with this monitor as its CacheListener.
 * Calls go init, then startMonitor, then stopMonitor or release; startMonitor uses the handler
 * that init creates. The check runnable posts itself again after each report, so once started it
 * runs every INTERVAL_MS on the worker thread until its callbacks are removed.
 */
package com.telmeno.core.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import com.telmeno.core.adcore.ad.loader.cache.CacheEntry;
import com.telmeno.core.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存监控：每分钟在工作线程上按缓存通知的规则（缓存时长、ecpm 门槛、未展示）找出各广告类型可用的最优缓存并记录
 */
public class AdCacheMonitor implements CacheListener {
    private static final String TAG = "AdCacheMonitor";
    static final long INTERVAL_MS = 60_000L;

    private HandlerThread thread;
    private Handler handler;
    private CacheNotifier notifier;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            notifier.reportCachedAds();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void init() {
        notifier = new CacheNotifier(this);
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void startMonitor() {
        handler.removeCallbacks(check);
        // Removing first keeps repeated starts from queuing two chains. The first check comes one
        // full interval after starting, not at once.
        handler.postDelayed(check, INTERVAL_MS);
    }

    public void stopMonitor() {
        if (handler != null) {
            handler.removeCallbacks(check);
        }
    }

    public void release() {
        stopMonitor();
        if (thread != null) {
            // quitSafely lets messages that are already due finish and drops later ones. Because
            // the fields are cleared, init must run again before the next start.
            thread.quitSafely();
            thread = null;
        }
        handler = null;
        notifier = null;
    }

    @Override
    public void logCacheEntries(HashMap<Integer, CacheEntry> entries) {
        for (Map.Entry<Integer, CacheEntry> entry : entries.entrySet()) {
            LogUtils.logd(TAG, "position type " + entry.getKey() + ": " + entry.getValue());
        }
    }
}
