/*
 * Loads and shows an SDK full-screen video ad for one ad position through the shared loader base
 * class. loadAfterInit builds the SDK ad with a listener that passes clicks, closes, shows, skips,
 * completion and material readiness on to adListener. On a load or video-download failure it
 * records the failure and calls loadNext instead. doShow displays the ad that loadAfterInit
 * created, so loading must come first. For bidding, the ad's eCPM level sets the source price once
 * the material downloads and is reported as a win on show, and a lost bid reports the fail reason
 * to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class FullVideoAdSource extends AbstractAdLoader {

    /**
     * Assigned only in loadAfterInit, so it stays null until loading starts; doShow and the
     * bidding callbacks depend on it.
     */
    private FullScreenVideoAd fullScreenAd;


    public FullVideoAdSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loadParams, String positionId) {
        super(context, source, positionConfigItem, adListener, loadParams, positionId);
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
    @Override
    protected void loadAfterInit() {
        // The listener is an anonymous inner class, so it reads fullScreenAd, adListener and
        // positionId from the enclosing loader when each callback fires rather than when it is
        // created.
        fullScreenAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 用户点击视频广告时触发
             */
            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 全屏视频关闭时触发的回调
             */
            @Override
            public void onAdClose(float currentPosition) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 视频广告加载失败时触发的回调
             * @param message 详细错误信息
             */
            @Override
            public void onAdFailed(String message) {
                // A failure is recorded with loadFailStat before loadNext is called, so the stat
                // is written before loading moves on.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + message);
                loadFailStat(message);
                loadNext();
            }

            /**
             * 视频广告加载完成时触发的回调
             */
            @Override
            public void onAdLoaded() {
                // Readiness is only logged here; adListener.onAdLoaded waits for
                // onVideoDownloadSuccess, so callers are told the ad is loaded only once its video
                // material is present.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            /**
             * 视频广告展示时触发的回调
             */
            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // On show the ad's own eCPM level is logged and passed back to the SDK through
                // biddingSuccess; the null check covers a show callback arriving without an
                // assigned ad.
                if (fullScreenAd != null) {

                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + fullScreenAd.getECPMLevel());
                    fullScreenAd.biddingSuccess(fullScreenAd.getECPMLevel());
                }
            }

            /**
             * 用户跳过全屏视频时触发的回调
             */
            @Override
            public void onAdSkip(float currentPosition) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            /**
             * 视频素材加载失败时触发的回调
             */
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            /**
             * 视频物料加载成功时触发的回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only bidding ads get a price, which parseEcpmPrice derives from the SDK's eCPM
                // level; it is set before adListener.onAdLoaded so the price is in place when
                // listeners react.
                if (isBiddingAd()) {
                    final double price = FullVideoAdSource.this.parseEcpmPrice(fullScreenAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

        }, false);
        fullScreenAd.load();
    }

    @Override
    protected void doShow(Activity activity) {
        fullScreenAd.show();
    }

    /**
     * The base class handles the loss first, then the SDK is told the reason from
     * getBiddingFailReason, skipped when no ad was created.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerAd) {
        super.biddingECPMLoss(winnerAd);
        if (fullScreenAd != null) {
            String reason = getBiddingFailReason();
            fullScreenAd.biddingFail(reason);
        }
    }
}
