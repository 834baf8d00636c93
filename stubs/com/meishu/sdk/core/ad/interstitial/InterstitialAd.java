// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not served.
package com.meishu.sdk.core.ad.interstitial;

public interface InterstitialAd {
    AdData getData();
    void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener listener);
    void showAd(android.app.Activity activity);

    public interface AdData {
        String getAderId();
        String getFromId();
    }
}
