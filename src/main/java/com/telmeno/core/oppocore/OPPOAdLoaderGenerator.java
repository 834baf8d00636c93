/*
 * Builds OPPO ad loaders for the ad core. The source type is checked against this component's
 * decoded name before the request is passed to OppoAdLoaderFactory. Any other source is refused
 * with null, so the core can try other generators.
 */
package com.telmeno.core.oppocore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import unnamed.OppoAdLoaderFactory;

/**
 * 为当前组件创建具体类型的AdLoader 子类对象，每个组件必须实现
 */
public class OPPOAdLoaderGenerator implements IAdComponentLoaderGenerator {

    /**
     * @param adSource 广告源
     * @param item 广告位
     * @return 子类AdLoader的广告加载具体对象。如果没有对应的AdLoader 类型，返回null
     */
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        // A null adSource or item leaves these defaults in place; adType -1 then appears only in
        // the logs.
        String sourceType = "";
        int adType = -1;
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        if (item != null) {
            adType = item.getAdType();
        }
        String logTag = StringDecoder.decode("") + tag + StringDecoder.decode("");
        LogUtils.logi(logTag, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adType);
        // The comparison ignores case, and a mismatch returns null before the factory is reached.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) { //广告平台
            LogUtils.loge(logTag, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
            return null;
        }
        AdLoader creator = OppoAdLoaderFactory.createLoader(context, adSource, item, adListener, adWorkerParams, tag);
        if (creator != null) {
            LogUtils.logi(logTag, StringDecoder.decode("") + creator.getClass().getSimpleName());
        } else {
            // A null from the factory, meaning this adType has no loader, is logged as a warning
            // and returned unchanged.
            LogUtils.logw(logTag, StringDecoder.decode("") + adType+ StringDecoder.decode(""));
        }
        return creator;
    }
}
