/*
 * Drives one rewarded-video ad from the qq.e SDK through load, show, bidding notices and close.
 * loadAd creates the ad with the bid token and a listener that maps SDK callbacks onto adListener,
 * reading eCPM on the first load. Two flags carry state across calls. rewardLoaded sorts errors
 * into load failures or show failures. showRequested blocks a second show and makes isShow report
 * true at once. notifyWin and notifyLoss pass the bidding result back to the SDK ad, and do
 * nothing before loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker extends AbstractSdkAdLoader {

    /**
     * Created in loadAd. The show and bidding methods null-check it, but getAdvertisersInformation
     * does not.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad and never cleared, so every later error is counted as a show
     * failure.
     */
    private boolean rewardLoaded = false;
    /**
     * Private, and cleared nowhere in this class, so showAD can be called at most once per worker.
     */
    private boolean showRequested = false;

    public RewardVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
    }


    @Override
    protected void doShow(Activity ctx) {
        // A repeat call only logs a warning, even when the first showAD was followed by a show
        // error.
        if (showRequested) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            // An ad the SDK already reports as shown only logs a warning and leaves showRequested
            // false.
            if (!rewardVideoAd.hasShown()) {
                showRequested = true;
                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isShow() {
        // Returns true from the moment showAD is called, without waiting for the SDK's hasShown.
        if (showRequested) {
            return true;
        }
        if (rewardVideoAd != null) {
            return rewardVideoAd.hasShown();
        }
        return false;
    }

    @Override
    protected void notifyWin() {
        if (rewardVideoAd != null) {
            // biddingPrice is handed to the SDK's win notice as is.
            rewardVideoAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    protected void loadAd() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                // The SDK may report the load more than once; handle only the first
                if (rewardLoaded) {
                    return;
                }
                rewardLoaded = true;
                // eCPM and its level are read once, and loadSucceed is set before adListener hears
                // of the load.
                applyEcpm(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") +
                        sceneAdId + StringDecoder.decode("") + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId +
                        StringDecoder.decode("") + positionId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                // The looked-up entry is only logged; onStimulateSuccess fires whatever its value.
                Object o = map.get(StringDecoder.decode(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + o);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    // onRewardFinish is sent before onAdClosed on every close, whether or not
                    // onReward fired.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                int code = 500;
                String message = "";
                // When adError is null, neither failure path runs, so the code and message
                // defaults are only logged, never reported.
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId +
                        StringDecoder.decode("") + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // After a successful load an error means the show failed
                    if (rewardLoaded) {
                        showFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        handleShowError(code, message);
                    }else{
                        // Before any load, the error is reported and recorded, and then the next
                        // source is tried.
                        reportLoadFailure("", 0, 3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }
        };
        // The field is assigned before loadAD, because onADLoad reads eCPM through rewardVideoAd
        // rather than from a callback argument.
        rewardVideoAd = createRewardVideoAd(application, positionId, listener, bidToken);
        rewardVideoAd.loadAD();
    }

    @Override
    protected void notifyLoss(String reason, int code) {
        if (rewardVideoAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId +
                    StringDecoder.decode("") + reason + StringDecoder.decode("") + code);
            // The code and reason go into the SDK's loss notice, and 1 is passed unchanged.
            rewardVideoAd.sendLossNotification(code, 1, reason);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks the SDK's private fields down to the advertiser data
        Object wrapper = ReflectHelper.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        // Each hop reads a named field on a given class, sometimes one or two superclasses up, and
        // the next hop uses the runtime class of the value found. Any change in the SDK's class
        // layout therefore affects the whole chain.
        Object delegate = ReflectHelper.getFieldValue(wrapper, wrapper.getClass(), StringDecoder.decode(""));
        Object holder = ReflectHelper.getFieldValue(delegate, delegate.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) ReflectHelper.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
