// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: a full-screen video; every load answers no fill
package com.baidu.mobads.sdk.api;

public class FullScreenVideoAd {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final FullScreenVideoAdListener listener;
    public FullScreenVideoAd(android.content.Context context, String posId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }
    public void load() {
        // Always fails here; the SDK's load requests a video and calls onAdLoaded when one
        // arrives.
        HANDLER.post(() -> listener.onAdFailed("no ad"));
    }
    public void show() {
    }
    public String getECPMLevel() {
        return null;
    }
    public void biddingSuccess(String price) {
    }
    public void biddingFail(String reason) {
    }

    public interface FullScreenVideoAdListener {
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
        default void playCompletion() {
        }
        default void onVideoDownloadSuccess() {
        }
        default void onVideoDownloadFailed() {
        }
    }
}
