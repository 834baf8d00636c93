// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: a reward video; every load answers no fill
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final RewardVideoAdListener listener;
    public RewardVideoAd(android.content.Context context, String posId, RewardVideoAdListener listener) {
        this.listener = listener;
    }
    /**
     * Always reports failure with "no ad" on the main thread and never fetches anything, unlike
     * the Baidu SDK, which requests a video ad.
     */
    public void load() {
        HANDLER.post(() -> listener.onAdFailed("no ad"));
    }
    public void show() {
    }
    public void setDownloadAppConfirmPolicy(int policy) {
    }
    public void setUserId(String userId) {
    }
    public void setExtraInfo(String extra) {
    }
    public String getECPMLevel() {
        return null;
    }
    public void biddingSuccess(String price) {
    }
    public void biddingFail(String reason) {
    }

    public interface RewardVideoAdListener {
        default void onAdLoaded() {
        }
        default void onAdFailed(String reason) {
        }
        default void onAdShow() {
        }
        default void onAdClick() {
        }
        default void onAdClose(float playScale) {
        }
        default void onAdSkip(float playScale) {
        }
        default void onRewardVerify(boolean valid) {
        }
        default void playCompletion() {
        }
        default void onVideoDownloadSuccess() {
        }
        default void onVideoDownloadFailed() {
        }
    }
}
