package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class KuaishouAdLoaderFactory {
    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adInfo, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        String sourceType = "";
        if (adSource != null){
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if(adInfo != null){
            adType = adInfo.getAdType();
        }
        if (sourceType.equals(com.quavafen.template.StringDecoder.decode(""))) {
            switch (adType) {
                case 1: {
                    KuaishouFeedAd adLoader = new KuaishouFeedAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 2: {
                    KsFullScreenVideoAdWorker adLoader = new KsFullScreenVideoAdWorker(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 3: {
                    KuaishouInterstitialAd adLoader = new KuaishouInterstitialAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 4: {
                    KsSplashAdapter adLoader = new KsSplashAdapter(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 5:{
                    KuaishouNativeAd adLoader = new KuaishouNativeAd(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 7: {
                    RewardVideoAdapter adLoader = new RewardVideoAdapter(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 9:{
                    KsDrawAdWorker adLoader = new KsDrawAdWorker(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 10: {
                    TypeElevenAdLoader adLoader = new TypeElevenAdLoader(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                case 11 :{
                    KsFullScreenVideoSource adLoader = new KsFullScreenVideoSource(context, adSource, adInfo, adListener, adWorkerParams, sceneAdId);
                    return adLoader;
                }
                default:
                    break;
            }
        }
        return null;
    }
}
