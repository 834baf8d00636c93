/*
 * Loads and shows a full-screen video ad from the com.bytedance TTAdSdk and turns its callbacks
 * into IAdListener events. loadAd builds an ad slot and asks for one ad. On success it keeps the
 * ad, passes on its media extra info, attaches download and interaction listeners, and reports
 * onAdLoaded. On error it logs, calls loadNext and records the failure. doShow attaches both
 * listeners again before showing, so it needs a loaded ad and a non-null activity.
 * getBidRequestToken uses the same slot builder, and destroy drops the ad reference after the
 * parent's cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ToutiaoFullScreenVideoAdWorker extends BaseExpressAd {
    public ToutiaoFullScreenVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String extraParam) {
        super(ctx, adSource, positionConfigItem, adListener, params, extraParam);
    }
    /**
     * Null until onFullScreenVideoAdLoad and set back to null by destroy. doShow checks it, but
     * getAdvertisersInformation does not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per load and kept in this field so that doShow can attach the same listener again
     * before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads the advertiser info out of the SDK's internal ad object via reflection
        Class<?> videoAdClass = fullScreenVideoAd.getClass();

        String fieldName = StringDecoder.decode("");

        Field innerAdField = videoAdClass.getDeclaredField(fieldName);
        // Required because a declared field may be private; without it, get throws
        // IllegalAccessException.
        innerAdField.setAccessible(true);
        Object innerAd = innerAdField.get(fullScreenVideoAd);

        Class<?> innerAdClass = innerAd.getClass();
        Method infoMethod = innerAdClass.getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject)infoMethod.invoke(innerAd);
        return jsonObject;
    }


    @Override
    public void destroy() {
        super.destroy();
        // Only the reference is cleared here; no SDK release call is made.
        if(fullScreenVideoAd!=null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // If either the ad or the activity is missing, nothing happens and no listener callback
        // fires.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(ToutiaoFullScreenVideoAdWorker.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected String getBidRequestToken() {
        // The token comes from a freshly built slot, built by the same method loadAd uses, so both
        // requests describe the same placement.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAd() {
        TTAdNative mTTAdNative = createAdNative2();

        AdSlot adSlot = buildAdSlot();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") +
                        positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadNext();
                // The failure text is the error code and the message joined by a decoded
                // separator.
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                fullScreenVideoAd = ad;

                // Runs before the listeners are set and before onAdLoaded reaches adListener.
                handleMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(ToutiaoFullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if(adListener!=null){
                            adListener.onAdShowed();
                        }
                        // Stays empty when params is null, so showVideoTips still gets a non-null
                        // string.
                        String position = "";
                        if(params!=null){
                            position = params.getVideoTips();
                        }
                        AdController.getInstance(application).showVideoTips(position);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener!=null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener!=null){
                            // On each close, onRewardFinish is always sent before onAdClosed; both
                            // are skipped when there is no listener.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener!=null){
                            adListener.onVideoFinish();
                        }
                        // AdController hears about completion even when adListener is null.
                        AdController.getInstance(application).onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener!=null){
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener!=null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected boolean isVideo() {
        return false;
    }
}
