/*
 * Loads and shows a rewarded video for a position through the ad SDK's RewardVideoAd and relays
 * its events to the shared ad listener. loadAfterInit creates the ad, sets the reward callback
 * user id and extra data, and loads it. Readiness is reported only once the video has downloaded;
 * in bidding mode the ECPM price is stored first. On show, the ad's own ECPM level is reported to
 * the SDK as a bidding win; a lost auction reports the loss reason instead. doShow relies on
 * loadAfterInit having created the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class RewardVideoAdWorker2 extends AbstractAdLoader {

    /**
     * Set in loadAfterInit and used by every later callback and by doShow.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String spKey) {
        super(context, adSource, mPositionConfigItem, adListener, params, spKey);
    }
    @Override
    protected void biddingECPMLoss(AdLoader winner){
        // The parent records the loss first; the SDK is told only if an ad was created.
        super.biddingECPMLoss(winner);
        if (rewardVideoAd != null) {
            String loss = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") +getSource().getSourceType() + StringDecoder.decode("") + positionId+ StringDecoder.decode("")+loss);
            rewardVideoAd.biddingFail(loss);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    protected boolean isVideo(){
        // Marks this source as video content for the shared loader logic.
        return true;
    }

    @Override
    protected void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdShowed();
                }
                // The win is reported with the ad's own ECPM level at the moment it is shown.
                if (rewardVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") +getSource().getSourceType() + StringDecoder.decode("") + positionId+ StringDecoder.decode("")+rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + reason);
                // Any SDK load failure is recorded with its reason and hands over to the next
                // source.
                loadFailStat(reason);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // Ad data alone is not treated as ready; onAdLoaded is reported only after the
                // video downloads.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The price is parsed and stored before onAdLoaded, so listeners reacting to the
                // load can already see it.
                if(isBiddingMode()) {
                    double ecpmPrice = parseEcpmPrice(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A failed video download counts as a load failure, just like onAdFailed.
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onRewardVerify(boolean isRewardValid) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + isRewardValid);
                if (null != adListener) {
                    // Reward finish is reported whenever a listener exists; stimulate success only
                    // when the SDK marks the reward valid.
                    adListener.onRewardFinish();
                    if (isRewardValid) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        adListener.onStimulateSuccess();
                    }
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onSkippedVideo();
                }
            }
        }, false);
        // Download confirmation policy, user id and extra data must all be set before load, since
        // load starts the request.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        rewardVideoAd.load();

    }
}
