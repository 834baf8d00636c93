// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    default void onADLoad() {
    }
    default void onVideoCached() {
    }
    default void onADShow() {
    }
    default void onADExpose() {
    }
    default void onReward(java.util.Map<String, Object> map) {
    }
    default void onADClick() {
    }
    default void onVideoComplete() {
    }
    default void onADClose() {
    }
    default void onError(com.qq.e.comm.util.AdError error) {
    }
}
