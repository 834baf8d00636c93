/*
 * Loads and shows a full-screen video ad through TTAdNative and relays its callbacks to the shared
 * ad listener. One AdSlot builder serves both the bidding token and the real load. It adds the won
 * bid markup (adm) when present. A failed load hands off to the next source. A successful one
 * stores the ad, applies request ids from its extra info, attaches download and interaction
 * listeners, and only then tells the listener that the ad loaded. doShow re-attaches those
 * listeners and shows the ad in the given activity. getAdvertisersInformation reads an object from
 * the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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

public class FullScreenVideoAd2 extends BaseExpressAd {
    /**
     * Null until onFullScreenVideoAdLoad runs; doShow checks for that, getAdvertisersInformation
     * does not.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Kept in a field so doShow can attach the same callbacks again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAd2(Context context, AdSource loader, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, loader, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected String getBidRequestToken() {
        // The token is built from the same slot as a real load. If adm is empty at this point, the
        // slot carries no bid. The arguments true and 8 are passed through as they stand.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(),true, 8);
    }

    private AdSlot buildAdSlot8() {
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告id
                .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // With adm set, the slot requests the ad that won the bid; with adm null or empty, it is
        // an ordinary request for positionId.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after the fixed settings above and just before build, so the built slot includes
        // whatever it sets.
        applyPrimeRitConfig(builder);
        return builder.build();
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot8();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG,
                        toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // Hands over to the next source before the failure is recorded, the same order
                // BannerAd2 uses.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);

                fullScreenAd = ad;
                // Request ids are taken from the loaded ad's media extra info before any listener
                // is attached.
                applyRequestIds(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // With params null, the tips text passed on is an empty string.
                        AdController.getInstance(application).showVideoTips(params!=null?params.getVideoTips():"");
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
                        // Every close reports reward-finish before closed, and both calls happen
                        // only when adListener is non-null.
                        if (adListener != null) {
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
                        // The controller hears of the finished video even when there is no
                        // adListener.
                        AdController.getInstance(application).onVideoFinished();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Comes last, so a show started from onAdLoaded already has the download and
                // interaction listeners in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is only logged; doShow does not wait for it.
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            // Both listeners are set again before each show, so this loader's callbacks are in
            // place when the ad is displayed.
            fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //step6:在获取到广告后展示,强烈建议在onFullScreenVideoCached回调后，展示广告，提升播放体验
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // getDeclaredField looks only at the ad's own concrete class, not its superclasses. The
        // field value then supplies a no-argument declared method whose result is cast to
        // JSONObject. A missing field or method, or a failed call, propagates as Throwable.
        Field mSplashObject = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // 设置访问权限
        mSplashObject.setAccessible(true);
        Object mFullScreenAd = mSplashObject.get(fullScreenAd);
        Method method=mFullScreenAd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return  (JSONObject)method.invoke(mFullScreenAd);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Classes this loader as a full-screen video source for the shared ad code.
        return AdSourceType.FULL_VIDEO;
    }
}
