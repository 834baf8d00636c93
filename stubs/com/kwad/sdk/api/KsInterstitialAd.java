// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);
    void showInterstitialAd(android.app.Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onSkippedAd();
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onVideoPlayError(int code, int extra);
    }
}
