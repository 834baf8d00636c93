/*
 * Picks the loader class for one ad source type and a position's ad type, and returns null for any
 * other combination. The source type comes from the passed source and the ad type from the config
 * item, and every created loader gets the same six arguments. Eleven ad type values are mapped;
 * anything else, including a missing config, falls through to null, so callers must handle a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.quavafen.template.StringDecoder;

public class AdLoaderFactory3 {
    public static AdLoader createLoader(Context contextReal, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String position){
        // A null source becomes an empty string, whose hash is 0, so it fails the check below and
        // the method returns null.
        String sourceType = adSource!=null? adSource.getSourceType():"";
        // A null config item becomes -1, which matches no case and reaches the default branch.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // matches only the one supported source type (hash checked first)
        if (sourceType.hashCode() == 70423 && sourceType.equals(StringDecoder.decode(""))) {
            // The cases are not in numeric order, but each one returns at once, so the order has
            // no effect on the result.
            switch (adType){
                case 3:{
                    return new GdtType3AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 22:{
                    return new GdtType22AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 23:{
                    return new GdtType23AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 6:{
                    return new GdtType6AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 7:{
                    return new GdtType7AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 8:{
                    return new GdtType8AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 9:{
                    return new GdtType9AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 10:{
                    return new GdtType10AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 11:{
                    return new GdtType11AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 12:{
                    return new GdtType12AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                case 13:{
                    return new GdtType13AdLoader(contextReal,adSource, positionConfigItem, adListener,adWorkerParams,position);
                }
                default:{
                    break;
                }
            }
        }

        return null;//unSupport ad type
    }
}
