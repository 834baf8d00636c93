// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    java.util.Map<String, Object> getMediaExtraInfo();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(android.app.Activity activity);

    public interface RewardAdInteractionListener {
        /**
         * Empty defaults here; the Pangle SDK declares these callbacks abstract, so implementers
         * must override each.
         */
        default void onAdShow() {
        }
        default void onAdVideoBarClick() {
        }
        default void onAdClose() {
        }
        default void onVideoComplete() {
        }
        default void onVideoError() {
        }
        default void onSkippedVideo() {
        }
        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }
        default void onRewardArrived(boolean isRewardValid, int rewardType, android.os.Bundle extraInfo) {
        }
    }
}
