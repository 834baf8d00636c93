// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    /**
     * Always returns a loader that never fetches, and getBiddingToken always gives null, unlike
     * the Pangle SDK.
     */
    public TTAdNative createAdNative(android.content.Context context) {
        return new NoFillAdNative();
    }
    public String getBiddingToken(AdSlot adSlot, boolean isSplash, int adType) {
        return null;
    }
}
