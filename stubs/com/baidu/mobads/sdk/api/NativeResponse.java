// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    java.util.List<String> getMultiPicUrls();
    String getBrandName();
    String getBaiduLogoUrl();
    int getAdActionType();
    int getStyleType();
    String getECPMLevel();
    String getPrice();
    void biddingSuccess(String price);
    void biddingFail(String reason);
    void sendWinNotification(int price);
    void recordImpression(android.view.ViewGroup container);
    void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, AdInteractionListener listener);

    /**
     * Callbacks default to empty here, whereas the Baidu SDK declares each abstract, so
     * implementers must override all.
     */
    public interface AdInteractionListener {
        default void onADExposed() {
        }
        default void onADExposureFailed(int reason) {
        }
        default void onADStatusChanged() {
        }
        default void onAdClick() {
        }
        default void onAdUnionClick() {
        }
    }
}
