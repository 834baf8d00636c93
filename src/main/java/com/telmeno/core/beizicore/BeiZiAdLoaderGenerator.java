/*
 * Builds an ad loader for one ad position, but only when the ad source reports the expected source
 * type; any other source gets null. A matching request is passed through unchanged to
 * AdLoaderFactory. Each outcome is logged with the source type and the position's ad type.
 */
package com.telmeno.core.beizicore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import unnamed.AdLoaderFactory;

public class BeiZiAdLoaderGenerator implements IAdComponentLoaderGenerator {
    private static final String TAG = StringDecoder.decode("");
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String extra) {
        // A null source or position is tolerated: the type falls back to an empty string and the
        // ad type to -1, and both then show up in the logs.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int code = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        LogUtils.logi(TAG,StringDecoder.decode("") + sourceType + StringDecoder.decode("") + code);
        // The comparison ignores case, and a source of any other type is rejected here before the
        // factory is reached.
        if(!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            LogUtils.loge(TAG,StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
            return null;
        }
        // The factory can return null; that case is logged as a warning with the ad type and is
        // passed on to the caller unchanged.
        AdLoader adLoader =  AdLoaderFactory.createLoader(context,adSource,positionConfigItem,listener,adWorkerParams,extra);
        if(adLoader != null ) {
            LogUtils.logi(TAG,StringDecoder.decode("") + adLoader.getClass().getSimpleName());
        }else {
            LogUtils.logw(TAG,StringDecoder.decode("") + code + StringDecoder.decode(""));
        }
        return adLoader;
    }
}
