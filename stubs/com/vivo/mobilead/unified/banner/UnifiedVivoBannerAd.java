// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served: a banner; every load answers no fill
package com.vivo.mobilead.unified.banner;

public class UnifiedVivoBannerAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UnifiedVivoBannerAdListener listener;
    public UnifiedVivoBannerAd(android.app.Activity activity, com.vivo.mobilead.unified.base.AdParams params, UnifiedVivoBannerAdListener listener) {
        this.listener = listener;
    }
    /**
     * Always posts onAdFailed, code 40218; the real SDK requests a banner.
     */
    public void loadAd() {
        HANDLER.post(() -> listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(40218, "no ad")));
    }
    public void destroy() {
    }
    public int getPrice() {
        return 0;
    }
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int reason, int price) {
    }
}
