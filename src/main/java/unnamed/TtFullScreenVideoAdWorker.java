/*
 * Loads and shows a Pangle full-screen video ad through the TTAdNative instance from
 * createAdNative2, using the slot from buildAdSlot. On load it stores the ad and applies request
 * ids from its media extra info. It then attaches a download listener and builds one interaction
 * listener that passes show, click, close, complete and skip events to adListener and
 * AdController. doShow attaches that listener again and plays the ad. getBidRequestToken and
 * getAdvertisersInformation serve bidding and reporting from the same SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtFullScreenVideoAdWorker extends BaseExpressAd {

    /**
     * Set by onFullScreenVideoAdLoad; null until a load succeeds, and replaced by each later load.
     */
    private TTFullScreenVideoAd ttFullScreenAd;

    /**
     * Built fresh on each successful load and kept so doShow can attach it again right before
     * showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public TtFullScreenVideoAdWorker(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem sceneAdRequest, IAdListener loadAdCallback, AdWorkerParams params, String adSdkSourceId) {
        super(ctx, sdkSupplier, sceneAdRequest, loadAdCallback, params, adSdkSourceId);

    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads the advertiser data from a private field of the SDK's ad object via reflection
        Field field = ttFullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(ttFullScreenAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        // Takes a private field of the ad and calls a no-argument method declared on that field's
        // value, casting the result to JSONObject. A missing member, a null value or an unloaded
        // ad each make it throw.
        return (JSONObject) method.invoke(object);
    }

    @Override
    protected void doShow(final Activity act) {
        // With no loaded ad or a null activity it returns quietly, and no show-failed notice is
        // sent.
        if (ttFullScreenAd != null && act != null) {

            ttFullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            ttFullScreenAd.showFullScreenVideoAd(act);

        }
    }

    @Override
    protected void requestS2sPrice() {
        TTAdNative wmAdNative = createAdNative2();
        wmAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Logs sceneAdId and positionId with the error, then hands over to the next source
                // before recording the code and message.
                LogUtils.loge(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                ttFullScreenAd = ttFullScreenVideoAd;
                // Request ids are taken from the ad's media extra info before any listener is
                // attached.
                applyRequestIds(ttFullScreenAd.getMediaExtraInfo());
                ttFullScreenAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Falls back to an empty tip text when params is null.
                        AdController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Closing reports the reward as finished first, then the close.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // AdController is notified after adListener, on every completion.
                        AdController.getInstance(application).onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached at load time as well, so it is in place even before
                // doShow attaches it again.
                ttFullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Cache callbacks do not change state; only the no-argument variant logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));

            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        // Each call builds a fresh slot with buildAdSlot for the token request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

}
