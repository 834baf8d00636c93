/*
 * Shows a Baidu native interaction ad. Only the constructor and doShow are declared here, so
 * loading and rendering are inherited from BaseNativeRenderLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class BaiduNativeInteractionLoader extends BaseNativeRenderLoader {

    public BaiduNativeInteractionLoader(Context context,
                                        AdSource source,
                                        PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener adListener,
                                        AdWorkerParams adWorkerParams,
                                        String abstractAd) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, abstractAd);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing is passed entirely to the inherited renderNativeInteraction, with the activity
        // given to doShow.
        renderNativeInteraction(activity);
    }
}
