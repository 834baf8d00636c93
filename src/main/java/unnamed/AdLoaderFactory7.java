/*
 * Chooses which concrete ad loader to build for one ad source and position config. The source's
 * type string gates the whole lookup, and the config item's ad type then selects one of eighteen
 * loader classes, each built from the same six arguments. Any other combination yields null, so
 * callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.quavafen.template.StringDecoder;

public class AdLoaderFactory7 {

    /**
     * Returns a new loader on every call and caches nothing. A null source or config item does not
     * throw, because each is replaced by a default before use.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem, IAdListener listener, AdWorkerParams params, String positionId) {
        String sourceName = source != null ? source.getSourceType(): "";
        // A null config item maps to -1, which matches no case below and so ends in null.
        int style = configItem != null ? configItem.getAdType() : -1;
        // Only a source whose type equals this decoded constant gets a loader; for any other
        // source the switch is skipped and null is returned.
        if (sourceName.equals(StringDecoder.decode(""))) {
            // The case values are not contiguous. For example, ad type 2 builds AdType2Loader,
            // while 3 or 24 falls to default and produces null.
            switch (style) {
                case 1:
                    return new AdType1Loader(context, source, configItem, listener, params, positionId);
                case 2:
                    return new AdType2Loader(context, source, configItem, listener, params, positionId);
                case 4:
                    return new AdType4Loader(context, source, configItem, listener, params, positionId);
                case 5:
                    return new AdType5Loader(context, source, configItem, listener, params, positionId);
                case 6:
                    return new AdType6Loader(context, source, configItem, listener, params, positionId);
                case 7:
                    return new AdType7Loader(context, source, configItem, listener, params, positionId);
                case 8:
                    return new AdType8Loader(context, source, configItem, listener, params, positionId);
                case 12:
                    return new AdType12Loader(context, source, configItem, listener, params, positionId);
                case 15:
                    return new AdType15Loader(context, source, configItem, listener, params, positionId);
                case 16:
                    return new AdType16Loader(context, source, configItem, listener, params, positionId);
                case 17:
                    return new AdType17Loader(context, source, configItem, listener, params, positionId);
                case 20:
                    return new AdType20Loader(context, source, configItem, listener, params, positionId);
                case 21:
                    return new AdType21Loader(context, source, configItem, listener, params, positionId);
                case 22:
                    return new AdType22Loader(context, source, configItem, listener, params, positionId);
                case 23:
                    return new AdType23Loader(context, source, configItem, listener, params, positionId);
                case 25:
                    return new AdType25Loader(context, source, configItem, listener, params, positionId);
                case 26:
                    return new AdType26Loader(context, source, configItem, listener, params, positionId);
                case 27:
                    return new AdType27Loader(context, source, configItem, listener, params, positionId);
                default:
                    break;
            }
        }
        // Reached for an unmatched source type or an unlisted ad type; no exception is raised.
        return null;

    }
}
