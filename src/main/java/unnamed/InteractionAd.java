/*
 * A native feed worker shown as an interaction-style ad: doShow passes the host activity to the
 * inherited renderNativeInteraction, and the worker reports its source type as INTERACTION.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class InteractionAd extends NativeFeedAdWorker {
    public InteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem moduleConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adStatId) {
        super(context, adSource, moduleConfigItem, adListener, adWorkerParams, adStatId);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
