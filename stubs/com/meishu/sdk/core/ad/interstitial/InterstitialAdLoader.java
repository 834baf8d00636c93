// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not served: an interstitial request; every load answers no fill (onAdError)
package com.meishu.sdk.core.ad.interstitial;

public class InterstitialAdLoader {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final InterstitialAdListener listener;
    /**
     * Drops context and posId; the real loader requests that position's ad.
     */
    public InterstitialAdLoader(android.content.Context context, String posId, InterstitialAdListener listener) {
        this.listener = listener;
    }
    public void loadAd() {
        HANDLER.post(listener::onAdError);
    }
    public String eCPM() {
        return null;
    }
    public void destroy() {
    }
}
