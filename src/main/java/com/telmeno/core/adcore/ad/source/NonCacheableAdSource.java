/*
 * An AdSource that is always ready, never cacheable and never a video source for any ad type; init
 * does nothing, and unlike the cacheable source it makes no initSucceed call.
 */
package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfig;
import com.quavafen.template.StringDecoder;

public class NonCacheableAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig adConfig) {

    }

    @Override
    public boolean isReady() {
        return true;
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
