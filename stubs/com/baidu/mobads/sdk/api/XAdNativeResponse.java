// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served.
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
