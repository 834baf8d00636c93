/*
 * Operations of the high-ecpm pool keyed by ad type name: check, put, take, fetch and removal of
 * loaders, on top of the shared cache operations.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 高价广告池（按广告类型命名的 key）的操作
 */
public interface NamedKey extends ICacheOperate {

    boolean hasCache(String key);

    void putLoader(String key, AdLoader loader);

    AdLoader getLoaderOrCreate(String key, @Nullable AdLoader currentLoader, boolean acceptExpireCache);

    AdLoader[] getLoaders(String key, @Nullable AdLoader currentLoader, boolean acceptExpireCache);

    AdLoader takeLoader(String key);

    void removeLoader(String key, AdLoader loader);
}
