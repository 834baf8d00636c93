// Stand-in for the GDT ad SDK (com.qq.e), which is not served: a banner; every load answers no fill
package com.qq.e.ads.banner2;

public class UnifiedBannerView extends android.widget.FrameLayout {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UnifiedBannerADListener listener;
    public UnifiedBannerView(android.app.Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }
    public UnifiedBannerView(android.app.Activity activity, String posId, UnifiedBannerADListener listener, java.util.Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
    }
    public void loadAD() {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    /**
     * Ignored here; the real banner loads a new ad every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }
    public void destroy() {
    }
    public int getECPM() {
        return -1;
    }
    public String getECPMLevel() {
        return null;
    }
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
