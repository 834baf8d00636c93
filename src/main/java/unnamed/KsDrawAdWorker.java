/*
 * Loads a single draw ad through the Kuaishou load manager and attaches its view to the caller's
 * banner container. requestS2sPrice starts the load through runIfLoadManagerReady. On success, the
 * first ad is stored and given an interaction listener that forwards clicks and shows to
 * adListener and only logs video events, then onAdLoaded is reported. An empty result or an SDK
 * error tries the next source and records a failure stat. doShow adds the view at most once, and
 * getAdvertisersInformation reads the first AdInfo out of the ad's template.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWorker extends KuaishouAdLoader {

    /**
     * Null until a load delivers a non-null first ad. doShow checks it, but
     * getAdvertisersInformation does not.
     */
    private KsDrawAd drawAd;
    /**
     * Kept as a field so doShow can set the same listener on the ad again just before adding its
     * view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    private void loadDrawAd() {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A null list, an empty list and a list whose first element is null all take the
                // failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    };
                    // The listener is set here and again in doShow, so clicks and shows reach
                    // adListener through the same object either way.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
            }
        });
    }

    @Override
    protected void doShow(Activity ctx) {
        // With no loaded ad or no activity, the call does nothing.
        if (this.drawAd != null && ctx != null) {
            View view = this.drawAd.getDrawView(ctx);
            // The draw view is already attached somewhere
            if (view.getParent() != null) {
                return;
            }
            // Without params or a container nothing is added. The view added is fetched again from
            // getDrawView with the same activity.
            if (params != null && params.getBannerContainer() != null) {
                this.drawAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(this.drawAd.getDrawView(ctx));
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad template from a private field of the SDK's draw ad
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        // A null template or an empty adInfoList gives null instead of throwing. A present
        // template is expected to have a non-null adInfoList.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? (AdInfo) adTemplate.adInfoList.get(0) : null;
        return adInfo;
    }

    @Override
    protected void requestS2sPrice() {
        // This override is the only path shown that reaches loadDrawAd, and it goes through the
        // runIfLoadManagerReady gate.
        runIfLoadManagerReady(() -> loadDrawAd());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
