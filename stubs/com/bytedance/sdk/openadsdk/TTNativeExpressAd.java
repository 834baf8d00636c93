// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    android.view.View getExpressAdView();
    void render();
    void destroy();
    java.util.Map<String, Object> getMediaExtraInfo();
    void setExpressInteractionListener(AdInteractionListener listener);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void setDislikeCallback(android.app.Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void showInteractionExpressAd(android.app.Activity activity);

    public interface ExpressAdInteractionListener {
        /**
         * Empty defaults here; the Pangle SDK declares these callbacks abstract, so implementers
         * must override each.
         */
        default void onAdClicked(android.view.View view, int type) {
        }
        default void onAdShow(android.view.View view, int type) {
        }
        default void onRenderFail(android.view.View view, String msg, int code) {
        }
        default void onRenderSuccess(android.view.View view, float width, float height) {
        }
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        default void onAdDismiss() {
        }
    }
}
