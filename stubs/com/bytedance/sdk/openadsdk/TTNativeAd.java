// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
    java.util.List<TTImage> getImageList();
    java.util.Map<String, Object> getMediaExtraInfo();
    void destroy();
    void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, AdInteractionListener listener);

    /**
     * Empty defaults here; in the CSJ SDK these callbacks are abstract.
     */
    public interface AdInteractionListener {
        default void onAdClicked(android.view.View view, TTNativeAd ad) {
        }
        default void onAdCreativeClick(android.view.View view, TTNativeAd ad) {
        }
        default void onAdShow(TTNativeAd ad) {
        }
    }
}
