/*
 * Loads and shows a reward video through the HeyTap mobile ad SDK and turns its listener callbacks
 * into events on the shared IAdListener. loadAfterInit creates and loads the ad, doShow plays it,
 * and destroy releases it. A load failure hands off to the next source through loadNext and
 * records the failure for statistics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class RewardVideoAdWorker3 extends ActivityAdLoader {
    /**
     * Null until loadAfterInit runs; doShow and destroy do nothing while it is null.
     */
    private RewardVideoAd rewardVideoAd;
    public RewardVideoAdWorker3(Context context, AdSource loadParam, PositionConfigBean.PositionConfigItem mPositionItem, IAdListener adListener, AdWorkerParams params, String adSourceTag) {
        super(context, loadParam, mPositionItem, adListener, params, adSourceTag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void doShow(Activity activity) {
        if(rewardVideoAd != null){
            rewardVideoAd.showAd();
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released.
        super.destroy();
        if(rewardVideoAd != null){
            rewardVideoAd.destroyAd();
        }
    }

    @Override
    protected void loadAfterInit() {
        // The listener is attached at construction, so every load and play outcome of this ad
        // arrives through it; each forwarding call checks adListener for null because it may be
        // absent.
        rewardVideoAd = new RewardVideoAd(context, positionId, new IRewardVideoAdListener(){
            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoPlayError(final String msg) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onAdSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoPlayComplete() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onVideoFinish();
                }
            }

            // A load failure moves on to the next ad source, then reports code and message to
            // statistics; adListener is not told.
            @Override
            public void onAdFailed(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onVideoPlayClose(long closeType) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick(long clickType) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onReward(Object... objects) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onRewardFinish();
                    adListener.onStimulateSuccess();
                }
            }

            // This string-only failure overload does nothing, so only the code-and-message
            // overload triggers loadNext.
            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onLandingPageOpen() {

            }

            @Override
            public void onLandingPageClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }
        });
        rewardVideoAd.loadAd();
    }

    /**
     * Reports that eCPM cannot be calculated for this source.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return false;
    }
}
