// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not served.
package com.meishu.sdk.core.ad.interstitial;

public interface InterstitialAdListener {
    default void onAdLoaded(InterstitialAd ad) {
    }
    default void onAdReady(InterstitialAd ad) {
    }
    default void onAdExposure() {
    }
    default void onAdClosed() {
    }
    default void onAdError() {
    }
    default void onAdRenderFail(String message, int code) {
    }
    default void onAdPlatformError(com.meishu.sdk.core.loader.AdPlatformError error) {
    }
}
