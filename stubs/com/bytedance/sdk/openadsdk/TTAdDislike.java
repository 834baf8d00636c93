// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    public interface DislikeInteractionCallback {
        default void onShow() {
        }
        default void onSelected(int position, String value, boolean enforce) {
        }
        default void onCancel() {
        }
    }
}
