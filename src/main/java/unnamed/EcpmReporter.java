/*
 * Reports eCPM only for loaders whose position type is 6 or 4. It converts the raw value through
 * AdEcpmTracker and passes the converted price to the callback as a string. Empty reports do
 * nothing, and the recorder identifies itself with type code 7.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class EcpmReporter implements AdEcpmRecorder {
    private static final String LOG_TAG = StringDecoder.decode("");

    @Override
    public void reportEcpm(AdLoader adLoader, AdEcpmRecorder.EcpmCallback callback) {
        if(adLoader == null){
            return;
        }
        int adForm = adLoader.getPositionType();
        // Other position types never reach the callback.
        if (adForm == 6 || adForm == 4) {
            // The callback fires only when the tracker delivers a converted price to this lambda.
            AdEcpmTracker.getInstance().toDecimal(adLoader.getEcpm(), price -> {
                String requestId = adLoader.getPositionId();
                LogUtils.logd(LOG_TAG, StringDecoder.decode("") + requestId);
                LogUtils.logd(LOG_TAG, StringDecoder.decode("") + price.toString());
                callback.onEcpm(price.toString());
            });
        }
    }

    @Override
    public void reportEmpty(AdEcpmRecorder.EcpmCallback callback) {

    }

    @Override
    public int getTypeCode() {
        return 7;
    }
}
