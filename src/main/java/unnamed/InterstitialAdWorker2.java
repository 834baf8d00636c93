/*
 * Loads and shows an interstitial ad through the com.meishu SDK. loadAfterInit creates an
 * InterstitialAdLoader whose listener stores the ready ad, its eCPM and its advertiser IDs. The
 * listener then forwards load, exposure, click and close events to adListener. onAdPlatformError
 * only stores a code and message in fields, and onAdError reads them later when reporting the
 * failure. So a platform error appears in the report only if it arrives first. doShow waits 500 ms
 * on a worker thread before showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.thread.ThreadUtils;

/**
 * 美数插屏广告
 */
public class InterstitialAdWorker2 extends BaseAdWorker {
    /**
     * This is set only in onAdReady. If it is still null at show time, a show failure is reported.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so destroy can release it and onAdReady can read its eCPM.
     */
    private InterstitialAdLoader interstitialAdLoader;

    public InterstitialAdWorker2(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String requestId) {
        super(context, sourceConfig, positionConfigItem, adListener, params,requestId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // This is null if loading never started, for example when isLoadable returned false.
        if (interstitialAdLoader != null) {
            interstitialAdLoader.destroy();
        }
    }


    @Override
    public void doShow(Activity activity) {
        // The show runs 500 ms later on a global worker thread, not on the caller's thread.
        ThreadUtils.runInGlobalWorkThreadDelay(() -> showInterstitial(activity), 500);
    }

    private void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        } else {
            notifyShowFailed(-1,"插屏展示失败");
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }



    @Override
    public void loadAfterInit() {
        // No loader is created, so none of the callbacks below will fire for this attempt.
        if (!isLoadable()) {
            return;
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdError() {
                // Moves on to the next source first, then records the failure. The code and
                // message are whatever the last onAdPlatformError stored in the fields.
                loadNext();
                int errCode = platformErrorCode;
                loadFailStat(errCode,String.format("美数插屏广告回调错误, code = %d ，" +
                        " msg = %s", errCode, platformErrorMessage));
            }

            @Override
            public void onAdReady(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
                // The loader field is already assigned here, because it is set before loadAd
                // starts the request.
                setEcpmPrice(interstitialAdLoader.eCPM());
                if (interstitialAd.getData() != null) {
                    // Reading the advertiser IDs is best effort. Any Throwable is ignored, so the
                    // load still completes.
                    try {
                        mStatisticsAdBean.setAderIds(interstitialAd.getData().getAderId());
                        mStatisticsAdBean.setAdFromId(interstitialAd.getData().getFromId());
                    } catch (Throwable e) {
                    }
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Readiness is signalled from onAdReady, so this callback does nothing.
            @Override
            public void onAdLoaded(InterstitialAd ad) {

            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdRenderFail(String message, int code) {
                // A render failure is reported as a show failure, with the SDK's code and message.
                notifyShowFailed(code,message);
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                // Only stored here. onAdError uses these values when it reports the failure.
                platformErrorCode = adPlatformError.getCode();
                platformErrorMessage = adPlatformError.getMessage();
            }
        };
        interstitialAdLoader = new InterstitialAdLoader(adContext, positionId, interstitialAdListener);
        interstitialAdLoader.loadAd();
    }
}
