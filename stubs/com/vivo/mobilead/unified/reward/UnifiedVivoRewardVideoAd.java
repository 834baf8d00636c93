// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served: a reward video; every load answers no fill
package com.vivo.mobilead.unified.reward;

public class UnifiedVivoRewardVideoAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UnifiedVivoRewardVideoAdListener listener;
    public UnifiedVivoRewardVideoAd(android.content.Context context, com.vivo.mobilead.unified.base.AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }
    /**
     * Always posts onAdFailed, code 40218, so onRewardVerify never comes; the real SDK requests an
     * ad.
     */
    public void loadAd() {
        HANDLER.post(() -> listener.onAdFailed(new com.vivo.mobilead.unified.base.VivoAdError(40218, "no ad")));
    }
    public void showAd(android.app.Activity activity) {
    }
    public int getPrice() {
        return 0;
    }
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int reason, int price) {
    }
}
