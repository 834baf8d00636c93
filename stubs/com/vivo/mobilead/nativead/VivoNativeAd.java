// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served: a native request; every load answers no fill
package com.vivo.mobilead.nativead;

public class VivoNativeAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final com.vivo.ad.nativead.NativeAdListener listener;
    public VivoNativeAd(android.content.Context context, NativeAdParams params, com.vivo.ad.nativead.NativeAdListener listener) {
        this.listener = listener;
    }
    /**
     * Always posts onNoAD, code 40218; the real SDK requests ads.
     */
    public void loadAd() {
        HANDLER.post(() -> listener.onNoAD(new com.vivo.ad.model.AdError(40218, "no ad")));
    }
}
