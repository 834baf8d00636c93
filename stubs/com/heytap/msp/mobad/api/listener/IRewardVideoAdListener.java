// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();
    void onAdFailed(String msg);
    void onAdFailed(int code, String msg);
    void onAdClick(long clickType);
    void onVideoPlayStart();
    void onVideoPlayComplete();
    void onVideoPlayError(String msg);
    void onVideoPlayClose(long closeType);
    void onLandingPageOpen();
    void onLandingPageClose();
    void onReward(Object... objects);
}
