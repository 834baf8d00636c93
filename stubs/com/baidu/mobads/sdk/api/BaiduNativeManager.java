// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: native and template requests; every load answers no fill
package com.baidu.mobads.sdk.api;

public class BaiduNativeManager {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    public BaiduNativeManager(android.content.Context context, String posId) {
    }
    public BaiduNativeManager(android.content.Context context, String posId, boolean cache) {
    }
    /**
     * Ignores its parameters and always posts the fixed code 40001; the SDK's load sends a request
     * and reports its outcome.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        HANDLER.post(() -> listener.onNoAd(40001, "no ad"));
    }
    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        HANDLER.post(() -> listener.onNoAd(40001, "no ad"));
    }

    public interface FeedAdListener {
        default void onNativeLoad(java.util.List<NativeResponse> list) {
        }
        default void onNativeFail(int code, String msg) {
        }
        default void onNoAd(int code, String msg) {
        }
        default void onVideoDownloadSuccess() {
        }
        default void onVideoDownloadFailed() {
        }
        default void onLpClosed() {
        }
    }

    public interface ExpressAdListener {
        default void onNativeLoad(java.util.List<ExpressResponse> list) {
        }
        default void onNativeFail(int code, String msg) {
        }
        default void onNoAd(int code, String msg) {
        }
        default void onVideoDownloadSuccess() {
        }
        default void onVideoDownloadFailed() {
        }
        default void onLpClosed() {
        }
    }
}
