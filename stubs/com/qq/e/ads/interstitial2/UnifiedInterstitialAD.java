// Stand-in for the GDT ad SDK (com.qq.e), which is not served: an interstitial; every load answers no fill
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD extends com.qq.e.ads.LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialAD(android.app.Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }
    public UnifiedInterstitialAD(android.app.Activity activity, String posId, UnifiedInterstitialADListener listener, java.util.Map<String, String> params, String token) {
        this.listener = listener;
    }
    public void loadAD() {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    public void loadFullScreenAD() {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    /**
     * No-op here; the real ad shows the loaded interstitial.
     */
    public void show(android.app.Activity activity) {
    }
    public void showFullScreenAD(android.app.Activity activity) {
    }
    public void destroy() {
    }
    /**
     * Ignored; the real ad sends it video events.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption option) {
    }
}
