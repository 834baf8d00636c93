/*
 * Supplies the Activity that ad loaders of this kind need. The constructor resolves it from the
 * given context and falls back to the top activity, and subclasses read it through the protected
 * field. Cache support depends on finding it, and each native or interaction render is returned
 * wrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class ActivityAdLoader extends AdLoader {

    /**
     * Null when neither the context nor the top of the activity stack gives an Activity;
     * isSupportCache reports false in that case.
     */
    protected Activity activity;

    public ActivityAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String abstractAd) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, abstractAd);
        //Context取不到Activity时，退回到栈顶的Activity
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        return new ContainerAdRender(adRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender adRender) {
        return new InteractionAdRenderWrapper(adRender);
    }
}
