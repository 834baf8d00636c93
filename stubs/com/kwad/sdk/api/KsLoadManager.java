// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. Loads ads for a scene; answers come on the main thread.
package com.kwad.sdk.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface KsLoadManager {
    String getBidRequestToken(KsScene scene);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(@Nullable List<KsFeedAd> list);
    }

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(@Nullable List<KsDrawAd> list);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(@Nullable List<KsNativeAd> list);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad);
    }
}
