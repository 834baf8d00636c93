/*
 * Splash ad worker that reports the SPLASH source type. When the worker params supply a banner
 * container, it wraps the renderer in a SplashStyle built on that container; otherwise it keeps
 * the base wrapping. It holds at most one SplashStyle at a time and destroys it when a new one
 * replaces it or when the worker is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class SplashAdWorker extends BaseSplashAdWorker {

    /**
     * The current SplashStyle wrapper; this worker owns it and destroys it.
     */
    private SplashStyle splashStyle;

    public SplashAdWorker(Context ctx, AdSource supplier, PositionConfigBean.PositionConfigItem sceneAdRequest, IAdListener adListener, AdWorkerParams adWorkerParams, String adSdkSourceId) {
        super(ctx,supplier,sceneAdRequest,adListener,adWorkerParams,adSdkSourceId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field after destroy keeps a second destroy call from reaching the same
        // wrapper.
        if(splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender splashRenderer) {
        // Null params are treated like a missing container, so the base class's wrapping is used.
        ViewGroup viewGroup = params == null? null: params.getBannerContainer();
        if(viewGroup == null) {
            return super.wrapperRender(splashRenderer);
        }else {
            SplashStyle splashStyle =  new SplashStyle(application, viewGroup);
            // Any earlier wrapper is destroyed before the new one replaces it, so an older one
            // does not stay alive.
            if(this.splashStyle != null) {
                this.splashStyle.destroy();
            }
            this.splashStyle = splashStyle;
            return splashStyle;
        }
    }
}
