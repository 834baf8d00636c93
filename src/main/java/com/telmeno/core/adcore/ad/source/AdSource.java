/*
 * Base for one ad network. Subclasses name the network, start it in init and then call initSucceed
 * or initFailed. Those calls set the volatile ready flag that other threads read through isReady;
 * it starts false.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig;

/**
 * 一个广告网络：类型名、初始化（完成后 isReady）、能否缓存、是否视频广告
 */
public abstract class AdSource {
    private volatile boolean ready;

    public abstract String getSourceType();

    public abstract void init(Context context, AdConfig adConfig);

    public boolean canCache(int adType) {
        return false;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public boolean isReady() {
        return ready;
    }

    protected void initSucceed() {
        ready = true;
    }

    protected void initFailed() {
        ready = false;
    }
}
