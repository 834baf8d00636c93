/*
 * Loads an interstitial ad through the SDK load manager and shows it in an activity.
 * requestS2sPrice starts the load once the load manager is ready. A successful load keeps the
 * first ad and builds an interaction listener that forwards click, show, dismiss and skip events
 * to adListener. Errors or an empty result move on with loadNext. doShow reattaches that listener
 * and applies the muted setting before showing. getAdvertisersInformation reads a private template
 * field by reflection and returns its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouInterstitialAd extends KuaishouAdLoader {

    private KsInterstitialAd interstitialAd;
    /**
     * Built in onInterstitialAdLoad. It stays null until a load succeeds.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KuaishouInterstitialAd(Context activity, AdSource adSource,
                               PositionConfigBean.PositionConfigItem positionConfigItem,
                               IAdListener adListener,
                               AdWorkerParams adWorkerParams, String json) {
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, json);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void doShow(Activity activity) {
        // Returns silently when nothing was loaded or no activity was given. No failure callback
        // is sent.
        if (interstitialAd == null || activity == null) {
            return;
        }
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        // Sets the same listener that was attached at load time.
        interstitialAd.setAdInteractionListener(interactionListener);
        int config = mutedConfig;
        // mutedConfig 0 keeps the SDK's sound default, and 1 turns sound off. Any other value
        // turns sound on: for example, 2 gives setVideoSoundEnable(true).
        if (config != 0) {
            playConfig.setVideoSoundEnable(!(config == 1));
        }
        interstitialAd.showInterstitialAd(activity, playConfig);
    }


    @Override
    protected void requestS2sPrice() {
        // loadInterstitial runs only once runIfLoadManagerReady decides the load manager is ready.
        runIfLoadManagerReady(this::loadInterstitial);
    }

    private void loadInterstitial() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // Moves to the next source before recording the failure stat.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + list);
                // A null or empty list is treated like a load error.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is kept. Any further ads in the list are dropped.
                interstitialAd = list.get(0);
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }


                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    // Video end and play errors are only logged and are not forwarded to
                    // adListener.
                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);

                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }
                };
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int i) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + i);

            }
        });
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the runtime class, not its superclasses. A missing field
        // throws NoSuchFieldException, and a null interstitialAd throws NullPointerException.
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(interstitialAd);
        AdInfo ad = null;
        // Returns null when the template is null or holds no AdInfo.
        if (template != null && template.adInfoList.size() > 0) {
            ad = template.adInfoList.get(0);
        }
        return ad;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
