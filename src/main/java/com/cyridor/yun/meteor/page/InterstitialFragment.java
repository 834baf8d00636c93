/*
 * An interstitial video page with its own layout that never grants a reward.
 */
package com.cyridor.yun.meteor.page;

public class InterstitialFragment extends BaseVideoFragment {

    @Override
    public int getLayoutId(){
        return com.cyridor.yun.major.adunit.meteorcore.R.layout.meteor_interstitial;
    }


    @Override
    public boolean isRewardEligible(long playDuration, long adDuration) {
        return false;
    }

    @Override
    public boolean isSkippable(long playDuration, long adDuration) {
        long base = 5000;
        // Skipping is allowed only when the ad lasts at least 5000 ms and at least 5000 ms have
        // played; for example, 6000 and 4000 gives false.
        boolean enough = adDuration >= base && playDuration >= base;
        return enough;
    }
}
