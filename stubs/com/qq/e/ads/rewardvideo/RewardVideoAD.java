// Stand-in for the GDT ad SDK (com.qq.e), which is not served: a reward video; every load answers no fill
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD extends com.qq.e.ads.LiteAbstractAD {
    private final RewardVideoADListener listener;
    public RewardVideoAD(android.content.Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }
    /**
     * Always fails with code 5004; the real SDK requests an ad.
     */
    public void loadAD() {
        HANDLER.post(() -> listener.onError(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    public boolean hasShown() {
        return false;
    }
    public void showAD() {
    }
}
