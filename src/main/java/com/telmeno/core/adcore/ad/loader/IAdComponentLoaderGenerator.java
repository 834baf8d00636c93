/*
 * Factory that each ad network component implements to build an AdLoader for a position config
 * item, with the listener, worker params and tag handed over at creation.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 广告网络组件的加载器生成器：为本网络的广告位创建 AdLoader，不认识的类型返回 null
 */
public interface IAdComponentLoaderGenerator {
    AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String tag);
}
