// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served: an interstitial; every load answers no fill
package com.vivo.mobilead.unified.interstitial;

public class UnifiedVivoInterstitialAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UnifiedVivoInterstitialAdListener listener;
    public UnifiedVivoInterstitialAd(android.app.Activity activity, com.vivo.mobilead.unified.base.AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }
    /**
     * Both loads post onAdFailed, code 40218, so onAdReady never comes; the real SDK requests an
     * ad.
     */
    public void loadAd() {
        HANDLER.post(() -> listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(40218, "no ad")));
    }
    public void loadVideoAd() {
        HANDLER.post(() -> listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(40218, "no ad")));
    }
    public void showAd() {
    }
    public void showVideoAd(android.app.Activity activity) {
    }
    public int getPrice() {
        return 0;
    }
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int reason, int price) {
    }
}
