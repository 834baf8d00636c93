/*
 * Binds the shared interaction loader behaviour from BaseInteractionLoader to the INTERACTION ad
 * source type. The constructor forwards every argument unchanged. Showing an ad hands the given
 * activity straight to the inherited renderNativeInteraction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class InteractionAdLoader extends BaseInteractionLoader {

    public InteractionAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String ecpmRequestAdType) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams, ecpmRequestAdType);
    }

    @Override
    protected void doShow(Activity activity) {
        // No checks or state changes happen here; the activity goes to the base class renderer as
        // is.
        renderNativeInteraction(activity);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
