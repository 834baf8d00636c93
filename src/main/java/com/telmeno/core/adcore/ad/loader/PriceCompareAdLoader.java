/*
 * Adds price checks to the stratified bidding group when a winning loader is settled. The
 * constructor labels the log prefix by the active checker mode; settleBidding disconnects a loader
 * whose ecpm fails the threshold or the price floor. A passing loader is notified through the
 * parent directly, because notifyWorker here is silenced during ecpm comparison.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class PriceCompareAdLoader extends BiddingAdLoaderStratifyGroup {

    public PriceCompareAdLoader(AdLoadInfo adLoadInfo) {
        super(adLoadInfo);
        String mode = StringDecoder.decode("");
        String info;
        // Only the first enabled mode in this order sets the label, and mode changes only in the
        // price-floor case.
        if (AdSdkChecker.isStratifyEnabled()) {
            info = StringDecoder.decode("");
        } else if (AdSdkChecker.isEcpmCompareEnabled()) {
            info = StringDecoder.decode("");
        } else if (AdSdkChecker.isPreemptEnabled()) {
            info = StringDecoder.decode("");
        } else if (AdSdkChecker.isPriceFloorEnabled()) {
            info = StringDecoder.decode("");
            mode = StringDecoder.decode("");
        } else {
            info = "";
        }
        logPrefix = mode + StringDecoder.decode("") + sourceId
                + StringDecoder.decode("") + adLoadInfo.getPositionId()
                + StringDecoder.decode("") + stratifyLevel + StringDecoder.decode("") + info + StringDecoder.decode("");
    }

    @Override
    protected void settleBidding(AdLoader adLoader, AdLoader adLoader2) {
        // A null loader settles nothing; the threshold falls back to 0 when none is configured.
        if(adLoader != null){
            double ecpm = adLoader.getEcpm();
            double ecpmThreshold = 0;
            if (AdSdkChecker.getEcpmThreshold() != null) {
                ecpmThreshold = AdSdkChecker.getEcpmThreshold();
            }
            //判断ecpm是否大于阈值
            if (AdSdkChecker.isEcpmCompareEnabled()){
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + ecpm);
                LogUtils.logi(logTag, logPrefix +  StringDecoder.decode("") + ecpmThreshold);
                //ecpm小于等于阈值认为请求失败
                if (ecpm <= ecpmThreshold){
                    LogUtils.logi(logTag, logPrefix +  StringDecoder.decode(""));
                    disconnectLoader(adLoader);
                    return;
                }else{
                    LogUtils.logi(logTag, logPrefix +  StringDecoder.decode(""));
                    // Calls the parent directly since this class's notifyWorker returns early
                    // while ecpm comparison is enabled.
                    super.notifyWorker(adLoader);
                }
            }
            if (AdSdkChecker.isPriceFloorEnabled()){
                Double priceFloor = AdSdkChecker.getPriceFloor();
                // This check is strict, unlike the threshold: an ecpm equal to the floor passes,
                // and a missing floor lets every ecpm pass.
                if (priceFloor != null && ecpm < priceFloor){
                    LogUtils.logi(logTag, logPrefix +  StringDecoder.decode("") +
                            adLoader.positionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + priceFloor + StringDecoder.decode(""));
                    disconnectLoader(adLoader);
                    return;
                }
                else{
                    LogUtils.logi(logTag, logPrefix +  StringDecoder.decode(""));
                    super.notifyWorker(adLoader);
                }
            }

            // Reached only when no enabled check rejected the loader; it is then cached under
            // workerKey and added to this group.
            disconnectLoader(adLoader);
            cacheLoader(workerKey, adLoader);
            addLoader(adLoader);

        }
    }
    @Override
    protected void notifyWorker(AdLoader adLoader) {
        //ecpm比价时不默认回调worker
        if (AdSdkChecker.isEcpmCompareEnabled()){
            return;
        }
        super.notifyWorker(adLoader);
    }

    /**
     * Always answers false, so this group never preempts a loader.
     */
    @Override
    protected boolean tryPreemptLoader(AdLoader adLoader) {
        return false;
    }
    @Override
    public void show(Activity context, int requestScene) {

    }
    @Override
    public boolean canShow() {
        return false;
    }
}
