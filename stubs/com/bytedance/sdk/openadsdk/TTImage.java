// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
