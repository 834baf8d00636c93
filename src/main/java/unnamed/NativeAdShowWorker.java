/*
 * Shows a native ad by binding the Activity to the loaded data wrapper and then rendering its
 * interaction view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeAdShowWorker extends BingomobiAdType8Loader {
    public NativeAdShowWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener criteriaMeta, AdWorkerParams criteria, String loadStrategy) {
        super(context, adSource, positionConfigItem, criteriaMeta, criteria, loadStrategy);
    }

    @Override
    public void doShow(Activity activity) {
        ((NativeAdDataWrapper)nativeAdData).bindActivity(activity);
        renderNativeInteraction(activity);
    }
}
