/*
 * A cache pool keyed by the raw scene position id that implements ILoaderCache by handing keys to
 * AdCachePool unchanged. filterAndSharePool reads another pool's set for a key. It hands each
 * loader that allows sharing and meets the configured eCPM threshold to the pool from
 * AdCachePool.getAdFactory() under its position type, removes those from the source set, then
 * calls putAllEntries with the remainder and the moved entries. pollLoader and getLoaderOrCreate
 * share one path through fetchWithLoader, while takeLoader uses fetchDefault.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashSet;
import java.util.Set;

/**
 * 缓存池操作，key 不加前缀
 */
public final class ShareCache extends AdCachePool implements ILoaderCache {
    public ShareCache() {
        logTag = logTag + StringDecoder.decode("");
    }

    @Override
    public AdLoader getLoader(String poolKey, String sessionId, int mode) {
        return findBySessionId(poolKey, sessionId, mode);
    }

    @Override
    public void filterAndSharePool(String key, ICacheOperate operate) {
        Set<CacheEntry> set = operate.getCacheSet(key);
        // A null or empty set returns before putAllEntries, so nothing is moved or merged for this
        // key.
        if (set == null || set.isEmpty()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
            return;
        }
        Set<CacheEntry> movedEntries = new HashSet<>();
        // When sharing is disabled or no threshold is configured, nothing moves, and putAllEntries
        // still receives the whole set with an empty moved set.
        if (AdLoaderConfig.isSharePoolEnabled()) {
            Double ecpm = AdLoaderConfig.getSharePoolEcpmThreshold();
            if (ecpm == null) {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            } else {
                LogUtils.logd(logTag, StringDecoder.decode("") + ecpm);
                // ecpm 达到阈值且允许放入共享池的广告移到共享池
                for (CacheEntry entry : set) {
                    AdLoader loader = entry.loader;
                    int posType = loader.getPositionType();
                    // The threshold is inclusive: eCPM 10.0 against a threshold of 10.0 moves. A
                    // sharable loader below the threshold stays in the set without a log line.
                    if (loader.isEnablePutSharePool() && loader.getEcpm() >= ecpm) {
                        LogUtils.logd(logTag, loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + ecpm);
                        // Re-keyed by position type, so a loader of type 3 goes under "3" rather
                        // than the key it was read from.
                        AdCachePool.getAdFactory().addLoader2(String.valueOf(posType), entry.loader);
                        movedEntries.add(entry);
                    }
                    else if (!loader.isEnablePutSharePool()) {
                        LogUtils.logd(logTag, StringDecoder.decode("") + loader.getSceneAdId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
                    }
                }
                if (!movedEntries.isEmpty()) {
                    // removeAll returns false when it changed nothing, and in that case each moved
                    // entry is removed individually.
                    boolean remove = set.removeAll(movedEntries);
                    if (!remove) {
                        for (CacheEntry entry : movedEntries) {
                            set.remove(entry);
                        }
                    }
                }
                LogUtils.logd(logTag, StringDecoder.decode("") + set.size() + StringDecoder.decode(""));
            }
        }
        else {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }
        // Reached on every path past the empty check, including when sharing is disabled or no
        // threshold is set.
        putAllEntries(key, set, movedEntries);
    }

    @Override
    public boolean hasLoader(String scenePosId) {
        return hasCache(scenePosId);
    }

    @Override
    public AdLoader pollLoader(String scenePosId) {
        // Polling passes no current loader and refuses expired entries.
        return getLoaderOrCreate(scenePosId, null, false);
    }

    @Override
    public void putLoader(String scenePosId, AdLoader loader) {
        addLoader(scenePosId, loader);
    }

    @Override
    public AdLoader getLoaderOrCreate(String scenePosId, @Nullable AdLoader currentLoader, boolean acceptExpireCache) {
        return fetchWithLoader(scenePosId, true, currentLoader, acceptExpireCache);
    }

    @Override
    public void removeLoader(String scenePosId, AdLoader loader) {
        removeLoader2(scenePosId, loader);
    }

    @Override
    public AdLoader takeLoader(String scenePosId) {
        return fetchDefault(scenePosId);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String key) {
        return super.getSet(key);
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader currentLoader, boolean showExpire) {
        // Passes null account and group ids, so no filter narrows the choice.
        return this.fetchTwo(key, true, null, null, currentLoader, showExpire);
    }

    @Override
    public void addLoader2(String key, AdLoader loader) {
        // Unlike PrefixedAdCache, this adds under the raw key and does not set the share-pool
        // mark.
        this.putLoader(key, loader);
    }

    /**
     * An explicit tag goes to the superclass, and the suffix appended by the no-argument
     * constructor is skipped.
     */
    public ShareCache(String logTag) {
        super(logTag);
    }
}
