// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashAd {
    android.view.View getSplashView();
    int getInteractionType();
    java.util.Map<String, Object> getMediaExtraInfo();
    void setSplashAdListener(SplashAdListener listener);
    void setSplashClickEyeListener(SplashClickEyeListener listener);
    void showSplashClickEyeView(android.view.ViewGroup container);

    /**
     * Both nested listeners get empty defaults here; the CSJ SDK declares their callbacks
     * abstract.
     */
    public interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) {
        }
        default void onSplashAdClick(CSJSplashAd ad) {
        }
        default void onSplashAdClose(CSJSplashAd ad, int closeType) {
        }
    }

    public interface SplashClickEyeListener {
        default void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
        }
        default void onSplashClickEyeClick() {
        }
        default void onSplashClickEyeClose() {
        }
    }
}
