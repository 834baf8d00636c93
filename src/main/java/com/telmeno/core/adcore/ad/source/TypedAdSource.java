/*
 * An AdSource whose source type is whatever string the constructor received, not a fixed decoded
 * tag; it never caches, never reports video, and init does nothing.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig;

public class TypedAdSource extends AdSource {

    private String sourceType;

    public TypedAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void init(Context context, AdConfig adConfig) {

    }

    @Override
    public boolean canCache(int adType) {
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }
}
