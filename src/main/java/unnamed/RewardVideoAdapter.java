/*
 * Adapts the Kuaishou KsAdSDK reward-video ad to the KuaishouAdLoader flow and translates SDK
 * callbacks into IAdListener events. requestS2sPrice loads an ad through the load-manager guard,
 * and doShow plays it. The loaded ad is kept in rewardVideoAd: the load callback sets it, and
 * doShow and getAdvertisersInformation read it, so a successful load must come first. Load
 * failures call loadNext and record a failure stat. Show failures go through notifyShowFailed,
 * which uses the IAdListener2 callback when the listener supports it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class RewardVideoAdapter extends KuaishouAdLoader {
    /**
     * Holds the first ad from the last successful load; it stays null until onRewardVideoAdLoad
     * delivers a non-null element, and nothing here clears it.
     */
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String JSStr) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkParams, JSStr);
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection; it throws NullPointerException
        // before any load, and reflection or cast errors propagate through the Throwable
        // signature.
        Field temp = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        temp.setAccessible(true);
        return (AdInfo) temp.get(rewardVideoAd);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void requestS2sPrice() {
        // Runs the request only through runIfLoadManagerReady, because requestRewardVideo calls
        // KsAdSDK.getLoadManager() directly.
        runIfLoadManagerReady(this::requestRewardVideo);
    }

    /**
     * 请求激励视频
     */
    private void requestRewardVideo() {
        // The scene comes from the base-class buildScene helper, and results arrive asynchronously
        // through the listener, so this method returns before any ad is stored.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // loadNext hands the position to the next source before the failure stat, built
                // from the code and the message, is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            // Left empty: only onRewardVideoAdLoad stores the ad and signals that it loaded.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first element is used; a null list, an empty list or a null first
                // element is treated like onError and falls through to the next source.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        // Covers showing before a load, showing after the SDK reports isAdEnable as false, and a
        // null Activity; each case reports ERROR_NOT_LOADED instead of throwing.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            notifyShowFailed(AdWorker.ERROR_NOT_LOADED, "ad not loaded");
            return;
        }
        // The interaction listener is attached before showRewardVideoAd, so no playback callback
        // arrives unhandled.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // On page dismissal the listener gets onRewardFinish and then onAdClosed, in that
                // order, whether or not onRewardVerify fired.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                // Playback errors are recorded as a show-failure stat and passed on with the SDK
                // code; the failure message is built from the extra value.
                showFailStat(code + StringDecoder.decode("") + extra);
                notifyShowFailed(code, StringDecoder.decode("") + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + rewardType);
                // Only extra reward type 1 triggers onAdExtraReward, and only for listeners that
                // implement IAdListener2; any other type is only logged as a warning.
                if (rewardType == 1) {
                    if (adListener != null && adListener instanceof IAdListener2) {
                        ((IAdListener2) adListener).onAdExtraReward(new ExtraRewardInfo());
                    }
                } else {
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode("") + rewardType + StringDecoder.decode(""));
                }
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStep) {

            }
        });
        // Playback is forced to portrait with showLandscape(false).
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // A mutedConfig of 0 keeps the SDK default sound setting, 1 disables sound, and any other
        // nonzero value enables it, so 2 gives setVideoSoundEnable(true).
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(!((mutedConfig==1)));
        }
        rewardVideoAd.showRewardVideoAd(activity, config);
    }

    /**
     * Null-safe failure reporting: IAdListener2 listeners receive an ErrorInfo with the code and
     * message, while plain IAdListener listeners get the argument-less callback without either.
     */
    protected void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
}
