/*
 * Picks the concrete AdLoader for an ad source and position by switching first on the source type
 * string, then on the position's numeric ad type. Only the "bingomobi" source is recognised; any
 * other source, or an ad type without a case, leaves the result null, so callers must null-check
 * the returned loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory6 {

    /**
     * 创建adLoader，没有匹配的来源或广告类型时返回null
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String adRequestId){

        // A null source becomes an empty type string, which falls to the default branch and yields
        // null.
        String sourceType = adSource!=null?adSource.getSourceType():"";
        // A null position config maps to -1, which matches no inner case, so the loader stays
        // null.
        int adType = positionConfigItem!=null ? positionConfigItem.getAdType():-1;
        AdLoader loader = null;
        switch (sourceType){
            case "bingomobi":
                // Ad types 1, 2, 4, 5, 8, 9 and 12 each get their own loader class; for example,
                // type 4 builds an InterstitialAdWorker2 and type 12 builds a
                // ChapinAdType12Loader. Every constructor receives the same six arguments
                // unchanged.
                switch (adType) {
                    case 1:
                        loader = new BingomobiAdType1Loader(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 2:
                        loader = new BingomobiAdType2Loader(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 4:
                        loader = new InterstitialAdWorker2(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 5:
                        loader = new BingomobiAdType5Loader(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 8:
                        loader = new BingomobiAdType8Loader(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 9:
                        loader = new BingomobiAdType9Loader(context, adSource, positionConfigItem, adListener, params,adRequestId);
                        break;
                    case 12:
                        loader = new ChapinAdType12Loader(context, adSource, positionConfigItem, adListener, params, adRequestId);
                        break;
                }
                break;
            default:
                break;
        }
        return loader;
    }
}
