/*
 * Loads one native feed ad through NativeAdvanceAd and passes it on to the inherited ad pipeline.
 * loadAfterInit creates and starts the request. On success, the first returned item is wrapped as
 * an OppoNativeAd in the inherited nativeAdData and the listener is told the ad loaded. An SDK
 * failure or an empty result moves on with loadNext and records a load failure. doShow renders
 * from that data, and destroy releases the native ad after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class NativeFeedAdWorker extends ActivityAdLoader {
    private NativeAdvanceAd nativeAd;

    public NativeFeedAdWorker(Context context, AdSource requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener loaderListener, AdWorkerParams adWorkerParams, String instanceId) {
        super(context, requestInfo, positionConfigItem, loaderListener, adWorkerParams, instanceId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // nativeAd is null until loadAfterInit has run, so a destroy before loading only runs the
        // base cleanup.
        if (nativeAd != null) {
            nativeAd.destroyAd();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        nativeAd = new NativeAdvanceAd(context, positionId, new INativeAdvanceLoadListener() {
            @Override
            public void onAdFailed(int code, String msg) {
                /**
                 * 广告请求失败
                 */
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // Falls through to the next source and records the SDK code and message as the
                // failure reason.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                // Only the first item is used. A null list, an empty list or a null first item
                // counts as a load failure.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    nativeAdData = new OppoNativeAd(list.get(0), sceneAdId, getSource().getSourceType(), positionId, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }
        });
        nativeAd.loadAd();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // This feed source reports that it cannot calculate eCPM.
        return false;
    }
}
