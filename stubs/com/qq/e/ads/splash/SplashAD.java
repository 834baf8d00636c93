// Stand-in for the GDT ad SDK (com.qq.e), which is not served: a splash request; every fetch answers no fill
package com.qq.e.ads.splash;

public class SplashAD extends com.qq.e.ads.LiteAbstractAD {
    private final SplashADListener listener;
    public SplashAD(android.content.Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }
    public SplashAD(android.content.Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }
    /**
     * Always reports onNoAD, code 5004; the real SDK fetches an ad.
     */
    public void fetchAdOnly() {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    public void showAd(android.view.ViewGroup container) {
    }
}
