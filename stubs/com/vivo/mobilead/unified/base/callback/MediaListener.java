// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.base.callback;

public interface MediaListener {
    default void onVideoStart() {
    }
    default void onVideoPlay() {
    }
    default void onVideoPause() {
    }
    default void onVideoCompletion() {
    }
    default void onVideoCached() {
    }
    default void onVideoError(com.vivo.mobilead.unified.base.VivoAdError error) {
    }
}
