// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    boolean isAdEnable();
    int getECPM();
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(android.app.Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onSkippedVideo();
    }
}
