// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served.
package com.baidu.mobads.sdk.api;

public interface ExpressResponse {
    android.view.View getExpressAdView();
    int getStyleType();
    boolean isAdAvailable();
    void render();
    String getECPMLevel();
    void biddingSuccess(String price);
    void biddingFail(String reason);
    void bindInteractionActivity(android.app.Activity activity);
    void setInteractionListener(ExpressInteractionListener listener);

    /**
     * Empty defaults here; the Baidu SDK's listener methods are abstract.
     */
    public interface ExpressInteractionListener {
        default void onAdClick() {
        }
        default void onAdExposed() {
        }
        default void onAdRenderFail(android.view.View view, String reason, int code) {
        }
        default void onAdRenderSuccess(android.view.View view, float width, float height) {
        }
        default void onAdUnionClick() {
        }
    }
}
