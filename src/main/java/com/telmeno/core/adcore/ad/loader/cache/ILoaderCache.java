/*
 * Declares the same pool operations as IAdCacheLoader, but keyed directly by scene position id
 * with no account or group filter. Here pollLoader is a separate entry point alongside takeLoader.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 按原始 key 存取的缓存池操作
 */
public interface ILoaderCache extends ICacheOperate {

    boolean hasLoader(String scenePosId);

    AdLoader pollLoader(String scenePosId);

    void putLoader(String scenePosId, AdLoader loader);

    AdLoader getLoaderOrCreate(String scenePosId, @Nullable AdLoader currentLoader, boolean acceptExpireCache);

    AdLoader[] getLoaders(String cacheKey, @Nullable AdLoader currentLoader, boolean acceptExpireCache);

    void removeLoader(String scenePosId, AdLoader loader);

    AdLoader takeLoader(String s);
}
