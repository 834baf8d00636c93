// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.splash;

public interface SplashADListener {
    default void onADDismissed() {
    }
    default void onNoAD(com.qq.e.comm.util.AdError error) {
    }
    default void onADPresent() {
    }
    default void onADClicked() {
    }
    default void onADTick(long millisUntilFinished) {
    }
    default void onADExposure() {
    }
    default void onADLoaded(long expireTimestamp) {
    }
}
