/*
 * Loads and shows one Kuaishou full-screen video ad and passes the SDK's callbacks on to the
 * shared adListener. requestS2sPrice starts the load through runIfLoadManagerReady. A successful
 * load stores the first returned ad in ksFullScreenAd and reports onAdLoaded. A failed or empty
 * load hands over to the next source with loadNext and records the failure. doShow needs that
 * stored ad: it attaches an interaction listener and plays the ad in portrait.
 * getAdvertisersInformation reads the stored ad's advertiser data by reflection.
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
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWorker extends KuaishouAdLoader {

    /**
     * Stays null until a load returns a non-null first ad; doShow and getAdvertisersInformation
     * both read it, and getAdvertisersInformation dereferences it without a check.
     */
    private KsFullScreenVideoAd ksFullScreenAd;

    public KsFullScreenVideoAdWorker(Context context, AdSource supplier, PositionConfigBean.PositionConfigItem sceneAdRequest, IAdListener adWorkerListener, AdWorkerParams adParam, String sdkAdSourceId) {
        super(context, supplier, sceneAdRequest, adWorkerListener, adParam, sdkAdSourceId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void requestS2sPrice() {
        // The load runs only through runIfLoadManagerReady rather than calling KsAdSDK directly.
        runIfLoadManagerReady(() -> requestAd());
    }

    private void requestAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // Hands over to the next source first, then records the failure as the error code
                // and message joined by a decoded separator.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") +  msg);

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A null list, an empty list or a null first entry all count as a failed load,
                // handled the same way as onError.
                if(list == null || list.size() <= 0 || list.get(0)== null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                ksFullScreenAd = list.get(0);
                if(adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            // Left empty, so loading is signalled only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // No ad loaded, an ad the SDK reports as not enabled, or a null activity all end in a show
        // failure with ERROR_NOT_LOADED, before any listener is attached.
        if(ksFullScreenAd == null || !ksFullScreenAd.isAdEnable() || activity == null) {
            notifyShowFailed(AdWorker.ERROR_NOT_LOADED, "ad not loaded");
            return;
        }
        // showLandscape(false) makes the video play in portrait.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        // The listener is attached before showFullScreenVideoAd so the start, click and close
        // events of this showing reach adListener.
        ksFullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if(adListener != null) {
                    // Closing the page reports the reward as finished and then the ad as closed,
                    // always in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are only logged; adListener is not told.
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });

        ksFullScreenAd.showFullScreenVideoAd(activity ,videoPlayConfig);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad info from a private field of the SDK's ad object via reflection
        Field mInfoField = ksFullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mInfoField.setAccessible(true);
        // Throws if the declared field is missing or its value is not an AdInfo; the method
        // declares Throwable, so callers must handle that.
        return (AdInfo)mInfoField.get(ksFullScreenAd);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

}
