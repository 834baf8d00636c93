/*
 * Loads and shows an SDK InterstitialAd for an ad position. loadAfterInit builds the ad for the
 * stored activity and positionId, attaches a listener that forwards SDK events to adListener, and
 * then starts loading. doShow shows the ad only in the activity it was created with. The
 * showRequested flag, set just before showAd, decides whether a later SDK failure is reported as a
 * show failure or handled as a load failure through loadNext. destroy runs the base cleanup and
 * then releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class InterstitialAdWorker extends ActivityAdLoader {

    /**
     * Stays null until loadAfterInit runs; doShow and destroy do nothing with it while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * 展示接口是否已经调用
     */
    private boolean showRequested = false;

    public InterstitialAdWorker(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, sdkSupplier, adPosition, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doShow(Activity activity2) {
        if (interstitialAd != null) {
            // The ad was built with the field activity, so a different activity gets a show
            // failure instead: code 509 for IAdListener2, or the plain callback otherwise.
            if (activity != activity2) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener instanceof IAdListener2) {
                    ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(509, StringDecoder.decode("")));
                } else {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            } else {
                // Set before showAd so that any failure the SDK reports from this point on is
                // routed as a show failure in onAdFailed.
                showRequested = true;
                interstitialAd.showAd();
            }
        }
    }


    @Override
    protected void loadAfterInit() {
        interstitialAd = new InterstitialAd(activity, positionId);

        interstitialAd.setAdListener(new IInterstitialAdListener() {

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                if (adListener != null) {
                    // Before a show request, a failure counts as a load failure; after it, as a
                    // show failure. Neither branch runs when adListener is null.
                    if (showRequested) {
                        if (adListener instanceof IAdListener2) {
                            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, StringDecoder.decode("")));
                        } else {
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }
                    } else {

                        // loadNext is called first, then loadFailStat records the code and message
                        // joined into one string.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode("") + msg);
                    }
                }

            }

            @Override
            public void onAdReady() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

        });
        // Listener is attached above before loading, so the load result reaches the callbacks.
        interstitialAd.loadAd();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // This worker supplies no eCPM figure.
        return false;
    }

}
