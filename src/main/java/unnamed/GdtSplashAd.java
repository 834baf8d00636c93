/*
 * Wraps the ad SDK's SplashAD in the common loader. loadAd builds the ad, with a bidding token
 * when one is present, and only fetches it. Its listener forwards SDK events to adListener and
 * records ECPM on load. Display happens later in doShow through showIfReady, which puts the ad
 * into the banner container from params. The adLoaded flag lets onNoAD tell a failure after
 * loading (reported as a show failure) from a load failure (which moves on to the next source).
 * Win and loss results go back to the SDK through sendWinNotification and reportLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class GdtSplashAd extends AbstractSdkAdLoader {

    private SplashAD splashAd;
    private boolean adLoaded;
    /**
     * Set on the first tick at or below 900, so onVideoFinish is sent at most once per loader
     * instance.
     */
    private boolean videoFinishNotified; /** 回调onVideoFinish接口 */

    public GdtSplashAd(Context context, AdSource adSource,
                       PositionConfigBean.PositionConfigItem position, IAdListener adListener,
                       AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, position, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        showIfReady(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // walks a chain of private fields inside the SDK object down to the advertiser JSON
        SplashAD ad = this.splashAd;
        // Starts two classes above SplashAD's runtime class. If any field along the chain is null,
        // the next getClass() throws, and the throws Throwable declaration passes that to the
        // caller.
        Object level1 = ReflectionHelper.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(""));
        Object level2 = ReflectionHelper.getFieldValue(level1, level1.getClass(), StringDecoder.decode(""));
        Object level3 = ReflectionHelper.getFieldValue(level2, level2.getClass(), StringDecoder.decode(""));
        Object level4 = ReflectionHelper.getFieldValue(level3, level3.getClass(), StringDecoder.decode(""));
        // Reads the last field from the superclass of the fourth object's class. If that value is
        // not a JSONObject, the cast throws ClassCastException.
        return (JSONObject) ReflectionHelper.getFieldValue(level4, level4.getClass().getSuperclass(),
                StringDecoder.decode(""));
    }

    @Override
    protected void sendWinNotification() {
        if (splashAd != null) {
            // Sends the inherited ecpmPrice. Nothing is sent if loadAd has not yet created the ad.
            splashAd.sendWinNotification(ecpmPrice);
        }
    }

    private void showIfReady(Activity activity) {
        // Showing needs params, a banner container, and an activity that is non-null and not
        // finishing. The container must also be attached to a window.
        boolean canShow = params != null && params.getBannerContainer() != null
                && activity != null && !activity.isFinishing();

        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") +
                ((canShow && params.getBannerContainer().isAttachedToWindow())));
        if (canShow && params.getBannerContainer().isAttachedToWindow()) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            // Any failed condition reports a show failure with code -500 and records a
            // show-failure stat. The SDK is not called.
            LogUtils.loge(null, StringDecoder.decode(""));
            notifyShowFailed(-500, StringDecoder.decode(""));
            showFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    protected void loadAd() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(long l) {
                // The price is read from the SDK and stored before listeners hear of the load, so
                // they see the updated ECPM.
                updateEcpm(splashAd.getECPM(), splashAd.getECPMLevel());

                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADTick(long l) {
                // Fires once the tick value reaches 900 or less. For ticks 2900, 1900 and 900,
                // only the third one notifies. Later ticks are blocked by videoFinishNotified.
                if (l <= 900) {
                    if (adListener != null && !videoFinishNotified) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + l);
                        adListener.onVideoFinish();
                        videoFinishNotified = true;
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Without an AdError, the failure is reported as code 500 with an empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                loadSucceed = false;
                // After onADLoaded the ad was already fetched, so the failure counts as a show
                // failure. Before that, it is recorded as a load error and loadNext tries the next
                // source.
                if (adLoaded) {
                    notifyShowFailed(errorCode, errorMsg);
                    showFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    recordLoadError("", 0, 3);
                    loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                    loadNext();
                }
            }
        };
        // Picks the constructor that carries biddingToken only when a token is present.
        if(TextUtils.isEmpty(biddingToken)){
            splashAd = new SplashAD(context, getPositionId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), listener, 5000, biddingToken);
        }
        // Fetches without displaying. Display happens later through doShow and showIfReady.
        splashAd.fetchAdOnly();
    }

    @Override
    protected void reportLoss(String channel, int price) {
        // Does nothing when no ad was created. Otherwise the loss price and channel are logged and
        // passed to the SDK.
        LiteAbstractAD lite = splashAd;
        if (lite != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + channel + StringDecoder.decode("") + price);
            lite.sendLossNotification(price, 1, channel);
        }
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
