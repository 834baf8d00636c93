/*
 * A scene-keyed cache pool that prepends a fixed decoded prefix to every key before passing it to
 * the inherited AdCachePool storage, so callers pass the bare scene id. Every method must apply
 * the same prefix, or lookups miss entries stored by other methods. Loaders added through
 * cacheLoader or addLoader2 are marked as ad-code share pool cache first, which makes
 * CacheEntry.compareTo order them by eCPM. peekLoader and takeLoader reach the same lookup with a
 * false or true flag, while getLoaderOrCreate and getLoaders pass true to the multi-argument fetch
 * methods.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存池操作，key 加了一层前缀
 */
public final class PrefixedAdCache extends AdCachePool implements IAdCacheLoader {
    public PrefixedAdCache() {
        logTag = logTag + StringDecoder.decode("");
    }

    @Override
    public AdLoader getLoader(String poolKey, String sessionId, int mode) {
        return this.findBySessionId(StringDecoder.decode("") + poolKey, sessionId, mode);
    }

    @Override
    public boolean containsLoader(String adSceneId) {
        return this.hasCache(StringDecoder.decode("") + adSceneId);
    }

    @Override
    public AdLoader peekLoader(String adSceneId, @Nullable String accountId, @Nullable String groupId) {
        return this.fetchBySceneAndPos(StringDecoder.decode("") + adSceneId, false, accountId, groupId);
    }

    public void cacheLoader(String adSceneId, AdLoader loader) {
        // The mark must be set before insertion. A skip-list set places an entry by compareTo when
        // it is added, so marking it afterwards would leave its position out of step with the eCPM
        // ordering.
        loader.setAdCodeSharePoolCache();
        this.addLoader(StringDecoder.decode("") + adSceneId, loader);
    }

    @Override
    public AdLoader getLoaderOrCreate(String mappedSession, @Nullable String accountId, @Nullable String groupId, @Nullable AdLoader currentLoader, boolean acceptExpireCache) {
        return this.fetchLoader(StringDecoder.decode("") + mappedSession, true, accountId, groupId, currentLoader, acceptExpireCache);
    }

    @Override
    public void removeLoader(String adSceneId, AdLoader loader) {
        this.removeLoader2(StringDecoder.decode("") + adSceneId, loader);
    }

    @Override
    public AdLoader takeLoader(String adSceneId, @Nullable String accountId, @Nullable String groupId) {
        return this.fetchBySceneAndPos(StringDecoder.decode("") + adSceneId, true, accountId, groupId);
    }

    @Override
    public String describeKey(String key) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        String poolKey = StringDecoder.decode("") + key;
        // Reads the inherited poolMap directly, so the key is prefixed here by hand. If no set
        // exists, only the leading text is returned.
        ConcurrentSkipListSet<CacheEntry> entries = poolMap.get(poolKey);
        if (entries != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(poolKey);
            sb.append(StringDecoder.decode(""));
            // Iterates in compareTo order, so position ids are listed best first.
            for (CacheEntry entry : entries) {
                sb.append(entry.loader.getPositionId());
                sb.append(StringDecoder.decode(""));
            }
        }
        return sb.toString();
    }

    @Override
    public void addLoader2(String key, AdLoader loader) {
        // Routes the generic add through cacheLoader so the share-pool mark is always applied.
        this.cacheLoader(key, loader);
    }

    @Override
    public boolean containsWorker(String workKey, String sceneAdId) {
        // A null scene id returns false without touching the pool.
        if (sceneAdId == null) {
            return false;
        }
        String key = StringDecoder.decode("") + sceneAdId;
        if (this.poolMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> typeCaches = this.poolMap.get(key);
            Set<CacheEntry> candidates = typeCaches;
            // Runs on the live set before it is logged and searched.
            evictExpired(typeCaches);
            if(AdCore.isLogEnabled()) {
                LogUtils.logi(this.logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + typeCaches.toString());
            }
            // When zero priority is ignored, a separate HashSet without priority-0 entries is
            // searched, and the pool set itself stays unchanged. With entries at priorities 0 and
            // 2, only the priority-2 entry's worker is checked.
            if (AdLoaderConfig.getInstance().isIgnoreZeroPriority()) {
                candidates = new HashSet<>();
                for (CacheEntry entry : typeCaches) {
                    if (entry.loader.getPriorityS() == 0) {
                        continue;
                    }
                    candidates.add(entry);
                }
            }
            for (CacheEntry typeCache : candidates) {
                AdWorker worker = typeCache.loader.getTargetWorker();
                // Matching is by worker key string equality. Loaders with no target worker are
                // skipped.
                if (worker != null && worker.getWorkerKey().equals(workKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry>> getAllCaches() {
        return this.getAllSets();
    }

    @Override
    public AdLoader[] getLoaders(String cacheKey, @Nullable String accountId, @Nullable String groupId, @Nullable AdLoader currentLoader, boolean acceptExpireCache) {
        return this.fetchTwo(StringDecoder.decode("") + cacheKey, true, accountId, groupId, currentLoader, acceptExpireCache);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String key) {
        return super.getSet(StringDecoder.decode("") + key);
    }
}
