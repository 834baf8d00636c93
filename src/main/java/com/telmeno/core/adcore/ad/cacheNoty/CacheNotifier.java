/*
 * Picks one eligible cached ad per position type from two ad cache pools and hands the resulting
 * map to a listener. A chain of three filters checks cache age, a configured minimum eCPM per
 * position type and whether the ad has a transfer show. Each pool source takes the first accepted
 * entry of every sorted cache set. The merging source then keeps, per position type, the entry
 * with the highest eCPM, breaks ties by cache time or by the used flag, and, when elimination is
 * on, drops keys whose kept entry is marked used. Frequency configuration is read again on every
 * filter call, so changes take effect on the next report.
 */
package com.telmeno.core.adcore.ad.cacheNoty;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.ad.loader.cache.CacheEntry;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

class CacheNotifier {
    private static final String LOG_TAG = StringDecoder.decode("");
    private final CacheListener listener;
    private final CacheSource source;
    /**
     * Outermost link of the chain. Calling accept on it runs the age check first, then the eCPM
     * check, then the transfer-show check. A rejection by an inner link skips the outer ones.
     */
    private final Filter filter;

    public CacheNotifier(CacheListener listener) {
        this.listener = listener;
        // The filter built first sits innermost and is tested first, because every link asks its
        // next link before applying its own test.
        Filter filter = new CacheAgeFilter(null);
        filter = new EcpmThresholdFilter(filter);
        filter = new TransferShowFilter(filter);
        this.filter = filter;
        // Source order matters to the merge. The named-factory pool is loaded before the
        // ad-factory pool, so on an eCPM tie with elimination on, the entry from the first source
        // is the one kept.
        CacheSource[] sources = new CacheSource[2];
        sources[0] = new SecondaryPoolSource();
        sources[1] = new PrimaryPoolSource();
        this.source = new MergingCacheSource(sources);
    }

    /**
     * Debug dump of the final map. For each key that has a loader, it logs a pool category chosen
     * from the loader's share-pool and high-eCPM flags, plus the key, scene ad id, position id and
     * eCPM. An empty map produces a single log line instead.
     */
    private static void logCacheEntries(HashMap<Integer, CacheEntry> hashMap) {
        if (hashMap.size() > 0) {
            for (Integer num : hashMap.keySet()) {
                AdLoader adLoader;
                CacheEntry cacheEntry = hashMap.get(num);
                if (cacheEntry != null) {
                    adLoader = cacheEntry.loader;
                } else {
                    adLoader = null;
                }
                if (adLoader != null) {
                    String obj = adLoader.isAdCodeSharePoolCache()
                            ? StringDecoder.decode("")
                            : adLoader.isHighEcpmPoolCache() ? StringDecoder.decode("")
                            : StringDecoder.decode("");
                    LogUtils.logd(LOG_TAG, StringDecoder.decode("") + obj + StringDecoder.decode("") + num + StringDecoder.decode("") + adLoader.getSceneAdId() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm());
                }
            }
            return;
        }
        LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
    }

    /**
     * Marked for worker threads; it walks every cache set of both pools and runs the filter chain
     * on each one until a set yields a candidate.
     */
    @WorkerThread
    void reportCachedAds() {
        // Elimination is always requested here, so keys whose chosen entry is marked used are
        // absent from the result.
        HashMap<Integer, CacheEntry> cachedEntries = source.load(filter, true);
        if (listener != null) {
            // The listener always receives a non-null map, which is empty when nothing qualified.
            if (cachedEntries == null) {
                cachedEntries = new HashMap<>();
            }
            listener.logCacheEntries(cachedEntries);
        }
    }

    /**
     * One link of a filter chain; a concrete link returns true only if it and every link behind it
     * accept the entry.
     */
    private interface Filter {
        boolean accept(CacheEntry cacheEntry);
    }

    /**
     * Holds the next link, which is null at the end of the chain, and a helper that returns the
     * frequency config or null when no global config is available.
     */
    private static abstract class BaseFilter implements Filter {
        protected Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        protected GlobalConfigBean.AdFrequencyConfig getFrequencyConfig() {
            return CacheConfigManager.getGlobalConfig() != null
                    ? CacheConfigManager.getGlobalConfig().adFrequencyConfig
                    : null;
        }
    }

    private static final class CacheAgeFilter extends BaseFilter {
        public CacheAgeFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheEntry cacheEntry) {
            // A null next counts as acceptance, so this link can serve as the end of the chain.
            boolean result = next == null || next.accept(cacheEntry);
            if (result) {
                // Ten minutes applies when no frequency config is available.
                int expireMinutes = 10;
                if (getFrequencyConfig() != null) {
                    expireMinutes = getFrequencyConfig().cacheExpireMinutes;
                }
                long cacheTime = cacheEntry.getCacheTime();
                // Age is measured with elapsedRealtime, so the subtraction is only meaningful if
                // getCacheTime is on that same clock.
                long age = SystemClock.elapsedRealtime() - cacheTime;
                int positionUiType = cacheEntry.loader.getPositionType();
                String positionId = cacheEntry.loader.getPositionId();
                // An expired flag rejects the entry regardless of its age.
                if(cacheEntry.isExpired()) {
                    LogUtils.logd(LOG_TAG, StringDecoder.decode("") + positionUiType + StringDecoder.decode("") + positionId + StringDecoder.decode("") + age / 1000 + StringDecoder.decode(""));
                    result = false;
                } else {
                  // The 60000L literal makes the product a long, so a large minute count cannot
                  // overflow int. Example: with 10 minutes the bound is 600000 ms, so an entry
                  // aged 540000 ms (9 minutes) is rejected and one aged 720000 ms (12 minutes) is
                  // accepted.
                  result = age >= expireMinutes * 60000L;
                  LogUtils.logd(LOG_TAG, StringDecoder.decode("") + positionUiType + StringDecoder.decode("") + positionId + StringDecoder.decode("") + age / 1000 + StringDecoder.decode("") + expireMinutes + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "") );
                }
            }
            return result;
        }

    }

    /**
     * Rejects entries whose loader reports a transfer show; only entries already accepted by the
     * inner links reach this check.
     */
    private static final class TransferShowFilter extends BaseFilter {

        public TransferShowFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheEntry cacheEntry) {
            boolean result = next == null || next.accept(cacheEntry);
            if (result) {
                result = !cacheEntry.loader.isHasTransferShow();
                LogUtils.logd(LOG_TAG, StringDecoder.decode("") + cacheEntry.loader.getPositionType() + StringDecoder.decode("") + cacheEntry.loader.getPositionId() + StringDecoder.decode("") + cacheEntry.loader.isHasTransferShow() + StringDecoder.decode("") + StringDecoder.decode(result ? "" : "") );
            }
            return result;
        }
    }

    /**
     * Requires a configured minimum eCPM for the entry's position type; position types without a
     * threshold are rejected.
     */
    private static final class EcpmThresholdFilter extends BaseFilter {

        public EcpmThresholdFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheEntry cacheEntry) {
            boolean result = next == null || next.accept(cacheEntry);
            if (result) {
                AdLoader adLoader = cacheEntry.loader;
                int positionUiType = adLoader.getPositionType();
                double ecpm = adLoader.getEcpm();
                List<GlobalConfigBean.EcpmThreshold> ecpmThresholdList = null;
                if (getFrequencyConfig() != null) {
                    ecpmThresholdList = getFrequencyConfig().ecpmThresholds;
                }
                boolean found = false;
                if (ecpmThresholdList != null) {
                    for (GlobalConfigBean.EcpmThreshold cfg : ecpmThresholdList) {
                        // Only the first threshold whose position type matches is used; later
                        // duplicates for the same type are ignored.
                        if (positionUiType == cfg.positionType) {
                            found = true;
                            // Example: with minEcpm 5.0 for that type, an eCPM of 5.0 passes and
                            // 4.9 fails.
                            result = ecpm >= cfg.minEcpm;
                            LogUtils.logd(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(positionUiType).append(StringDecoder.decode("")).append(adLoader.getPositionId()).append(StringDecoder.decode("")).append(ecpm).append(StringDecoder.decode("")).append(cfg.minEcpm).append(StringDecoder.decode("")).append(StringDecoder.decode(result ? "" : ""))
                            .toString());
                            break;
                        }
                    }
                }
                // Covers a missing config, a missing threshold list and a list without this
                // position type; all three reject the entry.
                if (!found) {
                    result = false;
                    LogUtils.logd(LOG_TAG, StringDecoder.decode("") + positionUiType + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + ecpm + StringDecoder.decode("") );
                }
            }
            return result;
        }
    }

    /**
     * Returns candidates keyed by position type. The eliminate flag lets used entries claim a key
     * over unused ones, so that the merge can remove those keys later.
     */
    private interface CacheSource {
        HashMap<Integer, CacheEntry> load(Filter filter, boolean eliminate);
    }

    /**
     * Scans every cache set of the ad-factory pool; SecondaryPoolSource applies the same logic to
     * the named-factory pool.
     */
    private static final class PrimaryPoolSource implements CacheSource {

        @Override
        public HashMap<Integer, CacheEntry> load(Filter filter, boolean eliminate) {
            Collection<? extends SortedSet<CacheEntry>> sortedSets = AdCachePool.getAdFactory().getAllCaches();
            HashMap<Integer, CacheEntry> eliminateFlags;
            // An empty pool is logged, but an empty map is still returned, never null.
            if (sortedSets.size() == 0) {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            }

            eliminateFlags = new HashMap<>();

            for (SortedSet<CacheEntry> cacheEntries : sortedSets) {
                // Entries are visited in the set's sort order, so the first one the filter accepts
                // is the only candidate taken from that set.
                for (CacheEntry cache : cacheEntries) {
                    if (filter.accept(cache)) {
                        AdLoader adLoader = cache.loader;
                        // The key is the loader's position type, so sets with the same position
                        // type compete for one slot.
                        int positionId = adLoader.getPositionType();
                        // A used entry overwrites any earlier candidate for its key, so the key
                        // stays marked for removal. An unused entry only fills an empty key.
                        // Example: an unused X and a used Y, both of type 2, leave Y under key 2
                        // in either order.
                        if (eliminate && cache.isUsed()) {
                            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode(""));
                            eliminateFlags.put(positionId, cache);
                        } else {
                            CacheEntry old = eliminateFlags.get(positionId);
                            if (old == null) {
                                LogUtils.logd(LOG_TAG, StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm());
                                eliminateFlags.put(positionId, cache);
                            }
                        }
                        // The break leaves the inner loop after the first accepted entry, whether
                        // or not that entry was stored.
                        break;
                    }
                }
            }
            // Logging only; the map is returned unchanged.
            int size = eliminateFlags.size();
            if (size > 0) {
                for (Integer key : eliminateFlags.keySet()) {
                    CacheEntry cache = eliminateFlags.get(key);
                    AdLoader adLoader = cache != null ? cache.loader : null;
                    if (adLoader != null) {
                        LogUtils.logd(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(adLoader.getPositionId()).append(StringDecoder.decode("")).append(adLoader.getEcpm()).toString());
                    }
                }
            } else {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            }

            return eliminateFlags;
        }
    }

    /**
     * Same selection as PrimaryPoolSource, applied to the caches of the named-factory pool.
     */
    private static final class SecondaryPoolSource implements CacheSource {

        @Override
        public HashMap<Integer, CacheEntry> load(Filter filter, boolean eliminate) {
            Collection<? extends SortedSet<CacheEntry>> sortedSets = AdCachePool.getNamedFactory().getAllCaches();
            HashMap<Integer, CacheEntry> eliminateFlags;
            if (sortedSets.size() == 0) {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            }

            eliminateFlags = new HashMap<>();

            for (SortedSet<CacheEntry> cacheEntries : sortedSets) {
                for (CacheEntry cache : cacheEntries) {
                    if (filter.accept(cache)) {
                        AdLoader adLoader = cache.loader;
                        int positionId = adLoader.getPositionType();
                        if (eliminate && cache.isUsed()) {
                            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode(""));
                            eliminateFlags.put(positionId, cache);
                        } else {
                            CacheEntry old = eliminateFlags.get(positionId);
                            if (old == null) {
                                LogUtils.logd(LOG_TAG, StringDecoder.decode("") + adLoader.getPositionType() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm());
                                eliminateFlags.put(positionId, cache);
                            }
                        }
                        break;
                    }
                }
            }
            int size = eliminateFlags.size();
            if (size > 0) {
                for (Integer key : eliminateFlags.keySet()) {
                    CacheEntry cache = eliminateFlags.get(key);
                    AdLoader adLoader = cache != null ? cache.loader : null;
                    if (adLoader != null) {
                        LogUtils.logd(LOG_TAG, new StringBuilder().append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(adLoader.getPositionId()).append(StringDecoder.decode("")).append(adLoader.getEcpm()).toString());
                    }
                }
            } else {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            }

            return eliminateFlags;
        }
    }

    /**
     * Combines the sources' maps into one. Per key it keeps the best candidate and, when
     * elimination is on, discards keys whose kept entry is used.
     */
    private static final class MergingCacheSource implements CacheSource {

        private final List<CacheSource> sources;

        private MergingCacheSource(CacheSource... sources) {
            // Arrays.asList keeps the constructor's order, which fixes the order in which sources
            // are loaded and merged.
            this.sources = Arrays.asList(sources);
        }

        /**
         * Decides whether value replaces the entry already stored under key; a new key is stored
         * directly.
         */
        private void putBestEntry(HashMap<Integer, CacheEntry> map, Integer key, CacheEntry value,
                                  boolean eliminate) {
            if (!map.containsKey(key)) {
                map.put(key, value);
            } else {
                CacheEntry old = map.get(key);
                // A stored entry without a loader counts as eCPM 0.0, so any candidate with a
                // positive eCPM replaces it.
                double ecpm = 0.0;
                if (old != null) {
                    AdLoader cache = old.loader;
                    if (cache != null) {
                        ecpm = cache.getEcpm();
                    }
                }
                // Higher eCPM wins outright, and a lower one leaves the stored entry in place.
                // Example: with 3.0 stored, a candidate at 5.0 replaces it; with 5.0 stored, a
                // candidate at 3.0 is dropped.
                int result = Double.compare(value.loader.getEcpm(), ecpm);
                if (result > 0) {
                    map.put(key, value);
                } else if (result == 0){
                    if (!eliminate) {
                        if (old.getCacheTime() < value.getCacheTime()) {
                            map.put(key, value);
                        }
                    } else {
                        // The flag is set on the stored entry object itself, not on a separate
                        // copy held by the map.
                        if (old.isUsed() || value.isUsed()) {
                            old.setUsed(true);
                        }
                    }
                }
            }
        }

        /**
         * Removes every key whose entry is marked used and logs each removal.
         */
        private void removeMarkedEntries(HashMap<Integer, CacheEntry> validEntries) {
            if (validEntries != null && validEntries.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entry set would throw ConcurrentModificationException.
                List<Integer> eliminateFlags = new ArrayList<>();
                for (Map.Entry<Integer, CacheEntry> entry: validEntries.entrySet()) {
                    CacheEntry cacheEntry = entry.getValue();
                    if (cacheEntry.isUsed()) {
                        eliminateFlags.add(entry.getKey());
                    }
                }

                if (eliminateFlags.size() > 0) {
                    for (Integer key: eliminateFlags) {
                        CacheEntry entry = validEntries.remove(key);
                        if (entry != null) {
                            AdLoader adLoader = entry.loader;
                            String badge = adLoader.isAdCodeSharePoolCache() ? StringDecoder.decode("")
                                    : adLoader.isHighEcpmPoolCache() ? StringDecoder.decode("") : StringDecoder.decode("");
                            LogUtils.logd(StringDecoder.decode(""),
                                    StringDecoder.decode("") + badge + StringDecoder.decode("") + key + StringDecoder.decode("") + adLoader.getSceneAdId() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode(""));
                        }
                    }
                }
            }
        }

        /**
         * Loads each source with the same filter and flag and merges the results in order. It then
         * prunes used entries when elimination is on, logs the map and returns it. The result is
         * always a new, non-null map.
         */
        @Override
        public HashMap<Integer, CacheEntry> load(Filter filter, boolean eliminate) {
            HashMap<Integer, CacheEntry> map = new HashMap<>();
            for (CacheSource source: sources) {
                HashMap<Integer, CacheEntry> subMap = source.load(filter, eliminate);
                // A null map from a source is skipped.
                if (subMap != null) {
                    for (Map.Entry<Integer, CacheEntry> entry: subMap.entrySet()) {
                        putBestEntry(map, entry.getKey(), entry.getValue(), eliminate);
                    }
                }
            }
            if (eliminate) {
                removeMarkedEntries(map);
            }
            logCacheEntries(map);
            return map;
        }
    }
}
