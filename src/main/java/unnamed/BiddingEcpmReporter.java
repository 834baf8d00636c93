/*
 * Reports ECPM only for loaders whose position type is 5. It converts the loader's ECPM to a
 * BigDecimal through AdEcpmTracker and passes that value's string form to the callback.
 * getSourceType returns 6, and bindCallback keeps nothing.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.math.BigDecimal;

public class BiddingEcpmReporter implements AdEcpmRecorder {
    private static final String TAG = StringDecoder.decode("");
    public BiddingEcpmReporter() {
    }

    @Override
    public void bindCallback(EcpmCallback callback) {
    }

    @Override
    public int getSourceType() {
        return 6;
    }

    @Override
    public void reportEcpm(AdLoader adLoader, EcpmCallback ecpmCallback) {
        // A null loader returns without ever calling the callback.
        if (adLoader == null) {
            return;
        }
        int positionType = adLoader.getPositionType();
        // Any other position type also returns with no callback.
        if (positionType == 5) {
            String position = adLoader.getPositionId();
            AdEcpmTracker.getInstance().toDecimal(adLoader.getEcpm(), new AdEcpmTracker.EcpmBinder() {
                @Override
                public void onDecimal(BigDecimal value) {
                    LogUtils.logd(TAG, StringDecoder.decode("")+position);
                    LogUtils.logd(TAG, StringDecoder.decode("")+value.toString());
                    ecpmCallback.onEcpm(value.toString());
                }
            });
        }
    }
}
