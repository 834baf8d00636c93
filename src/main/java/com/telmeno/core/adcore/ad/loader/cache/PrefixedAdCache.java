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
    public AdLoader getLoader(String s, String s2, int i) {
        return this.findBySessionId(StringDecoder.decode("") + s, s2, i);
    }

    @Override
    public boolean containsLoader(String s) {
        return this.hasCache(StringDecoder.decode("") + s);
    }

    @Override
    public AdLoader peekLoader(String s, @Nullable String s2, @Nullable String s3) {
        return this.fetchBySceneAndPos(StringDecoder.decode("") + s, false, s2, s3);
    }

    public void cacheLoader(String s, AdLoader adLoader) {
        adLoader.setAdCodeSharePoolCache();
        this.addLoader(StringDecoder.decode("") + s, adLoader);
    }

    @Override
    public AdLoader getLoaderOrCreate(String s, @Nullable String s2, @Nullable String s3, @Nullable AdLoader adLoader, boolean z) {
        return this.fetchLoader(StringDecoder.decode("") + s, true, s2, s3, adLoader, z);
    }

    @Override
    public void removeLoader(String s, AdLoader adLoader) {
        this.removeLoader2(StringDecoder.decode("") + s, adLoader);
    }

    @Override
    public AdLoader takeLoader(String s, @Nullable String s2, @Nullable String s3) {
        return this.fetchBySceneAndPos(StringDecoder.decode("") + s, true, s2, s3);
    }

    @Override
    public String describeKey(String s) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        String str = StringDecoder.decode("") + s;
        ConcurrentSkipListSet<CacheEntry> concurrentSkipListSet = poolMap.get(str);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(str);
            sb.append(StringDecoder.decode(""));
            for (CacheEntry entry : concurrentSkipListSet) {
                sb.append(entry.loader.getPositionId());
                sb.append(StringDecoder.decode(""));
            }
        }
        return sb.toString();
    }

    @Override
    public void addLoader2(String s, AdLoader adLoader) {
        this.cacheLoader(s, adLoader);
    }

    @Override
    public boolean containsWorker(String workKey, String sceneAdId) {
        if (sceneAdId == null) {
            return false;
        }
        String key = StringDecoder.decode("") + sceneAdId;
        if (this.poolMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> typeCaches = this.poolMap.get(key);
            Set<CacheEntry> candidates = typeCaches;
            evictExpired(typeCaches);
            if(AdCore.isLogEnabled()) {
                LogUtils.logi(this.logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + typeCaches.toString());
            }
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
    public AdLoader[] getLoaders(String s, @Nullable String s2, @Nullable String s3, @Nullable AdLoader adLoader, boolean z) {
        return this.fetchTwo(StringDecoder.decode("") + s, true, s2, s3, adLoader, z);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String s) {
        return super.getSet(StringDecoder.decode("") + s);
    }
}
