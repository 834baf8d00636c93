/*
 * Render contract for interstitial-style ads, adding a countdown TextView and a per-second
 * countdown update.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

import unnamed.BaseNativeAd;

public interface IInteractionAdRender extends INativeAdRender{

    TextView getCountdownTV();

    void renderCountdownTime(int seconds);

    @Override
    void setNativeDate(BaseNativeAd<?> nativeAd);
}
