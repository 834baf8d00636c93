// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.reward;

public interface UnifiedVivoRewardVideoAdListener {
    default void onAdReady() {
    }
    default void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError error) {
    }
    default void onAdClick() {
    }
    default void onAdShow() {
    }
    default void onAdClose() {
    }
    default void onRewardVerify() {
    }
}
