/*
 * Loads and shows a full-screen video ad through TTAdNative and reports it as
 * AdSourceType.REWARD_VIDEO. buildAdSlot2 builds the slot for both loadAd and getBidRequestToken,
 * so both use the same position, size, orientation and bid settings. The load success callback
 * stores the ad and creates the interaction listener that forwards show, click, close, completion
 * and skip events to IAdListener. doShow attaches that listener again, with a new download
 * listener, before showing. getAdvertisersInformation reads a JSON object from the loaded ad by
 * reflection.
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

public class RewardVideoAd2 extends BaseExpressAd {

    /**
     * Null until onFullScreenVideoAdLoad runs; doShow and getAdvertisersInformation both depend on
     * it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created together with the ad in the load callback and kept so doShow can attach it again.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd2(Context context, AdSource sceneAdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,  AdWorkerParams adWorkerParams, String sceneId) {
        super(context, sceneAdConfig, positionConfigItem, adListener, adWorkerParams, sceneId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    private AdSlot buildAdSlot2(){
        AdSlot.Builder builder= new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(1);//设置横竖屏
        // When adm is present the slot carries it through withBid; an empty or null adm gives a
        // plain position request.
        if(!TextUtils.isEmpty(adm)){
            builder.withBid(adm);
        }

        // applyPrimeRitConfig changes the builder before build, so its settings reach both the
        // load request and the bidding token.
        applyPrimeRitConfig(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        // Needs both a loaded ad and an activity; if either is missing nothing is shown and no
        // failure is reported.
        if(fullScreenVideoAd != null && activity != null){
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's runtime class, then invokes a declared no-argument
        // method on that value and casts the result to JSONObject. This throws if no ad is loaded
        // or if a name is not found.
        Field adPoolField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adPoolField.setAccessible(true);
        Object adInstance = adPoolField.get(fullScreenVideoAd);
        Method genInfoMethod = adInstance.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) genInfoMethod.invoke(adInstance);
        return jsonObject;
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // On failure the next source is tried first, then the failure is recorded as code
                // followed by message.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                fullScreenVideoAd = ad;
                // Request ids from the ad's media extra info are applied before any listener is
                // attached.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if(adListener != null){
                            adListener.onAdShowed();
                        }

                        // After onAdShowed, AdController shows the video tips from params, or an
                        // empty string when params is null.
                        AdController.getInstance(application).showVideoTips(params!=null?params.getVideoTips():"");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("")  );
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            // As with the interstitial, onRewardFinish comes before onAdClosed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }
                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        // Besides the listener's onVideoFinish, AdController is told the video
                        // completed.
                        AdController.getInstance(application).notifyVideoComplete();
                    }

                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") );
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded comes last, so a show started from it finds fullScreenVideoAd and
                // interactionListener already set.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG,toString() + StringDecoder.decode(""));    }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

        });
    }


    @Override
    protected String getBidRequestToken() {
        AdSlot adSlot = buildAdSlot2();
        // The token is built from the same slot that loadAd would use, with true and 8 passed
        // through to getBiddingToken.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true,8);
    }
}
