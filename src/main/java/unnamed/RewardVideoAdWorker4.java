/*
 * Loads and shows a rewarded video ad through the TTAdNative SDK and turns its callbacks into
 * IAdListener events. requestS2sPrice starts the load. On success it stores the ad and its request
 * ids, attaches a download listener and an interaction listener, then fires onAdLoaded. A load
 * error falls through with loadNext and a failure stat. doShow reattaches the same interaction
 * listener and plays the video, so it does nothing until a load has completed. Video errors at
 * show time go through notifyShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAdWorker4 extends BaseExpressAd {
    /**
     * Set only in onRewardVideoAdLoad, so it is null before a successful load.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built together with rewardVideoAd and reused by doShow.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardAdListener;

    public RewardVideoAdWorker4(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String preRequestId) {
        super(context, adSource, positionItem, adListener, adWorkerParams, preRequestId);
    }

    private void notifyShowFailed(int code , String msg) {
        if(adListener != null){
            // IAdListener2 receives the code and message as an ErrorInfo. A plain IAdListener gets
            // the no-argument callback.
            if(adListener instanceof IAdListener2) {
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code, msg));
            }else {
                adListener.onAdShowFailed();
            }

        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Skips silently when no ad has loaded or no activity is given, and no failure callback
        // fires in that case.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection and calls a no-argument method
        // on its value to get a JSONObject. A missing field or method, or a null field value,
        // throws to the caller, as the throws Throwable signature allows.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(rewardVideoAd);
        Class<?> valueClass = fieldValue.getClass();
        Method infoMethod = valueClass.getDeclaredMethod(StringDecoder.decode(""));
        JSONObject info = (JSONObject) infoMethod.invoke(fieldValue);
        return info;
    }

    @Override
    protected void requestS2sPrice() {
        TTAdNative adNativeS2S = createAdNative2();
        adNativeS2S.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAdWorker4.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // A load error moves on to the next source and records the SDK code and message as
                // the failure reason.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker4.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                rewardVideoAd = ad;
                // Request ids are taken from the loaded ad's media extra info before any listeners
                // are attached.
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());

                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker4.this));

                //监听广告播放相关回调
                rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    //激励视频广告页面展示
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Uses the video tips from the worker params when params is present,
                        // otherwise an empty string.
                        AdController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                    }

                    //激励视频广告页面关闭
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker4.this.toString() + StringDecoder.decode(""));
                        if (adListener != null) {
                            // On every close, onRewardFinish is reported before onAdClosed,
                            // whether or not the reward was verified or the video finished.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    //激励视频广告页面点击
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    //激励视频奖励验证回调
                    //rewardVerify：是否有效
                    //rewardAmount：奖励数量
                    //rewardName：奖励名字
                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        // Stimulate success fires only when the SDK marks the reward valid. The
                        // amount, name and error arguments are not used.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    // Reward arrival is not forwarded, so rewards reach the listener only through
                    // onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    //激励视频广告播放完毕
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker4.this.toString() + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the tips shown in onAdShow once playback completes. onVideoError
                        // hides them as well.
                        AdController.getInstance(application).hideVideoTips();
                    }

                    //激励视频广告播放出错
                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker4.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        AdController.getInstance(application).hideVideoTips();
                        showFailStat(StringDecoder.decode(""));
                        // A video error records the show-fail stat first, then reports a show
                        // failure with code -500.
                        notifyShowFailed(-500, StringDecoder.decode(""));
                    }
                };
                // Attached here and again in doShow, which sets this same listener object.
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        // Asks the SDK for a bidding token for a freshly built slot, passing true and 7.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    protected boolean isVideo() {
        // Tells the base class this worker serves video ads.
        return true;
    }
}
