/*
 * Adapts the Kuaishou SDK splash screen ad to the shared loader base class. requestS2sPrice starts
 * a load once the load manager is ready. A successful load stores the ad in splashAd and reports
 * onAdLoaded; an error or a null ad moves on to the next source and records a failure. doShow
 * later adds the stored ad's view to the container from params, and SDK callbacks reach adListener
 * as click, show and close events. getAdvertisersInformation reads the first AdInfo out of the
 * loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;

public class KsSplashAdapter extends KuaishouAdLoader {

    /**
     * Stays null until onSplashScreenAdLoad delivers an ad; doShow and getAdvertisersInformation
     * both depend on it being set.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    private void showSplashView(Activity activity, ViewGroup container) {
        // A natural end and a skip both report onAdClosed. Show errors are only logged and send no
        // listener event.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onAdShowError(int code, String msg) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onAdShowStart() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSkippedAd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });

        // If the SDK returns no view, nothing is added to the container.
        if (view != null) {
            container.addView(view);
        }
    }


    private void loadSplashAd() {
        KsLoadManager sdkManager = KsAdSDK.getLoadManager();
        sdkManager.loadSplashScreenAd( buildScene().build(),new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // loadNext runs before the failure is recorded, and the code and message are
                // joined into one reason string.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + ad);
                if (ad == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    splashAd = ad;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing is skipped silently unless an ad has loaded and params supply a banner
        // container.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            showSplashView(activity, params.getBannerContainer());
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // getDeclaredField searches only the runtime class of splashAd, not its superclasses, so a
        // missing field throws NoSuchFieldException to the caller. A null template or an empty
        // adInfoList gives null; otherwise the first entry is returned.
        Class cls = splashAd.getClass();
        Field field = cls.getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate object = (AdTemplate) field.get(splashAd);
        if (object == null || object.adInfoList.size() <= 0) {
            return null;
        }
        AdInfo adInfo = object.adInfoList.get(0);
        return adInfo;
    }

    @Override
    protected void requestS2sPrice() {
        // The load is not started directly; runIfLoadManagerReady triggers it.
        runIfLoadManagerReady(() -> loadSplashAd());

    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
