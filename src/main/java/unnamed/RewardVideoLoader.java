/*
 * Loads and shows a rewarded video through the Baidu Mobads RewardVideoAd and passes its events on
 * to the shared ad listener. loadAfterInit creates and loads the ad, so it must run before doShow
 * and before the bidding callbacks can use it. The listener hears of a load only after the video
 * has downloaded, not at the SDK's onAdLoaded. A load or download failure records a failure
 * statistic and calls loadNext. Bidding results go back to the SDK: a loss sends the loss reason,
 * and a shown ad confirms its own eCPM level.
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
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class RewardVideoLoader extends BaseNativeAd {
    /**
     * Null until loadAfterInit runs; doShow uses it without a check.
     */
    private RewardVideoAd rewardAd;

    public RewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }

    @Override
    protected void biddingECPMLoss(AdLoader topWinner) {
        super.biddingECPMLoss(topWinner);
        if (rewardAd != null) {
            String ecpm = getBiddingLossReason();
            rewardAd.biddingFail(ecpm);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        rewardAd.show();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
        rewardAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener!=null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener!=null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.loge(AD_LOG_TAG,StringDecoder.decode("")+s);
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener!=null){
                    adListener.onAdShowed();
                }
                if (rewardAd!=null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")
                            + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + rewardAd.getECPMLevel());
                    rewardAd.biddingSuccess(rewardAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener!=null){
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {

                // A failed download is handled like a failed load: a failure statistic is recorded
                // and loadNext is called.
                LogUtils.loge(AD_LOG_TAG,StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                // With bidding enabled, the SDK's eCPM level is parsed and set as this source's
                // price before the listener learns of the load.
                if (isBiddingEnabled()){
                    double price = parseEcpmPrice(rewardAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener!=null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {

            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener!=null){
                    adListener.onVideoFinish();
                }
            }
        },false);
        rewardAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data are set before load() is called, so the loaded ad carries
        // them.
        rewardAd.setUserId(makeRewardCallbackUserid());
        rewardAd.setExtraInfo(makeRewardCallbackExtraData());
        rewardAd.load();
    }
}
