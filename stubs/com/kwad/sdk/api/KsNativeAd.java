// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. A loaded ad.
package com.kwad.sdk.api;

public interface KsNativeAd {
    String getAdDescription();
    String getActionDescription();
    String getAppIconUrl();
    java.util.List<String> getImageUrls();
    void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(android.view.View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
    }
}
