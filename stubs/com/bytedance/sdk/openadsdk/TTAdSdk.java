// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served: no network: the manager answers every load with no fill (code 20001) on the main thread
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
