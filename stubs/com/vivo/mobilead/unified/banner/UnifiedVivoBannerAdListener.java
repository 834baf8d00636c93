// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.banner;

public interface UnifiedVivoBannerAdListener {
    default void onAdReady(android.view.View view) {
    }
    default void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError error) {
    }
    default void onAdClick() {
    }
    default void onAdShow() {
    }
    default void onAdClose() {
    }
}
