// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
    default void onADReceive() {
    }
    default void onVideoCached() {
    }
    default void onNoAD(com.qq.e.comm.util.AdError error) {
    }
    default void onADOpened() {
    }
    default void onADExposure() {
    }
    default void onADClicked() {
    }
    default void onADLeftApplication() {
    }
    default void onADClosed() {
    }
    default void onRenderSuccess() {
    }
    default void onRenderFail() {
    }
}
