// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: an interstitial; every load answers no fill
package com.baidu.mobads.sdk.api;

public class ExpressInterstitialAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    public ExpressInterstitialAd(android.content.Context context, String posId) {
    }
    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }
    public void load() {
        HANDLER.post(() -> {
            if (listener != null) listener.onNoAd(40001, "no ad");
        });
    }
    /**
     * Always false here; the SDK's returns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }
    public void show(android.app.Activity activity) {
    }
    public String getECPMLevel() {
        return null;
    }
    public void biddingSuccess(String price) {
    }
    public void biddingFail(String reason) {
    }
}
