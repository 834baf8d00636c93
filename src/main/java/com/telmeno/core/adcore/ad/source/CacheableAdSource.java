/*
 * An AdSource that reports itself cacheable for every ad type and never a video source; it calls
 * the base initSucceed() in its constructor, so its empty init has nothing to set up.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig;
import com.quavafen.template.StringDecoder;

public class CacheableAdSource extends AdSource {

    public CacheableAdSource(){
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
    }

    @Override
    public boolean canCache(int adType) {
        return true;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return false;
    }
}
