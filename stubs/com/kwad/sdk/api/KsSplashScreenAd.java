// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsSplashScreenAd {
    android.view.View getView(android.content.Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowStart();
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }
}
