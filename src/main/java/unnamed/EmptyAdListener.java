/*
 * A listener whose callbacks all do nothing and ignore their arguments. It can be used wherever an
 * IAdListener2 is required but no events need handling.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

public class EmptyAdListener implements IAdListener2 {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onStimulateSuccess() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onAdShowed() {

    }

    /**
     * Load failures are dropped without any record.
     */
    @Override
    public void onAdFailed(String reason) {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo reward) {

    }

    /**
     * Show failures, with or without error details, are ignored too.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {

    }

    @Override
    public void onRewardFinish() {

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {

    }
}
