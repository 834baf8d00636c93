// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
    java.util.Map<String, Object> getMediaExtraInfo();
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(android.app.Activity activity);

    /**
     * Empty defaults here; the CSJ SDK declares these callbacks abstract.
     */
    public interface FullScreenVideoAdInteractionListener {
        default void onAdShow() {
        }
        default void onAdVideoBarClick() {
        }
        default void onAdClose() {
        }
        default void onVideoComplete() {
        }
        default void onSkippedVideo() {
        }
    }
}
