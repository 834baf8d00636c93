/*
 * Reuses the KuaishouNativeAd loader and changes only how the ad is shown and classed. doShow
 * renders it on the given activity through renderNativeInteraction. getAdSourceType reports
 * INTERACTION for this ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 以插屏形式展示的自渲染广告
 */
public class KuaishouNativeInteractionAd extends KuaishouNativeAd {

    public KuaishouNativeInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Replaces the parent's doShow, so the parent's own showing never runs for this ad.
     */
    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
