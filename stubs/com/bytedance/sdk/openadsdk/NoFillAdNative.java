// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served: the ad loader; every request answers no fill
package com.bytedance.sdk.openadsdk;

public class NoFillAdNative implements TTAdNative {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no ad";
    /**
     * Every load posts its listener's error callback to the main thread without making any
     * request, unlike the Pangle SDK, which fetches ads.
     */
    public void loadFeedAd(AdSlot slot, TTAdNative.FeedAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadDrawFeedAd(AdSlot slot, TTAdNative.DrawFeedAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadNativeAd(AdSlot slot, TTAdNative.NativeAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadNativeExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadInteractionExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadExpressDrawFeedAd(AdSlot slot, TTAdNative.NativeExpressAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadFullScreenVideoAd(AdSlot slot, TTAdNative.FullScreenVideoAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadRewardVideoAd(AdSlot slot, TTAdNative.RewardVideoAdListener l) {
        HANDLER.post(() -> l.onError(NO_FILL, NO_FILL_MSG));
    }
    public void loadSplashAd(AdSlot slot, TTAdNative.CSJSplashAdListener l, int timeout) {
        HANDLER.post(() -> l.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
    }
}
