// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    void setActivityForDownloadApp(android.app.Activity activity);
    void setCanInterruptVideoPlay(boolean can);
}
