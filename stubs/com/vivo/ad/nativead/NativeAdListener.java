// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.ad.nativead;

public interface NativeAdListener {
    default void onADLoaded(java.util.List<NativeResponse> list) {
    }
    default void onNoAD(com.vivo.ad.model.AdError error) {
    }
    default void onClick(NativeResponse response) {
    }
    default void onAdShow(NativeResponse response) {
    }
}
