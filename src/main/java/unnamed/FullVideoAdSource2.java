/*
 * Loads and shows a full-screen interstitial video ad through the HeyTap mobile ad SDK and relays
 * the SDK's callbacks to the framework's IAdListener. loadAfterInit builds the InterstitialVideoAd
 * from the inherited activity and positionId and starts loading, and doShow later calls showAd on
 * that same instance. The showStarted flag is set only in doShow, which lets the failure callback
 * tell a show failure from a load failure. A failure before showing hands off to loadNext and
 * records a load statistic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class FullVideoAdSource2 extends ActivityAdLoader {


    /**
     * Created in loadAfterInit and null until then, so doShow and destroy do nothing if loading
     * never began.
     */
    private InterstitialVideoAd interstitialVideoAd;
    /**
     * Set when doShow reaches showAd and never reset, so any failure reported after that point
     * counts as a show failure.
     */
    private boolean showStarted = false;



    public FullVideoAdSource2(Context context, AdSource ssp, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams params, String realClassName) {
        super(context, ssp, adConfig, adListener, params, realClassName);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK ad is released after the parent's cleanup has run.
        if (interstitialVideoAd != null) {
            interstitialVideoAd.destroyAd();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialVideoAd != null) {
            showStarted = true;
            interstitialVideoAd.showAd();
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void loadAfterInit() {
        // Each SDK event below maps one-to-one onto an adListener callback, with a null check
        // before every call.
        interstitialVideoAd = new InterstitialVideoAd(activity, this.positionId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onVideoPlayComplete() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdReady() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String failReason) {
                // Logs the numeric error code and the reason joined by decoded separators.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + failReason);
                if(adListener != null) {
                    // A failure after showAd() is a show failure, otherwise a load failure
                    if(showStarted) {
                        // Listeners that implement IAdListener2 get an ErrorInfo carrying the SDK
                        // error code, and other listeners get the no-argument callback.
                        if (adListener instanceof IAdListener2) {
                            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, StringDecoder.decode("")));
                        } else if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        // A failure before showing passes the request on to the next source, then
                        // records the code and reason as a load failure.
                        loadNext();
                        loadFailStat(errorCode + StringDecoder.decode("") + failReason);
                    }
                }
            }
        });
        // The result arrives through the listener above, as onAdReady or onAdFailed.
        interstitialVideoAd.loadAd();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return false;
    }
}
