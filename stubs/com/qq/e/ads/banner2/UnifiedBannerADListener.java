// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    default void onNoAD(com.qq.e.comm.util.AdError error) {
    }
    default void onADReceive() {
    }
    default void onADExposure() {
    }
    default void onADClosed() {
    }
    default void onADClicked() {
    }
    default void onADLeftApplication() {
    }
}
