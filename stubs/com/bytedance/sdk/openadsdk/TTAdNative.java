// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadFeedAd(AdSlot slot, FeedAdListener listener);
    void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener);
    void loadNativeAd(AdSlot slot, NativeAdListener listener);
    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener);
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);
    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    /**
     * Every listener's callbacks have empty defaults in this stub; in the CSJ SDK they are
     * abstract, so an implementer must supply each one.
     */
    public interface FeedAdListener {
        default void onError(int code, String message) {
        }
        default void onFeedAdLoad(java.util.List<TTFeedAd> ads) {
        }
    }

    public interface DrawFeedAdListener {
        default void onError(int code, String message) {
        }
        default void onDrawFeedAdLoad(java.util.List<TTDrawFeedAd> ads) {
        }
    }

    public interface NativeAdListener {
        default void onError(int code, String message) {
        }
        default void onNativeAdLoad(java.util.List<TTNativeAd> ads) {
        }
    }

    public interface NativeExpressAdListener {
        default void onError(int code, String message) {
        }
        default void onNativeExpressAdLoad(java.util.List<TTNativeExpressAd> ads) {
        }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String message) {
        }
        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        }
        default void onFullScreenVideoCached() {
        }
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    public interface RewardVideoAdListener {
        default void onError(int code, String message) {
        }
        default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        }
        default void onRewardVideoCached() {
        }
        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    public interface CSJSplashAdListener {
        default void onSplashLoadSuccess() {
        }
        default void onSplashLoadFail(CSJAdError error) {
        }
        default void onSplashRenderSuccess(CSJSplashAd ad) {
        }
        default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        }
    }
}
