// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsDrawAd {
    void setAdInteractionListener(AdInteractionListener listener);
    android.view.View getDrawView(android.content.Context context);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }
}
