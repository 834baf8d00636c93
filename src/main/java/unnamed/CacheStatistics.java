/*
 * Reports cache pool events through AdStatisticsReporter.track under fixed event names, passing
 * the reason code through unchanged.
 */
package unnamed;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 缓存池的统计：被频控过滤、过期或已展示被移出
 */
public class CacheStatistics {

    /** 缓存广告因频控被跳过 */
    public static void reportFiltered(StatisticsAdBean bean, int reason) {
        AdStatisticsReporter.track("cache_filter", bean, reason, null);
    }

    /** 缓存广告被移出池（1 过期，2 已展示）；poolContent 为当时池中的广告 */
    public static void reportCacheRemoved(StatisticsAdBean bean, String poolContent, int reason, String positionId) {
        // Sets the pool snapshot on the caller's bean before tracking, so the removal event
        // carries it. The bean keeps the snapshot afterwards.
        bean.setCachePoolStrWhenAdShow(poolContent);
        AdStatisticsReporter.track("cache_removed", bean, reason, positionId);
    }
}
