// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdFailed(String msg);
    void onAdFailed(int code, String msg);
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onAdClose();
}
