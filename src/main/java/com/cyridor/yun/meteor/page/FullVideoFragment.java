/*
 * A full-screen video page that never grants a reward and allows skipping once the ad length and
 * the time played both reach 5000 ms.
 */
package com.cyridor.yun.meteor.page;

public class FullVideoFragment extends BaseVideoFragment{
    @Override
    public boolean isRewardEligible(long playDuration, long adDuration) {
        return false;
    }

    @Override
    public boolean isSkippable(long playDuration, long adDuration) {
        long base = 5000;
        boolean enough = adDuration >= base && playDuration >= base;
        return enough;
    }
}
