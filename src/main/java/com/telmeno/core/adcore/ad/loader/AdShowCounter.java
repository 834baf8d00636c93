/*
 * Counts ad shows and keeps them stored through CacheConfigManager, in three sets: per-scene
 * counts, per-source counts, and daily per-position counts. Each set is read from storage on first
 * use and then kept in memory. On every later access its timestamp is compared with the current
 * time, and when the day has changed the timestamp moves to now and its maps are replaced with
 * empty ones. The getters return 0 for anything not yet counted. incrementSceneCount and
 * recordShow raise the counts and write the whole set back. One shared instance is reached through
 * getInstance.
 */
package com.telmeno.core.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public class AdShowCounter {
    /**
     * Show counts per scene, reset when the day changes.
     */
    private CacheConfigManager.SceneCounts sceneCounts = null;
    /**
     * Stays null until loadSourceCounts first runs, and is only read through that method.
     */
    private CacheConfigManager.SourceCounts sourceCounts;
    private CacheConfigManager.DailyCounts dailyCounts;

    /**
     * Private, so the instance in SingletonHolder is the only one.
     */
    private AdShowCounter() {
    }

    /**
     * The JVM initializes this holder class once, when getInstance first touches it, so INSTANCE
     * is built lazily and only once.
     */
    private static class SingletonHolder {
        private static final AdShowCounter INSTANCE = new AdShowCounter();
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getSceneCountMap() {
        // Storage is read only on the first call. Later calls reuse the cached object, so the
        // counts held in memory are the ones that count, and storage is only written back.
        if(sceneCounts == null){
            sceneCounts = CacheConfigManager.readSceneCounts();
        }
        long readTimestamp = sceneCounts.timestamp;
        long nowTimeStamp = System.currentTimeMillis();
        // For example, a timestamp from 23:50 yesterday checked at 00:05 today is a different day,
        // so the map is emptied. The reset is only stored when incrementSceneCount next saves.
        if (!TimeCompat.isSameDay(nowTimeStamp, readTimestamp)) {
            sceneCounts.timestamp = System.currentTimeMillis();
            sceneCounts.countMap = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // A stored object can come back with a null map. Replacing it keeps the @NonNull return
        // promise for callers.
        if (sceneCounts.countMap == null) {
            sceneCounts.countMap = new ConcurrentHashMap<>();
        }
        return sceneCounts.countMap;
    }

    public static AdShowCounter getInstance() {
        return AdShowCounter.SingletonHolder.INSTANCE;
    }

    /**
     * Same lazy read and day check as getSceneCountMap. Nothing is saved here, so a reset reaches
     * storage only through recordShow.
     */
    private CacheConfigManager.SourceCounts loadSourceCounts(){
        if(sourceCounts == null) {
            sourceCounts = CacheConfigManager.readSourceCounts();
        }
        long readTimestamp = sourceCounts.timestamp;
        long nowTimeStamp = System.currentTimeMillis();
        if (!TimeCompat.isSameDay(nowTimeStamp, readTimestamp)) {
            sourceCounts.timestamp = System.currentTimeMillis();
            sourceCounts.countMap = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return  sourceCounts;
    }

    private CacheConfigManager.DailyCounts loadDailyCounts(){
        if(dailyCounts == null) {
            dailyCounts = CacheConfigManager.readDailyCounts();
        }
        // Cached after the first read. The day check below runs on every call, so each getter and
        // recordShow sees the reset.
        long readTimestamp = dailyCounts.timestamp;
        long nowTimeStamp = System.currentTimeMillis();
        if (!TimeCompat.isSameDay(nowTimeStamp, readTimestamp)) {
            dailyCounts.timestamp = System.currentTimeMillis();
            dailyCounts.positionShowCounts = new ConcurrentHashMap<>();
            dailyCounts.positionSourceCounts = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return  dailyCounts;
    }

    public int getPositionTotalCount(int positionType) {
        ConcurrentHashMap<Integer, Integer> positionTotalCounts = loadDailyCounts().positionTotalCounts;
        // An empty map, a missing key and a stored null value all give 0.
        if (!positionTotalCounts.isEmpty() && positionTotalCounts.containsKey(positionType)) {
            Integer integer = positionTotalCounts.get(positionType);
            if(integer != null) {
                return integer;
            }
        }
        return 0;
    }

    public int getSceneShowCount(String sceneAdId) {
        // This local name hides the sceneCounts field. It holds the map, not the stored object.
        ConcurrentHashMap<String, Integer> sceneCounts = getSceneCountMap();
        if (!sceneCounts.isEmpty() && sceneCounts.containsKey(sceneAdId)) {
            Integer integer = sceneCounts.get(sceneAdId);
            if(integer != null) {
                return integer;
            }
        }
        return 0;
    }

    public int getPositionShowCount(int positionType){
        ConcurrentHashMap<Integer, Integer> positionShowCounts = loadDailyCounts().positionShowCounts;
        if (!positionShowCounts.isEmpty() && positionShowCounts.containsKey(positionType)) {
            Integer integer = positionShowCounts.get(positionType);
            if(integer != null) {
                return integer;
            }
        }
        return 0;
    }

    public void incrementSceneCount(String sceneAdId) {
        // ConcurrentHashMap rejects null keys, so a null scene id is ignored before the map is
        // touched.
        if (sceneAdId == null) {
            return;
        }
        ConcurrentHashMap<String, Integer> sceneCounts = getSceneCountMap();
        // Starts at 1, so the first show of a scene stores 1. A stored 4 becomes 5.
        int v = 1;
        if (!sceneCounts.isEmpty() && sceneCounts.containsKey(sceneAdId)) {
            Integer integer = sceneCounts.get(sceneAdId);
            if(integer != null) {
                v = integer + 1;
            }
        }
        int finalV = v;
        sceneCounts.put(sceneAdId, finalV);
        LogUtils.logi(StringDecoder.decode(""), sceneAdId + StringDecoder.decode("") + finalV);
        // Saves the whole SceneCounts object, timestamp included, so a day reset made in
        // getSceneCountMap is stored here as well.
        CacheConfigManager.saveSceneCounts(this.sceneCounts);
    }

    /**
     * Raises the show, source and total counters for the loader's position type and saves them. If
     * the loader has a source, it then raises that source type's count and the running count
     * across all sources, and saves those separately.
     */
    public void recordShow(AdLoader adLoader) {
        int positionType = adLoader.getPositionType();
        CacheConfigManager.DailyCounts dailyCounts = loadDailyCounts();
        ConcurrentHashMap<Integer, Integer> positionShowCounts = dailyCounts.positionShowCounts;
        ConcurrentHashMap<Integer, Integer> positionSourceCounts = dailyCounts.positionSourceCounts;
        // Example: for position type 3 with 2 stored, this becomes 3. With no entry, it stays 1.
        int showPositionV = 1;
        if (positionShowCounts.isEmpty() || !positionShowCounts.containsKey(positionType)) {
        } else {
            Integer integer = positionShowCounts.get(positionType);
            if(integer != null) {
                showPositionV = integer + 1;
            }
        }
        int finalShowPositionV = showPositionV;
        positionShowCounts.put(positionType, finalShowPositionV);

        // The per-position source count rises only when the loader has a source whose type differs
        // from the decoded value. The show and total counts rise on every call.
        if(adLoader.getSource() != null && !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())){
            int sourceV = 1;
            if (positionSourceCounts.isEmpty() || !positionSourceCounts.containsKey(positionType)) {

            } else {
                Integer integer = positionSourceCounts.get(positionType);
                if(integer != null) {
                    sourceV = integer + 1;
                }
            }
            int sourceFinalV = sourceV;
            positionSourceCounts.put(positionType, sourceFinalV);
        }

        ConcurrentHashMap<Integer, Integer> positionTotalCounts = dailyCounts.positionTotalCounts;
        int totalV = 1;
        if (positionTotalCounts.isEmpty() || !positionTotalCounts.containsKey(positionType)) {
        } else {
            Integer integer = positionTotalCounts.get(positionType);
            if(integer != null) {
                totalV = integer + 1;
            }
        }
        int finalTotalV = totalV;
        positionTotalCounts.put(positionType, finalTotalV);
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + finalShowPositionV);
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + finalTotalV);
        // Daily counts are saved before the source counts, which are saved only when a source
        // exists.
        CacheConfigManager.saveDailyCounts(dailyCounts);

        AdSource adSource = adLoader.getSource();
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            CacheConfigManager.SourceCounts sourceCounts = loadSourceCounts();
            ConcurrentHashMap<String, Integer> sourceCountMap = sourceCounts.countMap;
            int sourceV = 1;
            int allV = 1;
            // With an empty map, both counts stay at 1, so the first show stores 1 for the source
            // and 1 for the total.
            if (!sourceCountMap.isEmpty()) {
                // 更新来源的每次展示
                if (sourceCountMap.containsKey(sourceType)) {
                    Integer integer = sourceCountMap.get(sourceType);
                    if(integer != null) {
                        sourceV = integer + 1;
                    }
                }
                // This entry, under a fixed decoded key, is raised on every call that has a
                // source. It counts the day's shows across all source types.
                if (sourceCountMap.containsKey(StringDecoder.decode(""))) {
                    Integer integer = sourceCountMap.get(StringDecoder.decode(""));
                    if(integer != null) {
                        allV = integer + 1;
                    }
                }
            }
            int finalboxV = allV;
            sourceCountMap.put(StringDecoder.decode(""), finalboxV);
            sourceCountMap.put(sourceType, sourceV);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + finalboxV);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceV);

            CacheConfigManager.saveSourceCounts(sourceCounts);
        }
    }
}
