/*
 * Operations every cache pool shares so callers can handle pools alike without knowing their
 * concrete type.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 各缓存池共有的操作：按会话查找、取某个 key 的缓存集合、移入另一个池、说明与全部缓存
 */
public interface ICacheOperate {

    /** 池 key 下会话 id 相同、模式匹配的第一个有效广告 */
    AdLoader getLoader(String poolKey, String sessionId, int mode);

    Set<CacheEntry> getCacheSet(String key);

    /** 把另一个池中 key 下的缓存（筛选后）移入本池 */
    default void filterAndSharePool(String key, ICacheOperate operate) {
    }

    void addLoader2(String key, AdLoader loader);

    String describeKey(String key);

    Collection<? extends SortedSet<CacheEntry>> getAllCaches();
}
