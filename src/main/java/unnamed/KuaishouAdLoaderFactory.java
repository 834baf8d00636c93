/*
 * Chooses the loader for a source and an ad position's numeric ad type, or returns null when none
 * applies. create reads the source type from adSource and the ad type from adInfo, with fallbacks
 * when either is null. It builds a loader only when the source type equals the string
 * StringDecoder.decode returns. Each loader gets the same six arguments, passed through unchanged.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KuaishouAdLoaderFactory {
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        // Starts empty when adSource is null, so the equals call below never runs on null.
        String sourceType = "";
        if (adSource != null){
            sourceType = adSource.getSourceType();
        }
        // -1 matches no case, so a null adInfo always ends in the null return.
        int adType = -1;
        if(adInfo != null){
            adType = adInfo.getAdType();
        }
        // Any other source type skips the switch and returns null, whatever the ad type.
        if (sourceType.equals(com.quavafen.template.StringDecoder.decode(""))) {
            // Types 6 and 8 have no case, so adType 8 reaches default and the method returns null.
            // The same happens for any type above 11.
            switch (adType) {
                case 1: {
                    return new KuaishouFeedAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 2: {
                    return new KsFullScreenVideoAdWorker(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 3: {
                    return new KuaishouInterstitialAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 4: {
                    return new KsSplashAdapter(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 5:{
                    return new KuaishouNativeAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 7: {
                    return new RewardVideoAdapter(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 9:{
                    return new KsDrawAdWorker(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 10: {
                    return new KuaishouNativeInteractionAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                case 11 :{
                    return new KsFullScreenVideoSource(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                }
                default:
                    break;
            }
        }
        // Null means this source and type pair has no loader here.
        return null;
    }
}
