/*
 * Adapts the vivo unified reward-video ad to the BaseBannerSource loader flow. loadAfterInit
 * creates and loads the ad, its listener forwards lifecycle events to IAdListener, and doShow
 * plays it. In bidding mode, the ad's price becomes this source's eCPM once the ad is ready. The
 * base win and loss hooks are extended to report the auction outcome back to the vivo SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoRewardVideoAdapter extends BaseBannerSource {

    public VivoRewardVideoAdapter(Context ctx, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String JSStr) {
        super(ctx, adsource, positionConfigItem, adListener, adWorkParams, JSStr);
    }

    /**
     * A new instance is created on each loadAfterInit call; before the first call it is null, and
     * doShow and both bidding notifications then do nothing.
     */
    private UnifiedVivoRewardVideoAd vivoAd;

    @Override
    protected void loadAfterInit() {
        vivoAd = new UnifiedVivoRewardVideoAd(adContext, buildAdParams(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (isBiddingMode()) {
                    // The SDK price is turned into text, parsed by the base helper and stored as
                    // this source's eCPM before onAdLoaded fires.
                    double ecpm = parseEcpmPrice(String.valueOf(vivoAd.getPrice()));
                    setCurADSourceEcpmPrice(ecpm);
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + vivoAdError.getCode() + StringDecoder.decode("") + vivoAdError.getMsg());
                // A failure passes the position to the next source and records the code and
                // message as a load-failure stat.
                loadNext();
                loadFailStat(vivoAdError.getCode() + StringDecoder.decode("") + vivoAdError.getMsg());
            }

            @Override
            public void onRewardVerify() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null){
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // Closing reports onRewardFinish and then onAdClosed, in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
        // loadAd starts the asynchronous request; every result arrives through the listener above.
        vivoAd.loadAd();
    }

    private AdParams buildAdParams() {
        // Only the position id is passed; no other request option is set.
        return new AdParams.Builder(positionId).build();
    }

    @Override
    protected void biddingECPMWin(AdLoader win) {
        // The base class does its own win handling first; then vivo is notified of the win with a
        // price argument of 0.
        super.biddingECPMWin(win);
        if (vivoAd != null) {
            //竞价成功通知
            vivoAd.sendWinNotification(0);
            LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader loss) {
        super.biddingECPMLoss(loss);
        if (vivoAd != null && loss != null) {
            // The competitor's eCPM is multiplied by 100 and truncated to an int, so 12.345
            // becomes 1234; a null loser skips the notification entirely.
            int price = (int) (loss.getEcpm() * 100);
            //竞价失败通知
            vivoAd.sendLossNotification(getLossReason(), price);
            LogUtils.logi(AD_LOG_TAG,StringDecoder.decode("")+ getLossReason()+ StringDecoder.decode("") +price);
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // A missing ad or Activity makes this return without any listener callback.
        if (vivoAd != null && activity != null) {
            vivoAd.showAd(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Declares this source as reward video to the base class, even though it extends
        // BaseBannerSource.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
