/*
 * Keeps position configs, the global config and three daily show-count records in one private
 * SharedPreferences file as JSON strings. Position and global configs are also held in memory and
 * filled lazily from disk, while count records are read fresh on every call and must be saved back
 * by the caller. Saving the global config also broadcasts it on the default EventBus.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.GlobalConfigEvent;

/**
 * 服务端下发的广告配置与每日展示计数的本地保存（SharedPreferences，JSON）
 */
public class CacheConfigManager {
    private static final String TAG = "CacheConfigManager";
    private static final String SP_NAME = "ad_cache_config";
    private static final String KEY_POSITION = "position_config_";
    private static final String KEY_GLOBAL = "global_config";
    private static final String KEY_SCENE_COUNTS = "scene_counts";
    private static final String KEY_SOURCE_COUNTS = "source_counts";
    private static final String KEY_DAILY_COUNTS = "daily_counts";

    /**
     * In-memory copy of position configs by position id; only non-null beans are stored, so a
     * missing config is looked up on disk again on every call.
     */
    private static final ConcurrentHashMap<String, PositionConfigBean> positionConfigs = new ConcurrentHashMap<>();
    /**
     * Lazily filled from disk; stays null while nothing is saved, so each getGlobalConfig call
     * retries the read.
     */
    private static GlobalConfigBean globalConfig;

    /** 各场景（recordShowCountKey）当天的展示次数 */
    public static class SceneCounts {
        public long timestamp;
        public ConcurrentHashMap<String, Integer> countMap = new ConcurrentHashMap<>();
    }

    /** 各广告源当天的展示次数 */
    public static class SourceCounts {
        public long timestamp;
        public ConcurrentHashMap<String, Integer> countMap = new ConcurrentHashMap<>();
    }

    /** 各广告类型当天的展示次数与累计次数 */
    public static class DailyCounts {
        public long timestamp;
        public ConcurrentHashMap<Integer, Integer> positionShowCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> positionSourceCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> positionTotalCounts = new ConcurrentHashMap<>();
    }

    /**
     * Returns null before the application is set; every read then yields null and every write does
     * nothing.
     */
    private static SharedPreferences sp() {
        Context context = AdCore.getApplication();
        return context != null ? context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) : null;
    }

    /**
     * A missing key, an empty string and JSON that fails to parse all return null, so damaged data
     * acts like no data; parse errors are only logged.
     */
    private static <T> T read(String key, Class<T> clazz) {
        SharedPreferences sp = sp();
        String json = sp != null ? sp.getString(key, null) : null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    private static void write(String key, Object value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            // A null value writes null, which SharedPreferences treats as removing the key; apply
            // writes to disk asynchronously.
            sp.edit().putString(key, value != null ? JSON.toJSONString(value) : null).apply();
        }
    }

    /**
     * Memory first, then disk; a bean read from disk is cached so later calls skip parsing.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        if (positionId == null) {
            return null;
        }
        PositionConfigBean bean = positionConfigs.get(positionId);
        if (bean == null) {
            bean = read(KEY_POSITION + positionId, PositionConfigBean.class);
            if (bean != null) {
                positionConfigs.put(positionId, bean);
            }
        }
        return bean;
    }

    public static void savePositionConfig(String positionId, PositionConfigBean bean) {
        if (positionId == null) {
            return;
        }
        // A null bean clears both the memory copy and the stored key for this position.
        if (bean == null) {
            positionConfigs.remove(positionId);
        } else {
            positionConfigs.put(positionId, bean);
        }
        write(KEY_POSITION + positionId, bean);
    }

    public static GlobalConfigBean getGlobalConfig() {
        if (globalConfig == null) {
            globalConfig = read(KEY_GLOBAL, GlobalConfigBean.class);
        }
        return globalConfig;
    }

    /**
     * The field is set before the event is posted, so a subscriber that calls getGlobalConfig
     * already sees the new bean; a null bean is also posted.
     */
    public static void saveGlobalConfig(GlobalConfigBean bean) {
        globalConfig = bean;
        write(KEY_GLOBAL, bean);
        EventBus.getDefault().post(new GlobalConfigEvent(bean));
    }

    /**
     * Never returns null: with no stored data the caller gets a new object with timestamp 0 and an
     * empty map.
     */
    public static SceneCounts readSceneCounts() {
        SceneCounts counts = read(KEY_SCENE_COUNTS, SceneCounts.class);
        return counts != null ? counts : new SceneCounts();
    }

    public static void saveSceneCounts(SceneCounts counts) {
        write(KEY_SCENE_COUNTS, counts);
    }

    public static SourceCounts readSourceCounts() {
        SourceCounts counts = read(KEY_SOURCE_COUNTS, SourceCounts.class);
        return counts != null ? counts : new SourceCounts();
    }

    public static void saveSourceCounts(SourceCounts counts) {
        write(KEY_SOURCE_COUNTS, counts);
    }

    public static DailyCounts readDailyCounts() {
        DailyCounts counts = read(KEY_DAILY_COUNTS, DailyCounts.class);
        return counts != null ? counts : new DailyCounts();
    }

    public static void saveDailyCounts(DailyCounts counts) {
        write(KEY_DAILY_COUNTS, counts);
    }
}
