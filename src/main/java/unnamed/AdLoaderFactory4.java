/*
 * Builds the loader for one ad placement. A loader is built only when the source's type matches
 * one decoded constant. The placement's ad type number then picks one of thirteen loader classes,
 * and each gets the same six constructor arguments. Any other source type, or an ad type with no
 * case, gives null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.quavafen.template.StringDecoder;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        // A null source is read as an empty type, so the equals call below cannot throw.
        String sourceType = sourceConfig!=null? sourceConfig.getSourceType():"";
        // A null placement gives -1, which matches no case, so the method returns null for it.
        final int position = positionConfigItem!=null? positionConfigItem.getAdType():-1;
        AdLoader adLoader = null;
        // Only one source type is handled here. Every other type falls through to the null return.
        if(sourceType.equals(StringDecoder.decode(""))) {
            // The cases are not in numeric order. Each value maps to exactly one loader, and
            // values with no case, such as 1, leave the loader null. For example, ad type 8 builds
            // a BaiduNativeAdLoader while 4 builds a BaiduNativeAdWorker.
            switch (position) {
                case 7://样式7
                    adLoader = new TypeSevenAdLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 2://样式2
                    adLoader = new TypeTwoAdLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 3://样式3
                    adLoader = new TypeThreeAdLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 13://样式13
                    adLoader = new TypeThirteenAdLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 12://样式12
                    adLoader = new TypeTwelveAdLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 4:
                    adLoader = new BaiduNativeAdWorker(context, sourceConfig, positionConfigItem, adListener, params, requestId);
                    break;
                case 8:
                    adLoader = new BaiduNativeAdLoader(context, sourceConfig, positionConfigItem, adListener, params, requestId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd(context, sourceConfig, positionConfigItem,adListener,params,requestId);
                    break;
                case 9:
                    adLoader = new BaiduExpressAdLoader(context, sourceConfig, positionConfigItem, adListener, params, requestId);
                    break;

                case 10:
                    adLoader = new BaiduInterstitialAdLoader(context, sourceConfig, positionConfigItem, adListener, params, requestId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdWorker2(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 11:
                    adLoader = new RewardVideoLoader(context, sourceConfig, positionConfigItem, adListener,params,requestId);
                    break;
                case 14:
                    adLoader = new FullVideoAdSource(context,sourceConfig,positionConfigItem,adListener,params,requestId);
                    break;
            }
        }
        // This is null when the source type did not match or the ad type had no case.
        return adLoader;
    }
}
