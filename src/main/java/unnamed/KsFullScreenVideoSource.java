/*
 * Loads a Kuaishou full-screen video ad through the KsAdSDK load manager and shows it in an
 * activity. requestS2sPrice waits until the load manager is ready, then requests ads. The load
 * callback keeps the first ad, records its eCPM and reports a successful load, or passes on to the
 * next source via loadNext and records a failure stat. doShow needs that earlier successful load;
 * it attaches an interaction listener that forwards click, show, skip, finish and close events to
 * adListener, then plays the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoSource extends KuaishouAdLoader {
    /**
     * Set by the load callback to the first ad in the returned list; while it is null, doShow
     * reports the ad as not loaded.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenVideoSource(Context ctx, AdSource ad, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String adSourceName) {
        super(ctx, ad, configItem, adListener, params, adSourceName);
    }

    /**
     * The result arrives asynchronously in the listener below, which either keeps an ad or falls
     * through to the next source.
     */
    private void loadFullScreenVideoAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG,StringDecoder.decode("")+code + StringDecoder.decode("") + msg);
                // The request moves on to the next source before the failure, made of code and
                // message, is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG,StringDecoder.decode(""));
                // A null list, an empty list or a null first element is handled as a failure, the
                // same way as onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);

                    // The eCPM is divided by 100.0 before it is stored, so 1250 becomes 12.5; zero
                    // or negative values leave the current price unchanged.
                    if(fullScreenVideoAd.getECPM() > 0){
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM()/100.0);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            // Left empty; the ad is taken only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // The ad is shown only if one was loaded, the SDK still reports it enabled and an activity
        // is given; otherwise ERROR_NOT_LOADED is reported.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is set before showFullScreenVideoAd so that playback callbacks reach
            // adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                    // Closing the page reports reward completion and then close, whether or not
                    // the video played to the end.
                    if(adListener != null){
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                    if(adListener != null)
                        adListener.onSkippedVideo();
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                    if(adListener != null)
                        adListener.onVideoFinish();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged; adListener is not told.
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode("")+code+StringDecoder.decode("")+extra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                    // The show is reported when playback starts, not when doShow runs.
                    if(adListener != null){
                        adListener.onAdShowed();
                    }
                }
            });

            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // mutedConfig 0 keeps the SDK default, 1 turns sound off, and any other nonzero value
            // turns it on.
            if (mutedConfig != 0)
                config.setVideoSoundEnable(mutedConfig != 1);

            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        } else {
            notifyShowFailed(AdWorker.ERROR_NOT_LOADED, "ad not loaded");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad's runtime class by reflection and casts it to
        // AdInfo; a null ad or a missing field throws, which callers meet through the declared
        // Throwable.
        Field adBaseField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adBaseField.setAccessible(true);
        return (AdInfo) adBaseField.get(fullScreenVideoAd);
    }

    @Override
    protected void requestS2sPrice() {
        // The only shown path that starts loadFullScreenVideoAd.
        runIfLoadManagerReady(() -> loadFullScreenVideoAd());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // True because the load callback supplies an eCPM price.
        return true;
    }
}
