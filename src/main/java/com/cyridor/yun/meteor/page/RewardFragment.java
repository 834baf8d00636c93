/*
 * Allows skipping only once 30 s have played of a video of 30 s or more.
 */
package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {

    @Override
    public boolean isSkippable(long totalDuration, long playedDuration) {
        return playedDuration >= 30000 && totalDuration >= 30000;
    }
}
