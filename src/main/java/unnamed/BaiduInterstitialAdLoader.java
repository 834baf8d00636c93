/*
 * Loads and shows an express interstitial ad through the SDK's ExpressInterstitialAd, driven by
 * the base loader's lifecycle. loadAfterInit creates the ad and attaches one listener, which turns
 * SDK callbacks into adListener events, failure statistics and a move to the next source through
 * loadNext. doShow relies on that load having finished, because it shows only when the ad exists
 * and reports ready. In bidding mode the price comes from the ad's eCPM level before the loaded
 * event fires, and a lost bid is passed back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;

public class BaiduInterstitialAdLoader extends BaseNativeAd{
    /**
     * Null until loadAfterInit runs, which is why doShow and biddingECPMLoss check it; each
     * loadAfterInit call replaces it with a new ad.
     */
    private ExpressInterstitialAd interstitialAd;


    public BaiduInterstitialAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        // The base loss handling always runs first; the SDK is told of the loss, with the base
        // class's failure reason, only once an ad has been created.
        if (interstitialAd != null) {
            String adnId = getBiddingFailReason();
            interstitialAd.biddingFail(adnId);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Fails both before loadAfterInit and while the SDK is still loading; either way the
        // caller gets notifyShowFail with -100 rather than nothing.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }else {
            notifyShowFail(-100, com.quavafen.template.StringDecoder.decode(""));
        }
    }

    @Override
    protected void loadAfterInit() {
        // Built from application and positionId, so loading needs no host Activity; an Activity is
        // only needed later, in doShow.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                // adListener may be null, so each forwarded event is guarded.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure uses the same show-failure path and code, -100, as a not-ready
                // ad in doShow.
                notifyShowFail(-100, com.quavafen.template.StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded() {
                // Only logged: onAdLoaded is sent from onVideoDownloadSuccess, so moving success
                // reporting here would also need the bidding price step.
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheFailed() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheSuccess() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));

            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                // Records the failure, then advances to the next ad source; onNoAd handles no-fill
                // the same way.
                loadFailStat(errorCode, message);
                loadNext();
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                loadFailStat(errorCode,message);
                //没有填充
                loadNext();
            }

            @Deprecated
            @Override
            public void onVideoDownloadFailed() {
                //废弃的方法
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
            }

            @Deprecated
            @Override
            public void onVideoDownloadSuccess() {
                //废弃的方法，在这里回报加载成功
                if (isBiddingMode()) {
                    // The eCPM level is converted to a price and stored before onAdLoaded is sent,
                    // so listeners see this source's price when the load event arrives.
                    double price = ecpmLevelToPrice(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // With no listener, the success is neither logged nor reported, though the bidding
                // price is still stored.
                if(adListener != null){
                    LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                    adListener.onAdLoaded();
                }
            }
        });
        // The listener is attached before load is called, so every load callback reaches it.
        interstitialAd.load();
    }
}
