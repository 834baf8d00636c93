/*
 * Throttles ad requests per position using intervals taken from the global config. updateConfig
 * rebuilds a table of limits keyed by position type and then source type, markRequested records
 * when a position last requested, and isWithinInterval compares the time since that mark with the
 * interval getIntervalSeconds finds for the loader. All state is static and shared by every
 * loader, so markRequested must run for a position before isWithinInterval can report true for it.
 */
package com.telmeno.core.adcore.ad.loader;

import android.os.SystemClock;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyController {
    private final static String TAG = StringDecoder.decode("");

    /**
     * Keyed by position id, so every loader with the same position shares one timestamp, which
     * markRequested overwrites on each call; values come from elapsedRealtime, a monotonic clock
     * since boot.
     */
    private static final Map<String, Long> lastRequestTimes = new HashMap<>();
    /**
     * Filled only by updateConfig: the outer key is the position type in string form, the inner
     * key is the source type, and the value is that source's limit.
     */
    private static final Map<String, Map<String, GlobalConfigBean.SourceLimit>> limitsByPositionType = new HashMap<>();
    private static boolean isConfigEmpty() {
        return limitsByPositionType.size() == 0;
    }
    public static void markRequested(AdLoader loader) {
        String posId = loader.getPositionId();
        lastRequestTimes.put(posId, SystemClock.elapsedRealtime());
    }

    /**
     * An unmarked position returns false at once. Otherwise the window is the interval in
     * milliseconds, or 0 when no limit applies, and the check is inclusive: with interval 30 the
     * window is 30000 ms, so a mark 12000 ms ago gives true and one 30001 ms ago gives false.
     */
    public static boolean isWithinInterval(AdLoader loader) {
        String posId = loader.getPositionId();
        Long last = lastRequestTimes.get(posId);
        if (last == null) {
            LogUtils.logd(TAG, StringDecoder.decode("") + loader.getSceneAdId() 
                + StringDecoder.decode("") + loader.getPositionId() 
                + StringDecoder.decode("") + loader.getPositionType() 
                + StringDecoder.decode(""));
            return false;
        }
        Integer interval = getIntervalSeconds(loader, true);
        // Multiplying by 1000L widens to long first, so large second values cannot overflow int.
        long windowMs = (interval != null ? interval * 1000L : 0L);
        long elapsed = SystemClock.elapsedRealtime() - last;
        boolean result = elapsed <= windowMs;
        LogUtils.logd(TAG, StringDecoder.decode("") + loader.getSceneAdId() 
            + StringDecoder.decode("") + loader.getPositionId() 
            + StringDecoder.decode("") + loader.getPositionType() 
            + StringDecoder.decode("") + elapsed 
            + StringDecoder.decode("") + windowMs 
            + StringDecoder.decode("") + result);
        return result;
    }

    /**
     * Returns null at the first missing level: empty config, no entry for the position type, no
     * entry for the source type, or a bidding or multilevel loader whose limit has biddingEnabled
     * false. isLog only controls logging, never the result.
     */
    public static Integer getIntervalSeconds(AdLoader loader, boolean isLog) {
        if (isConfigEmpty()) {
            if (isLog) {
            	LogUtils.logd(TAG, StringDecoder.decode("") + loader.getSceneAdId() 
            	    + StringDecoder.decode("") + loader.getPositionId());
            }
            return null;
        }
        String positionType = String.valueOf(loader.getPositionType());
        String sourceType = loader.getSource().getSourceType();
        boolean isBidding = (loader.isBiddingMode() || loader.isMultilevelMode()) ;
        Map<String, GlobalConfigBean.SourceLimit> sourceMap = limitsByPositionType.get(positionType);
        if (sourceMap == null || sourceMap.size() == 0) {
            if (isLog) {
                LogUtils.logd(TAG, StringDecoder.decode("") + positionType
                    + StringDecoder.decode("") + loader.getSceneAdId() 
                    + StringDecoder.decode("") + loader.getPositionId());
            }
            return null;
        }
        GlobalConfigBean.SourceLimit config = sourceMap.get(sourceType);
        if (config == null) {
            if (isLog) {
                LogUtils.logd(TAG, StringDecoder.decode("") + positionType 
                    + StringDecoder.decode("") + sourceType 
                    + StringDecoder.decode("") + loader.getSceneAdId() 
                    + StringDecoder.decode("") + loader.getPositionId());
            }
            return null;
        }
        // bidding and multilevel loaders are only limited when the config allows it
        if (!config.biddingEnabled && isBidding) {
            if (isLog) {
                LogUtils.logd(TAG, StringDecoder.decode("") + positionType 
                    + StringDecoder.decode("") + sourceType 
                    + StringDecoder.decode("") + loader.getSceneAdId() 
                    + StringDecoder.decode("") + loader.getPositionId());
            }
            return null;
        }
        if (isLog) {
            LogUtils.logd(TAG, StringDecoder.decode("") + positionType 
                + StringDecoder.decode("") + sourceType 
                + StringDecoder.decode("") + config.interval
                + StringDecoder.decode("") + loader.getSceneAdId());
        }
        return config.interval;
    }

    public static boolean hasLimitConfig(AdLoader loader) {
        return getIntervalSeconds(loader, false) != null;
    }

    /**
     * Clears before rebuilding, so a null config or null impressionLimits leaves no limits. A
     * later entry with the same position type replaces an earlier one, and a repeated source type
     * within one entry keeps the last.
     */
    public static void updateConfig(GlobalConfigBean config) {
        LogUtils.logd(TAG, StringDecoder.decode(""));
        limitsByPositionType.clear();
        if (config != null && config.impressionLimits != null) {
            for (GlobalConfigBean.ImpressionLimit limits : config.impressionLimits) {
                Map<String, GlobalConfigBean.SourceLimit> sourceMap = new HashMap<>();
                for (GlobalConfigBean.SourceLimit sourceLimit : limits.sourceLimits) {
                    sourceMap.put(sourceLimit.sourceType, sourceLimit);
                }
                LogUtils.logd(TAG, StringDecoder.decode("") + limits.positionType);
                limitsByPositionType.put(limits.positionType, sourceMap);
            }
        }
    }
}
