/*
 * Loads a Kuaishou native ad and wraps it for display. The load starts from requestS2sPrice once
 * the SDK load manager is ready. A successful callback keeps the first ad, builds the native data
 * object and notifies the listener. A failure hands control to the next source and records a
 * failure stat. The kept ad is later read by reflection to pull out its AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouNativeAd extends KuaishouAdLoader {
    /**
     * Set only by a successful load; getAdvertisersInformation reads from it, so it must not run
     * before then.
     */
    private KsNativeAd ksNativeAd;

    public KuaishouNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing only renders; it starts no load, so the load path must already have completed.
        renderNativeView();
    }

    private void loadNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            // 请求失败，回调该方法
            @Override
            public void onError(int i, String msg) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The next source is tried before the failure is recorded; the stat text joins the
                // error code and the message.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // A null list, an empty list and a null first element are all treated as a failed
                // load.
                if(list == null || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                ksNativeAd = list.get(0);
                nativeAdData = new KuaishouNativeAdData(ksNativeAd,  adListener);
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void requestS2sPrice() {
        // The native load is deferred until the load manager is ready, so this call is the only
        // entry point that starts a load.
        runIfLoadManagerReady(() -> loadNativeAd());

    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the runtime class itself, not its superclasses; a missing
        // field throws, and the caller declares Throwable for this reason.
        Field field = ksNativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(ksNativeAd);
    }
}
