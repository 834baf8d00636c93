// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsFeedAd {
    void setVideoSoundEnable(boolean enable);
    void setAdInteractionListener(AdInteractionListener listener);
    android.view.View getFeedView(android.content.Context context);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}
