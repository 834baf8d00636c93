/*
 * Keeps cached ad loaders in one ConcurrentSkipListSet per pool key, held in a shared concurrent
 * map. Loaders go in through addLoader or putAllEntries, and come out through the fetch variants,
 * which all funnel into fetchLoader (or pollPooled when priority mode is on in AdLoaderConfig).
 * Every fetch and hasCache call first runs evictExpired, which drops expired and already-shown
 * entries, reports the removal and, in priority mode, reports a bidding loss for priority-0
 * entries. Selection walks a set in its natural CacheEntry order and lets pickBestEntry break ties
 * of equal eCPM by scene id, then ad position id, then older cache time. Frequency filtering
 * through AdFrequencyController and CacheStatistics can skip candidates.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.BiddingReporter;
import com.telmeno.core.adcore.ad.loader.AdFrequencyController;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.CacheStatistics;

/**
 * Ad cache pool.
 *
 * Keeps cached ad loaders in sorted sets per pool key. It provides:
 * - insertion, eviction (by expiry / already-shown), frequency filtering
 * - best-entry selection (scene id / ad position id matching among equal eCPM)
 * - bidding loss reporting for evicted entries
 * - statistics and debug logs of the pool contents.
 */
public abstract class AdCachePool {

    /**
     * Pool key to its sorted set of entries. Sets are created lazily on first insert and may be
     * replaced wholesale by removeEntryFromSet, so a set reference held outside this map can go
     * stale.
     */
    protected final Map<String, ConcurrentSkipListSet<CacheEntry>> poolMap = new ConcurrentHashMap<>();
    /**
     * Prefix for every log line written by this pool; the second constructor appends a separator
     * and a subclass tag to it.
     */
    protected String logTag = StringDecoder.decode("");

    protected AdCachePool() {
    }

    /**
     * Builds the tag from the default prefix, a separator and the given tag, so subclasses log
     * under a distinguishable name.
     */
    protected AdCachePool(String logTag) {
        this.logTag = this.logTag + StringDecoder.decode("") + logTag;
    }

    // ---------------------------------------------------------------------
    // Factories
    // ---------------------------------------------------------------------

    public static ILoaderCache keyOf(String key) {
        // Each call returns a fresh ShareCache bound to the given key; unlike getKeyFactory it is
        // not shared.
        return new ShareCache(key);
    }

    public static NamedKey namedKey(String devCode) {
        // The device code is prefixed before being handed to NamedKeyImpl, so keys made here
        // differ from the raw code.
        return new NamedKeyImpl(StringDecoder.decode("") + devCode);
    }

    /**
     * Holder class: its static fields are initialised only when one of the three getters below
     * first touches it, and the JVM's class-initialisation lock makes that creation happen once,
     * even across threads.
     */
    private static class Factories {
        private static final NamedKey namedFactory = new NamedKeyImpl();
        private static final ILoaderCache keyFactory = new ShareCache();
        private static final IAdCacheLoader adFactory = new PrefixedAdCache();
    }

    /**
     * Returns the single shared instance; callers must not expect per-call state.
     */
    public static NamedKey getNamedFactory() {
        return Factories.namedFactory;
    }

    public static ILoaderCache getKeyFactory() {
        return Factories.keyFactory;
    }

    public static IAdCacheLoader getAdFactory() {
        return Factories.adFactory;
    }

    // ---------------------------------------------------------------------
    // Pool API
    // ---------------------------------------------------------------------

    /**
     * Evicts expired and already-shown entries and returns true if any entry is available.
     */
    protected boolean hasCache(String placementId) {
        // A null key never has cache; this guard also keeps the map lookup below from receiving
        // null, which ConcurrentHashMap rejects.
        if (placementId == null) {
            return false;
        }
        // In priority mode only entries with getPriorityS() above zero count, so a set holding
        // only priority-0 entries reports no cache here.
        if (AdLoaderConfig.getInstance().isPriorityEnabled()) {
            return hasPriorityCache(placementId);
        }
        ConcurrentSkipListSet<CacheEntry> set = poolMap.get(placementId);
        if (set != null) {
            // Eviction runs before the emptiness check, so a set holding only expired or shown
            // entries is emptied and yields false.
            evictExpired(set);
            return !set.isEmpty();
        }
        return false;
    }

    /**
     * Removes the entry of the given loader from the pool key's set.
     */
    protected void removeLoader2(String poolKey, AdLoader loader) {
        // Logged before the null check, so a null key still produces this log line.
        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey);
        if (poolKey == null) {
            return;
        }
        if (!poolMap.containsKey(poolKey)) {
            return;
        }
        // The containsKey check above and this get are two separate reads of the concurrent map.
        ConcurrentSkipListSet<CacheEntry> set = poolMap.get(poolKey);
        if (set.isEmpty()) {
            return;
        }
        // Removal depends on CacheEntry's equality and ordering for a freshly created wrapper, so
        // it finds the stored entry only if that wrapper compares equal to it.
        CacheEntry entry = CacheEntry.create(loader);
        boolean removed = set.remove(entry);
        LogUtils.logi(logTag, StringDecoder.decode("") + removed);
        if (removed) {
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getCacheKey()) + StringDecoder.decode(""));
        } else {
            // Fallback when the wrapper did not match: finds the entry by loader identity and
            // rebuilds the whole set.
            removeEntryFromSet(poolKey, set, entry);
        }
        if (AdCore.isDebugMode()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + set.toString());
        }
    }

    /**
     * Adds a loader to the pool.
     */
    protected void addLoader(String poolKey, final AdLoader loader) {
        // Null loaders, loaders that report no cache support and loaders already transferred to a
        // show are all silently dropped.
        if (loader == null) {
            return;
        }
        if (!loader.isSupportCache()) {
            if (AdCore.isDebugMode()) {
                LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
            }
            return;
        }
        if (loader.isHasTransferShow()) {
            if (AdCore.isDebugMode()) {
                LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + (loader.getTargetWorker() != null ? loader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
            }
            return;
        }

        // The flags below are set on the incoming loader before toCache is called, so the cached
        // loader is derived from an already-flagged one.
        AdWorker adWorker = loader.getTargetWorker();
        if (adWorker != null) {
            // The two V-ad request kinds take precedence, so a worker that is both a V-ad request
            // and a high-eCPM pool cache only gets the position-id flag.
            if (adWorker.isVAdPosIdRequest() || adWorker.isVAdRequest()) {
                // set flag for request position id
                loader.setVADPosIdRequest();
            } else if (adWorker.isHighEcpmPoolCache()) {
                loader.setHighEcpmPoolCache();
            }
        }

        // The pool stores the loader returned by toCache, not the argument itself.
        AdLoader cacheLoader = loader.toCache();
        ConcurrentSkipListSet<CacheEntry> set;
        // If the key is present but mapped to null, a new set is built here but only stored by the
        // put further down, which is why that put follows the add.
        if (poolMap.containsKey(poolKey)) {
            set = poolMap.get(poolKey);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            poolMap.put(poolKey, set);
        }
        CacheEntry cacheContainer = CacheEntry.create(cacheLoader);
        // Adding an entry that compares equal to an existing one leaves the set unchanged, as with
        // any Set.
        set.add(cacheContainer);

        // Impression orders are renumbered across the whole set after every insert, starting at 1
        // when the worker offsets impression order and a succeeded loader exists, otherwise at 0.
        // With three entries and the offset, they get 1, 2, 3.
        if (adWorker != null && adWorker.isOffsetImpressionOrder() && loader.getSucceedLoader() != null) {
            setImpressionOrders(set, 1);
        } else {
            setImpressionOrders(set, 0);
        }

        if (AdCore.isDebugMode()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + cacheLoader.getPositionId()
                    + StringDecoder.decode("") + (cacheLoader.getTargetWorker() != null ? cacheLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
        }
        // Stores the set even when it already came from the map, which covers the null-mapped case
        // above.
        poolMap.put(poolKey, set);

        if (AdCore.isDebugMode()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + set.toString());
        }
    }

    /**
     * Fetches a single AdLoader for the pool key.
     */
    protected AdLoader fetch(String poolKey, boolean isTest) {
        // No scene or position preference, no peer loader and no frequency filter, so the first
        // valid entry wins unless it ties on eCPM with others.
        return fetchLoader(poolKey, isTest, null, null, null, false);
    }

    /**
     * Variant of fetch that takes a peer loader for frequency comparisons.
     */
    protected AdLoader fetchWithLoader(String poolKey, boolean isTest, @Nullable AdLoader anchorLoader, boolean isSession) {
        // isSession turns on the frequency filter; a filtered anchor loader is skipped quietly and
        // reported only once another loader is returned instead.
        return fetchLoader(poolKey, isTest, null, null, anchorLoader, isSession);
    }

    /**
     * Fetches a pooled loader, preferring one whose scene/place matches [sceneAdId]/[adPlacementId].
     */
    protected AdLoader fetchBySceneAndPos(String poolKey, boolean isTest, @Nullable String sceneAdId, @Nullable String adPlacementId) {
        // Scene and position only affect which of several equal-eCPM entries is returned, never
        // the eCPM level chosen.
        return fetchLoader(poolKey, isTest, sceneAdId, adPlacementId, null, false);
    }

    /**
     * Fetches up to two distinct entries.
     */
    protected AdLoader[] fetchTwo(String poolKey, boolean isTest, @Nullable String sceneAdId, @Nullable String adPlacementId, @Nullable AdLoader anchorLoader, boolean isSession) {
        // Unfilled slots stay null, so callers must check both elements; an absent key returns two
        // nulls.
        AdLoader[] loaders = new AdLoader[2];
        int defaultIndex;
        CacheEntry maxEcPmEntry = null;

        if (!poolMap.containsKey(poolKey)) {
            return loaders;
        }

        ConcurrentSkipListSet<CacheEntry> set = poolMap.get(poolKey);
        if (set == null || set.isEmpty()) {
            defaultIndex = 0;
        } else {
            defaultIndex = 0;
            // Expired and shown entries are cleared first; the loop below repeats those checks
            // because entries can change state between the two passes.
            evictExpired(set);
            if (set.isEmpty()) {
                return loaders;
            }
            Iterator<CacheEntry> iterator = set.iterator();
            LogUtils.logi(logTag, StringDecoder.decode(""));
            // Stops after two accepted loaders; entries skipped by the checks below do not use up
            // a slot.
            while (iterator.hasNext() && defaultIndex < 2) {
                LogUtils.logi(logTag, StringDecoder.decode("") + defaultIndex);
                CacheEntry entry = iterator.next();
                AdLoader adLoader1 = entry.loader;
                // Expired entries are removed and passed to handleEvicted with no replacement.
                if (entry.isExpired()) {
                    if (AdCore.isDebugMode()) {
                        if (isTest) {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                    + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        } else {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                    + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        }
                    }
                    iterator.remove();
                    handleEvicted(adLoader1, null);
                    continue;
                }
                // Already-shown entries are removed without a bidding-loss report.
                if (adLoader1.isHasTransferShow()) {
                    if (AdCore.isDebugMode()) {
                        if (isTest) {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                    + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        } else {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                    + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        }
                    }
                    iterator.remove();
                    continue;
                }
                // When isSession is set, a loader still inside its frequency interval is skipped
                // but stays in the pool. The anchor loader is skipped without a filter report; any
                // other loader is reported as filtered with code 1.
                if (isSession && AdFrequencyController.isWithinInterval(adLoader1)) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("")
                            + adLoader1.getPositionId() + StringDecoder.decode("") + adLoader1.getPositionType()
                            + StringDecoder.decode("") + adLoader1.getSessionId() + StringDecoder.decode(""));
                    if (anchorLoader != null && adLoader1 == anchorLoader) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")
                                + adLoader1.getSceneAdId() + StringDecoder.decode("") + adLoader1.getPositionId() + StringDecoder.decode(""));
                        continue;
                    }
                    CacheStatistics.reportFiltered(adLoader1.getStatisticsAdBean(), 1);
                    continue;
                }

                if (AdCore.isDebugMode()) {
                    if (isTest) {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader1.getPositionId()
                                + StringDecoder.decode("") + (adLoader1.getTargetWorker() != null ? adLoader1.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    }
                }
                if (AdCore.isDebugMode()) {
                    LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + set.toString());
                }
                // Resets the placement eCPM statistic to -1.0 on every loader handed out.
                adLoader1.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                // Ends up holding the last accepted entry, so with two results it is the second
                // one, and that entry anchors the tie search below.
                maxEcPmEntry = entry;
                loaders[defaultIndex++] = adLoader1;
            }
        }

        // Tie-breaking runs only when at least one loader was found and a scene id or a position
        // id was supplied.
        if (defaultIndex > 0 && (!TextUtils.isEmpty(sceneAdId) || !TextUtils.isEmpty(adPlacementId))) {
            // Passing true as pickBestEntry's session argument skips its priority-0 exclusion, and
            // isSession is forwarded as its frequency-filter flag.
            AdLoader bestEntry = pickBestEntry(poolKey, maxEcPmEntry, set, sceneAdId, adPlacementId, true, anchorLoader, isSession).loader;
            // With two results, the best tie entry is merged in without losing a higher-ranked
            // first slot unless the two slots tie.
            if (defaultIndex == 2) {
                AdLoader firstLoader = loaders[0];
                AdLoader secondLoader = loaders[1];
                // The best entry is already one of the two: it is moved to the front only when
                // both share an eCPM and it sits second. Otherwise the set order stands.
                if (bestEntry == firstLoader || bestEntry == secondLoader) {
                    if (firstLoader.getEcpmByProperty() == secondLoader.getEcpmByProperty() && secondLoader == bestEntry) {
                        loaders[0] = loaders[1];
                        loaders[1] = firstLoader;
                    }
                } else if (firstLoader.getEcpmByProperty() == secondLoader.getEcpmByProperty()) {
                    loaders[0] = bestEntry;
                    loaders[1] = firstLoader;
                } else {
                    // With unequal eCPMs the first slot keeps the higher-ranked loader and the
                    // best tie entry replaces the second.
                    loaders[1] = bestEntry;
                }
            } else {
                // With one result, the best tie entry replaces it; it may be the same loader.
                loaders[0] = bestEntry;
            }
        }

        // Test fetches do not count as cache quotes; real fetches bump the count on every returned
        // loader.
        if (!isTest) {
            for (int i = 0; i < loaders.length; i++) {
                AdLoader adLoader3 = loaders[i];
                if (adLoader3 != null) {
                    adLoader3.addCacheQuoteCount();
                }
            }
        }
        return loaders;
    }

    /**
     * Returns the live set for a pool key (may be null).
     */
    protected Set<CacheEntry> getSet(String key) {
        // Returns the live set, not a copy, so callers that modify it change the pool directly.
        if (key == null) {
            return null;
        }
        if (!poolMap.containsKey(key)) {
            return null;
        }
        return poolMap.get(key);
    }

    protected AdLoader fetchDefault(String poolKey) {
        return fetch(poolKey, false);
    }

    /**
     * Inserts the given set of entries under the pool key.
     */
    protected void putEntries(String key, Set<CacheEntry> newData) {
        // No exclusion set, so every entry in newData is moved.
        putAllEntries(key, newData, null);
    }

    /**
     * Moves the given entries into the pool key's set, skipping those contained in [existingData].
     */
    protected void putAllEntries(String poolKey, Set<CacheEntry> newData, Set<CacheEntry> existingData) {
        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode(""));
        if (newData == null || newData.isEmpty()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + newData.toString());
        // Creates and stores the set when the key is absent, so moving into a new key works.
        ConcurrentSkipListSet<CacheEntry> set = poolMap.get(poolKey);
        if (set == null) {
            set = new ConcurrentSkipListSet<>();
            poolMap.put(poolKey, set);
        }
        // An empty or null exclusion set means a plain addAll.
        if (existingData == null || existingData.size() == 0) {
            set.addAll(newData);
        } else {
            for (CacheEntry entry : newData) {
                // Membership follows existingData's own contains semantics; excluded entries are
                // only logged with a warning.
                if (!existingData.contains(entry)) {
                    set.add(entry);
                } else {
                    LogUtils.logw(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("")
                            + entry.loader.getPositionId() + StringDecoder.decode(""));
                }
            }
        }
        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + set.toString());
        // Clears the caller's set after the move, so newData is always empty on return when it was
        // non-empty on entry.
        newData.clear();
        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + newData.toString());
    }

    /**
     * Returns a description of the position ids cached under the given pool key.
     */
    public String describeKey(String pkgName) {
        // The parameter is used as a pool key; an unknown key yields only the prefix.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(""));
        // Lists position ids in set order, separated by a decoded delimiter, with no eviction
        // first, so expired entries can still appear.
        ConcurrentSkipListSet<CacheEntry> entries = poolMap.get(pkgName);
        if (entries != null) {
            stringBuilder.append(StringDecoder.decode("")).append(pkgName).append(StringDecoder.decode(""));
            for (CacheEntry entry : entries) {
                stringBuilder.append(entry.loader.getPositionId());
                stringBuilder.append(StringDecoder.decode(""));
            }
        }
        return stringBuilder.toString();
    }

    protected Collection<? extends SortedSet<CacheEntry>> getAllSets() {
        // A live view of the map's values, so sets added or replaced later show up in it.
        return poolMap.values();
    }

    public Collection<? extends SortedSet<CacheEntry>> getAllCaches() {
        return getAllSets();
    }

    /**
     * Returns the first valid loader of the pool key with the given session id whose mode matches [mode].
     */
    protected AdLoader findBySessionId(String poolKey, String sessionId, int mode) {
        // A null session id or unknown key returns null. The scan reads but does not evict, so
        // expired and shown entries are skipped yet stay in the set.
        if (sessionId == null) {
            return null;
        }
        if (!poolMap.containsKey(poolKey)) {
            return null;
        }
        ConcurrentSkipListSet<CacheEntry> set = poolMap.get(poolKey);
        if (set == null) {
            return null;
        }
        // Returns the first match in set order; mode 1 selects bidding or multilevel loaders, any
        // other mode the rest.
        for (CacheEntry entry : set) {
            if (!entry.isExpired()) {
                AdLoader adLoader = entry.loader;
                if (adLoader != null && !adLoader.isHasTransferShow() && sessionId.equals(adLoader.getSessionId())
                        && isModeMatch(adLoader, mode)) {
                    return adLoader;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // Internal implementation
    // ---------------------------------------------------------------------

    private boolean hasPriorityCache(String s) {
        ConcurrentSkipListSet<CacheEntry> set;
        if (s == null) {
            return false;
        }
        if (poolMap.containsKey(s)) {
            set = poolMap.get(s);
            // Evicts before scanning, so expired and shown entries cannot count toward the result.
            evictExpired(set);
            ArrayList<CacheEntry> arrayList = new ArrayList<>();
            if (set != null) {
                Iterator<CacheEntry> iterator = set.iterator();
                while (iterator.hasNext()) {
                    CacheEntry entry = iterator.next();
                    AdLoader loader = entry.loader;
                    // Only a positive getPriorityS() counts; zero and negative values are ignored.
                    if (loader != null && loader.getPriorityS() > 0) {
                        arrayList.add(entry);
                    }
                }
            }
            // The list only serves as a non-empty test, so the first match alone already decides
            // the result.
            if (!arrayList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes one log line: the pool key, scene id and position id requested, then for each
     * candidate its scene id, ad position id, position id, source type, eCPM and cache time.
     */
    private void logSortedList(List<CacheEntry> cacheEntries, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(str2).append(StringDecoder.decode("")).append(str3).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (CacheEntry cacheEntry : cacheEntries) {
            sb.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(cacheEntry.loader.getSceneAdId()).append(StringDecoder.decode("")).append(cacheEntry.loader.getAdPosId()).append(StringDecoder.decode("")).append(cacheEntry.loader.getPositionId()).append(StringDecoder.decode("")).append(cacheEntry.loader.getSource().getSourceType()).append(StringDecoder.decode("")).append(cacheEntry.loader.getEcpm()).append(StringDecoder.decode("")).append(cacheEntry.getCacheTime()).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        LogUtils.logi(this.logTag, sb.toString());
    }

    /**
     * Returns mainItem unless other live entries in cacheSet share its eCPM, in which case the
     * comparator below picks among them. The isSession flag bypasses the priority-0 exclusion;
     * isAcrossHour drops loaders still inside their frequency interval. peerLoader is not read.
     */
    private CacheEntry pickBestEntry(String poolKey, CacheEntry mainItem, ConcurrentSkipListSet<CacheEntry> cacheSet, @Nullable String adSceneId, @Nullable String adPosId, boolean isSession, @Nullable AdLoader peerLoader, boolean isAcrossHour) {
        CacheEntry selected = mainItem;
        // Without either a scene id or a position id there is nothing to prefer, so mainItem is
        // returned unchanged.
        if (!(TextUtils.isEmpty(adSceneId) && TextUtils.isEmpty(adPosId))) {
            List<CacheEntry> waitSortedList = new ArrayList<>();
            // Equality is exact on the double from getEcpmByProperty, so values that differ in the
            // last bit are not ties.
            double ecpm = mainItem.loader.getEcpmByProperty();
            Iterator mainItemInter = cacheSet.iterator();
            while (mainItemInter.hasNext()) {
                CacheEntry entry = (CacheEntry) mainItemInter.next();
                AdLoader adLoader = entry.loader;
                // mainItem is skipped here and added only when the first tie is found, so a lone
                // mainItem leaves the list empty.
                if (entry.isExpired() || (adLoader != null && adLoader.isHasTransferShow()) || entry == mainItem) {
                    continue;
                }

                // In priority mode with isSession false, priority-0 loaders are logged and
                // skipped; they neither join the ties nor end the scan.
                if (isSession || !AdLoaderConfig.getInstance().isPriorityEnabled() || adLoader == null || adLoader.getPriorityS() != 0) {
                    // Frequency-filtered loaders are skipped before the eCPM comparison, so they
                    // do not end the run of ties.
                    if (isAcrossHour && AdFrequencyController.isWithinInterval(adLoader)) {
                        continue;
                    }
                    // A null loader counts as eCPM 0.0, so it ties with mainItem only when
                    // mainItem's eCPM is also zero.
                    double ecmp3 = adLoader != null ? adLoader.getEcpmByProperty() : 0.0;
                    if (ecpm == ecmp3) {
                        if (waitSortedList.size() == 0) {
                            waitSortedList.add(mainItem);
                        }
                        waitSortedList.add(entry);
                    } else {
                        // The scan starts at the head of the set and stops at the first live entry
                        // whose eCPM differs, so only ties met before that point are compared.
                        break;
                    }
                } else {
                    LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getCacheKey()) + StringDecoder.decode(""));
                }
            }

            if (waitSortedList.size() > 0) {
                // Among equal eCPM entries: matching scene id first, then matching ad position id, then older cache time
                Collections.sort(waitSortedList, (cacheEntry1, cacheEntry2) -> {
                    // A null adSceneId never matches, so only the position-id and time rules apply
                    // then.
                    boolean coinSceneAdId1 = cacheEntry1.loader.getSceneAdId().equals(adSceneId);
                    boolean coinSceneAdId2 = cacheEntry2.loader.getSceneAdId().equals(adSceneId);
                    // A loader with no ad position id never matches on position.
                    boolean coinPosId1 = cacheEntry1.loader.getAdPosId() == null ? false : cacheEntry1.loader.getAdPosId().equals(adPosId);
                    boolean coinPosId2 = cacheEntry2.loader.getAdPosId() == null ? false : cacheEntry2.loader.getAdPosId().equals(adPosId);
                    if (coinSceneAdId1 && coinSceneAdId2) {
                        return cacheEntry1.getCacheTime() < cacheEntry2.getCacheTime() ? -1 : 1;
                    }
                    if (coinSceneAdId1) {
                        return -1;
                    }
                    if (coinSceneAdId2) {
                        return 1;
                    }
                    if (coinPosId1 && coinPosId2) {
                        return cacheEntry1.getCacheTime() < cacheEntry2.getCacheTime() ? -1 : 1;
                    }
                    if (coinPosId1) {
                        return -1;
                    }
                    if (coinPosId2) {
                        return 1;
                    }
                    // No match on either field: the entry with the smaller cache time comes first,
                    // and equal times order as 1.
                    return cacheEntry1.getCacheTime() < cacheEntry2.getCacheTime() ? -1 : 1;

                });

                logSortedList(waitSortedList, poolKey, adSceneId, adPosId);
                // The head of the sorted list is the result; it can be mainItem itself.
                selected = (CacheEntry) waitSortedList.get(0);
                LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + selected.loader.getSceneAdId() + StringDecoder.decode("") + selected.loader.getPositionId());
                return selected;
            }
            // Reached when no tie was found, so the logged loader is mainItem.
            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + selected.loader.getPositionId());
        }
        return selected;
    }

    /**
     * Mode 1 matches bidding or multilevel loaders, any other mode the remaining loaders.
     */
    private boolean isModeMatch(AdLoader adLoader, int mode) {
        if (mode == 1) {
            return adLoader.isBiddingMode() || adLoader.isMultilevelMode();
        } else {
            return !adLoader.isBiddingMode() && !adLoader.isMultilevelMode();
        }
    }

    /**
     * Evicts expired entries (and those already transferred to a Show) from the set.
     */
    protected void evictExpired(ConcurrentSkipListSet<CacheEntry> entryList) {
        // Iterating a ConcurrentSkipListSet while removing from it is allowed; its iterator is
        // weakly consistent and throws no ConcurrentModificationException.
        if (entryList == null) {
            return;
        }
        // Expired entries get removal code 1 and a bidding-loss check; shown entries get code 2
        // and are removed without one.
        for (CacheEntry containerItem : entryList) {
            AdLoader adLoader = containerItem.loader;
            if (containerItem.isExpired()) {
                // Reports before the entry leaves the set, so the pool snapshot recorded in
                // reportShow still lists it.
                reportShow(adLoader, 1);
                // try to find alternative for replacement
                CacheEntry sameKeyEntry = findFallbackEntry(containerItem);
                // The fallback is looked up before this removal and then handed to handleEvicted
                // as the replacement for the loss report.
                entryList.remove(containerItem);
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSceneAdId() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("")
                        + adLoader.getEcpmByProperty() + StringDecoder.decode(""));
                AdLoader sameKeyLoader = sameKeyEntry != null ? sameKeyEntry.loader : null;
                handleEvicted(containerItem.loader, sameKeyLoader);
            } else {
                if (adLoader.isHasTransferShow()) {
                    reportShow(adLoader, 2);
                    entryList.remove(containerItem);
                }
            }
        }
    }

    /**
     * Snapshots the pool under the worker's cache key into the statistics bean, then reports the
     * removal with the given reason code.
     */
    private void reportShow(AdLoader item, int i) {
        if (item == null) {
            return;
        }
        StatisticsAdBean statisticsAdBean = item.getStatisticsAdBean();
        String inputPkgName = null;
        if (item.getTargetWorker() != null) {
            inputPkgName = item.getTargetWorker().getCacheKey();
        }
        // With no worker or an empty cache key, no snapshot is stored, but the removal is still
        // reported with that key.
        if (!TextUtils.isEmpty(inputPkgName)) {
            statisticsAdBean.setCachePoolStrWhenAdShow(describeKey(inputPkgName));
        }
        CacheStatistics.reportCacheRemoved(statisticsAdBean, inputPkgName, i, item.getPositionId());
    }

    /**
     * Copies the set, drops the entry whose loader is the same instance, and stores a brand-new
     * set under the key. References to the old set obtained earlier no longer track the pool.
     */
    private void removeEntryFromSet(String poolKey, ConcurrentSkipListSet<CacheEntry> entrySet, CacheEntry entry) {
        if (entry == null) {
            return;
        }
        LogUtils.logw(logTag, StringDecoder.decode("") + entry.loader.getPositionId());
        List<CacheEntry> list = new ArrayList<>(entrySet);
        CacheEntry found = null;
        for (CacheEntry containerItem : list) {
            // Matches by reference, not by equals, so only the exact loader instance is removed;
            // without a match the set is rebuilt unchanged.
            if (containerItem.loader == entry.loader) {
                found = containerItem;
                break;
            }
        }
        if (found != null) {
            list.remove(found);
        }
        ConcurrentSkipListSet<CacheEntry> newSet = new ConcurrentSkipListSet<>(list);
        poolMap.put(poolKey, newSet);
    }

    /**
     * Looks for the best replacement among sets stored under keys tied to the entry's worker.
     * Returns null when no matching key has entries.
     */
    private CacheEntry findFallbackEntry(CacheEntry entry) {
        CacheEntry sameKeyEntry = null;
        // Three candidate keys come from the worker's ad key, named key and cache key; the first
        // two carry decoded prefixes. Without a worker all three are empty.
        String sameKey = entry.loader.getTargetWorker() != null ? StringDecoder.decode("") + entry.loader.getTargetWorker().getAdKey() : "";
        String pkgKey = entry.loader.getTargetWorker() != null ? StringDecoder.decode("") + entry.loader.getTargetWorker().getNamedKey() : "";
        String nameKey = entry.loader.getTargetWorker() != null ? entry.loader.getTargetWorker().getCacheKey() : "";
        Iterator iterator = poolMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A single key can match more than one candidate; each map key is still visited only
            // once.
            if (key.equals(sameKey) || key.equals(pkgKey) || key.equals(nameKey)) {
                SortedSet<CacheEntry> set = poolMap.get(key);
                // Only the first entry of each matching set is compared, by getEcpm, and a
                // strictly higher value replaces the current pick.
                if (set != null && set.size() != 0) {
                    if (sameKeyEntry != null) {
                        if (sameKeyEntry.loader.getEcpm() < set.first().loader.getEcpm()) {
                            sameKeyEntry = set.first();
                        }
                    } else {
                        sameKeyEntry = set.first();
                    }
                }
            }
        }
        return sameKeyEntry;
    }

    /**
     * Priority-mode counterpart of fetchLoader: the first live entry with non-zero getPriorityS()
     * anchors tie-breaking, and priority-0 entries are skipped but left in the pool.
     */
    private AdLoader pollPooled(String poolKey, boolean log, String adSceneId, String adPosId, @Nullable final AdLoader peerLoader, boolean isAcrossHour) {
        ConcurrentSkipListSet<CacheEntry> adCacheSet;
        boolean logged = false;
        if (!poolMap.containsKey(poolKey)) {
            return null;
        }

        adCacheSet = poolMap.get(poolKey);
        if (adCacheSet == null || adCacheSet.isEmpty()) {
            return null;
        }
        // Eviction runs first; the per-entry checks below cover entries that change state during
        // the walk.
        evictExpired(adCacheSet);
        if (adCacheSet.isEmpty()) {
            return null;
        }

        AdLoader adLoader;
        Iterator<CacheEntry> iterator = adCacheSet.iterator();
        // Each pass tries one anchor; a frequency-filtered pick moves the walk on to the next
        // entry instead of returning.
        while (iterator.hasNext()) {
            CacheEntry containerItem = iterator.next();
            adLoader = containerItem.loader;
            // Unlike fetchLoader, this path removes an expired entry without calling reportShow.
            if (containerItem.isExpired()) {
                if (AdCore.isDebugMode()) {
                    if (log) {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    }
                }
                iterator.remove();
                handleEvicted(adLoader, null);

            } else {

                // Shown entries are dropped here without any removal report.
                if (adLoader.isHasTransferShow()) {
                    if (AdCore.isDebugMode()) {
                        if (log) {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                    + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        } else {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                    + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        }
                    }
                    iterator.remove();
                    continue;
                }
                // Priority-0 loaders cannot anchor a pick in this mode; they are logged and stay
                // in the set.
                if (adLoader.getPriorityS() == 0) {
                    LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getCacheKey()) + StringDecoder.decode(""));
                    continue;
                }
                // Passing false as the session argument keeps pickBestEntry's priority-0 exclusion
                // active, matching the check above.
                AdLoader poolItemLoader = pickBestEntry(poolKey, containerItem, adCacheSet, adSceneId, adPosId, false, peerLoader, isAcrossHour).loader;
                // A pick still inside its frequency interval is skipped. If it is the peer loader,
                // only a flag is set and its report is deferred until some other loader is chosen.
                if (isAcrossHour && AdFrequencyController.isWithinInterval(poolItemLoader)) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId() + StringDecoder.decode("") + poolItemLoader.getPositionType() + StringDecoder.decode("")
                            + poolItemLoader.getSessionId() + StringDecoder.decode(""));
                    if (peerLoader != null && poolItemLoader == peerLoader) {
                        logged = true;
                        continue;
                    }
                    CacheStatistics.reportFiltered(poolItemLoader.getStatisticsAdBean(), 1);
                    continue;
                }
                // The peer is reported as filtered only once a different loader is actually
                // returned, so a fetch that ends empty leaves it unreported.
                if (logged && poolItemLoader!= peerLoader){
                    CacheStatistics.reportFiltered(peerLoader.getStatisticsAdBean(), 1);
                }

                if (AdCore.isDebugMode()) {
                    if (log) {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId()
                                + StringDecoder.decode("") + (poolItemLoader.getTargetWorker() != null ? poolItemLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId()
                                + StringDecoder.decode("") + (poolItemLoader.getTargetWorker() != null ? poolItemLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    }
                }

                if (AdCore.isDebugMode()) {
                    LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adCacheSet.toString());
                }
                // log marks a test fetch: only real fetches increment the cache quote count.
                if (!log) {
                    poolItemLoader.addCacheQuoteCount();
                }
                // Returns on the first accepted pick, so at most one loader comes back.
                poolItemLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                return poolItemLoader;
            }
        }
        return null;
    }

    /**
     * Outside priority mode this walks entries in set order, evicting expired and shown ones, and
     * returns the tie-broken pick for the first live anchor that passes the frequency filter.
     * Returns null for an unknown or empty key, or when every candidate is filtered.
     */
    protected AdLoader fetchLoader(String poolKey, boolean log, @Nullable String adSceneId, @Nullable String adPosId, @Nullable final AdLoader peerLoader, boolean isAcrossHour) {
        // The priority check is made on every call, so changing the config takes effect on the
        // next fetch.
        if (AdLoaderConfig.getInstance().isPriorityEnabled()) {
            return pollPooled(poolKey, log, adSceneId, adPosId, peerLoader, isAcrossHour);
        }
        ConcurrentSkipListSet<CacheEntry> set;
        boolean logged = false;
        if (!poolMap.containsKey(poolKey)) {
            return null;
        }

        set = poolMap.get(poolKey);
        if (set == null || set.isEmpty()) {
            return null;
        }
        // Eviction runs before the walk, and an emptied set returns null at once.
        evictExpired(set);
        if (set.isEmpty()) {
            return null;
        }

        AdLoader adLoader;
        Iterator<CacheEntry> iterator = set.iterator();
        // Each live entry becomes the anchor in turn until one pick is accepted.
        while (iterator.hasNext()) {
            CacheEntry containerItem = iterator.next();
            adLoader = containerItem.loader;
            if (containerItem.isExpired()) {
                if (AdCore.isDebugMode()) {
                    if (log) {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    }
                }
                // Expired entries are reported with code 1 and passed to handleEvicted with no
                // replacement.
                reportShow(adLoader, 1);
                iterator.remove();
                handleEvicted(adLoader, null);
            } else {

                // Shown entries are reported with code 2 and removed.
                if (adLoader.isHasTransferShow()) {
                    if (AdCore.isDebugMode()) {
                        if (log) {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                    + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        } else {
                            LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + adLoader.getPositionId()
                                    + StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                        }
                    }
                    reportShow(adLoader, 2);
                    iterator.remove();
                    continue;
                }
                LogUtils.logi(logTag, StringDecoder.decode("") + adSceneId + StringDecoder.decode("") + adPosId);
                // Passing true as the session argument lets priority-0 loaders join the ties on
                // this non-priority path.
                AdLoader poolItemLoader = pickBestEntry(poolKey, containerItem, set, adSceneId, adPosId, true, peerLoader, isAcrossHour).loader;
                // Same deferral as in pollPooled: a filtered peer is only reported if another
                // loader is returned later.
                if (isAcrossHour && AdFrequencyController.isWithinInterval(poolItemLoader)) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId() + StringDecoder.decode("") + poolItemLoader.getPositionType() + StringDecoder.decode("")
                            + poolItemLoader.getSessionId() + StringDecoder.decode(""));
                    if (peerLoader != null && poolItemLoader == peerLoader) {
                        logged = true;
                        continue;
                    }
                    CacheStatistics.reportFiltered(poolItemLoader.getStatisticsAdBean(), 1);
                    continue;
                }
                if (logged &&poolItemLoader!= peerLoader){
                    CacheStatistics.reportFiltered(peerLoader.getStatisticsAdBean(), 1);
                }

                if (AdCore.isDebugMode()) {
                    if (log) {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId()
                                + StringDecoder.decode("") + (poolItemLoader.getTargetWorker() != null ? poolItemLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + poolItemLoader.getPositionId()
                                + StringDecoder.decode("") + (poolItemLoader.getTargetWorker() != null ? poolItemLoader.getTargetWorker().getCacheKey() : "") + StringDecoder.decode(""));
                    }
                }

                if (AdCore.isDebugMode()) {
                    LogUtils.logi(logTag, StringDecoder.decode("") + poolKey + StringDecoder.decode("") + set.toString());
                }
                // Test fetches leave the quote count unchanged.
                if (!log) {
                    poolItemLoader.addCacheQuoteCount();
                }
                poolItemLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                return poolItemLoader;
            }
        }
        return null;
    }

    /**
     * Numbers loaders in set iteration order, starting from i and rising by one per entry.
     */
    private void setImpressionOrders(ConcurrentSkipListSet<CacheEntry> set, int i) {
        if (set == null) {
            return;
        }
        Iterator<CacheEntry> it = set.iterator();
        while (it.hasNext()) {
            // The post-increment gives the first entry i itself, then i + 1, and so on.
            it.next().loader.setImpressionOrder(i++);
        }
    }

    /**
     * Called whenever a cached entry is evicted. In priority mode, entries of priority 0 with a
     * target worker report a bidding loss against the replacement loader.
     */
    private void handleEvicted(AdLoader adLoader, @Nullable AdLoader replacement) {
        // Outside priority mode an eviction is only logged; no bidding loss is reported.
        if (!AdLoaderConfig.getInstance().isPriorityEnabled()) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSource().getSourceType() +
                    StringDecoder.decode("") + adLoader.getSceneAdId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpmByProperty() + StringDecoder.decode(""));
            return;
        }

        // Only priority-0 loaders report a loss, and only when they have a target worker; other
        // priorities are just logged.
        if (adLoader != null && adLoader.getPriorityS() == 0) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSource().getSourceType() +
                    StringDecoder.decode("") + adLoader.getSceneAdId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpmByProperty() + StringDecoder.decode(""));
            // The replacement is null on the fetch paths and comes from findFallbackEntry when
            // evictExpired triggers the call.
            if (adLoader.getTargetWorker() != null) {
                BiddingReporter.reportBiddingLoss(adLoader, replacement);
            } else {
                LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSource().getSourceType() +
                    StringDecoder.decode("") + adLoader.getSceneAdId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpmByProperty() + StringDecoder.decode(""));
        } else {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSource().getSourceType() +
                    StringDecoder.decode("") + adLoader.getSceneAdId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpmByProperty() + StringDecoder.decode(""));
        }


    }

}
