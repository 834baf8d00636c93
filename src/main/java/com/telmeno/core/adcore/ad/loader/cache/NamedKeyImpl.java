/*
 * Fits the AdCachePool base class to NamedKey: every interface method forwards to a base method,
 * and the only added step is marking a loader as high-ecpm pool cache before the pool stores it.
 * Adding through either putLoader or addLoader2 therefore gives the same mark.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 高价广告池：放入的广告标记为高价池缓存，按 ecpm 排序
 */
public final class NamedKeyImpl extends AdCachePool implements NamedKey {

    public NamedKeyImpl() {
    }

    public NamedKeyImpl(String logTag) {
        super(logTag);
    }

    @Override
    public boolean hasCache(String key) {
        return super.hasCache(key);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        if (loader != null) {
            // Marked before addLoader so the loader already carries the flag when it enters the
            // pool; a null loader is passed on unmarked.
            loader.setHighEcpmPoolCache();
        }
        addLoader(key, loader);
    }

    @Override
    public AdLoader getLoaderOrCreate(String key, @Nullable AdLoader currentLoader, boolean acceptExpireCache) {
        return fetchWithLoader(key, true, currentLoader, acceptExpireCache);
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader currentLoader, boolean acceptExpireCache) {
        return fetchTwo(key, true, null, null, currentLoader, acceptExpireCache);
    }

    @Override
    public AdLoader takeLoader(String key) {
        return fetchDefault(key);
    }

    @Override
    public void removeLoader(String key, AdLoader loader) {
        removeLoader2(key, loader);
    }

    @Override
    public AdLoader getLoader(String poolKey, String sessionId, int mode) {
        return findBySessionId(poolKey, sessionId, mode);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String key) {
        return getSet(key);
    }

    @Override
    public void addLoader2(String key, AdLoader loader) {
        // Routed through putLoader rather than the base add so loaders arriving through the shared
        // interface get the same high-ecpm mark as direct puts.
        putLoader(key, loader);
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllCaches() {
        return getAllSets();
    }
}
