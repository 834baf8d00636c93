/*
 * Package-private, so only types in this package can implement it; the map is keyed by ad position
 * type.
 */
package com.telmeno.core.adcore.ad.cacheNoty;

import com.telmeno.core.adcore.ad.loader.cache.CacheEntry;

import java.util.HashMap;

/**
 * Receives the cached ads that pass the cache notifier's rules: the best entry per ad position type.
 */
interface CacheListener {
    void logCacheEntries(HashMap<Integer, CacheEntry> entries);
}
