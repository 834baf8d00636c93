/*
 * Picks a cached ad loader to show instead of the current one by querying up to three cache pools:
 * a named pool and a key pool, each switched on by the position's config, and an ad pool switched
 * on by AdLoaderConfig. selectCandidateLoaders puts every loader the pools return into one sorted
 * set and returns a pair: the loader to show, or null, and a second loader for comparison.
 * findBestCacheLoader takes one loader per pool and keeps the one with the highest eCPM. Both then
 * reject a candidate that is the current loader itself. Unless the current loader is still inside
 * its interval with skipInterval set, they also reject one whose eCPM does not strictly beat the
 * current one.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.ad.loader.cache.CacheLoaderHolder;
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * 广告加载器选择工具类
 * 用于在展示时机获取最佳的缓存广告加载器
 */
public class AdLoaderSelector {
    /**
     * Wraps each non-null loader in a CacheLoaderHolder and skips a null array. A TreeSet keeps
     * only one of two holders that compare as equal, so such duplicates collapse into one entry.
     */
    private static void addNonNullLoaders(Collection<CacheLoaderHolder> collection, AdLoader... loaders) {
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new CacheLoaderHolder(loader));
                }
            }
        }
    }

    /**
     * 获取展示时间的候选缓存广告加载器展示ad和比较的ad
     *
     * @param currentLoader 当前正在展示的广告
     * @return 候选的缓存广告加载器
     */
    public static AdLoader[] selectCandidateLoaders(String positionId, AdWorker worker, AdLoader currentLoader, boolean skipInterval, boolean ignoreTime) {
        // With no current loader, -1.0 means a candidate is rejected only when its eCPM is at or
        // below -1.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        // A null config skips both the named pool and the key pool, so only the ad pool can supply
        // loaders.
        PositionConfigBean configBean = CacheConfigManager.getPositionConfig(positionId);
        String cacheKey = worker.getCacheKey();
        String namedKey = worker.getNamedKey();
        String adKey = worker.getAdKey();
        String logTag = worker.getLogTag();
        // Slot 0 holds the loader to show and slot 1 the loader to compare against.
        AdLoader[] result = new AdLoader[2];
        AdLoader[] namedLoaders = null;
        AdLoader[] adPoolLoaders = null;
        AdLoader[] cacheLoaders = null;

        // 1. 从命名池中获取最佳广告
        if (configBean != null && configBean.isEnableCacheHighEcpmAdPool()) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            // Only the first entry is logged, but every non-null entry of the array joins the set
            // below.
            namedLoaders = AdCachePool.getNamedFactory().getLoaders(namedKey, currentLoader, skipInterval);
            if (namedLoaders != null && namedLoaders[0] != null) {
                AdLoader namedLoader = namedLoaders[0];
                LogUtils.logd(logTag, StringDecoder.decode("") + namedLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + namedLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }

        // 2. 从影子池中获取最佳广告
        if (AdLoaderConfig.isAdPoolEnabled()) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            adPoolLoaders = AdCachePool.getAdFactory().getLoaders(adKey, positionId, worker.getSceneType(), currentLoader, skipInterval);
            if (adPoolLoaders != null && adPoolLoaders[0] != null) {
                AdLoader adPoolLoader = adPoolLoaders[0];
                LogUtils.logd(logTag, StringDecoder.decode("") + adPoolLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + adPoolLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }

        // 3. 从普通缓存池中获取最佳广告
        if (configBean != null && configBean.isEnableCache()) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            cacheLoaders = AdCachePool.getKeyFactory().getLoaders(cacheKey, currentLoader, skipInterval);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cacheLoader = cacheLoaders[0];
                LogUtils.logd(logTag, StringDecoder.decode("") + cacheLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + cacheLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }

        // The order comes from CacheLoaderHolder, and the code treats the first element as the
        // best candidate.
        NavigableSet<CacheLoaderHolder> treeSet = new TreeSet<>();
        addNonNullLoaders(treeSet, namedLoaders);
        addNonNullLoaders(treeSet, adPoolLoaders);
        addNonNullLoaders(treeSet, cacheLoaders);

        // The best is taken before the current loader joins the set, so only pool loaders compete
        // for it. The identity check below handles a pool that returned the current loader.
        CacheLoaderHolder firstHolder = !treeSet.isEmpty() ? treeSet.first() : null;
        AdLoader bestLoader = firstHolder != null ? firstHolder.loader : null;
        addNonNullLoaders(treeSet, currentLoader);
        // The runner-up is the entry right after the best, and it may be the current loader. For
        // example, with pool holders A and B and current C ordered A, C, B, the best is A and the
        // runner-up is C. If the best is the last entry, higher returns null.
        CacheLoaderHolder secondMostHolder = (firstHolder != null && !treeSet.isEmpty()) ? treeSet.higher(firstHolder) : null;
        AdLoader secondMaxLoader = secondMostHolder != null ? secondMostHolder.loader : null;
        // Slot 0 stays null unless the best loader passes every check below.
        result[0] = null;
        result[1] = secondMaxLoader;

        if (bestLoader != null){
            // This is an identity check, not an eCPM check. It returns nothing to show but keeps
            // the runner-up.
            if(bestLoader == currentLoader){
                LogUtils.logd(logTag, StringDecoder.decode(""));
                return result;
            }
            double bestEcpm = bestLoader.getEcpm();
            LogUtils.logd(logTag, StringDecoder.decode("") + bestLoader.getSceneAdId() + StringDecoder.decode("") + bestLoader.getPositionId() + StringDecoder.decode("") + bestEcpm);

            // 当前广告仍在间隔内时不比较ecpm
            if (skipInterval && currentLoader != null && AdFrequencyController.isWithinInterval(currentLoader)) {
                LogUtils.logd(logTag, StringDecoder.decode("") + bestEcpm);
            } else {
                // For example, with best at 3.0 and current at 5.0, the result is {null, best}:
                // nothing is shown, and the best replaces the runner-up for comparison.
                if (bestEcpm < currentEcpm) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm  + StringDecoder.decode(""));
                    result[1] = bestLoader;
                    return result;
                }
                // On a tie nothing is shown and the runner-up stays as it was.
                if (bestEcpm == currentEcpm) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm  + StringDecoder.decode(""));
                    return result;
                }
            }
            // The quote count rises only for a loader that is actually accepted, and only when
            // ignoreTime is false.
            if (!ignoreTime) {
                bestLoader.addCacheQuoteCount();
            }
            result[0] = bestLoader;
        }
        return result;
    }

    /**
     * On equal eCPM the first argument wins. A null second returns first, which may itself be
     * null, and a null first returns second.
     */
    private static AdLoader higherEcpmLoader(AdLoader first, AdLoader second) {
        if (second == null) {
            return first;
        } else {
            return (first != null && first.getEcpm() >= second.getEcpm()) ? first : second;
        }
    }

    /**
     * 返回 单个最佳广告
     */
    public static AdLoader getBestCacheLoader(String cacheKey, AdWorker worker, AdLoader currentLoader, boolean skipInterval){
        // ignoreTime is fixed to false, so an accepted loader always has its quote count
        // increased. The first argument is used as the position id for the config lookup and the
        // ad pool.
        return findBestCacheLoader(cacheKey, worker, currentLoader, skipInterval,false);
    }

    /**
     * Returns one loader to show, or null. Unlike selectCandidateLoaders, it gives no comparison
     * loader.
     */
    public static AdLoader findBestCacheLoader(String positionId, AdWorker worker,
                                               AdLoader currentLoader, boolean skipInterval,boolean ignoreTime) {
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean configBean = CacheConfigManager.getPositionConfig(positionId);
        String cacheKey = worker.getCacheKey();
        String namedKey = worker.getNamedKey();
        String adKey = worker.getAdKey();
        String logTag = worker.getLogTag();
        AdLoader bestLoader = null, namedBestLoader = null, adPoolBestLoader = null, cacheBestLoader = null;

        // 1. 从命名池中获取
        if (configBean != null && configBean.isEnableCacheHighEcpmAdPool()) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            namedBestLoader = AdCachePool.getNamedFactory().getLoaderOrCreate(namedKey, currentLoader, skipInterval);
            if (namedBestLoader != null) {
                LogUtils.logd(logTag, StringDecoder.decode("") + namedBestLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + namedBestLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }
        // 2. 从影子池中获取
        boolean adPoolEnabled = AdLoaderConfig.isAdPoolEnabled();
        if (adPoolEnabled) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            adPoolBestLoader = AdCachePool.getAdFactory().getLoaderOrCreate(adKey, positionId, worker.getSceneType(), currentLoader, skipInterval);
            if (adPoolBestLoader != null) {
                LogUtils.logd(logTag, StringDecoder.decode("") + adPoolBestLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + adPoolBestLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }
        // 3. 从普通缓存池中获取
        if (configBean != null && configBean.isEnableCache()) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            cacheBestLoader = AdCachePool.getKeyFactory().getLoaderOrCreate(cacheKey, currentLoader, skipInterval);
            if (cacheBestLoader != null) {
                LogUtils.logd(logTag, StringDecoder.decode("") + cacheBestLoader.getPositionId());
                LogUtils.logd(logTag, StringDecoder.decode("") + cacheBestLoader.getEcpm());
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }else{
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }

        // 4. 优先级选择
        // 高ecpm广告池最优
        bestLoader = higherEcpmLoader(namedBestLoader, adPoolBestLoader);
        bestLoader = higherEcpmLoader(bestLoader, cacheBestLoader);
        // 如果命名池为0，影子池没开启，普通缓存池为0，就不用判断了
        if (namedBestLoader == null && cacheBestLoader == null && !adPoolEnabled) {
            return null;
        }
        if (bestLoader != null){
            // A pool that returned the current loader yields null rather than a replacement.
            if(bestLoader == currentLoader){
                LogUtils.logd(logTag, StringDecoder.decode(""));
                return null;
            }
            double bestEcpm = bestLoader.getEcpm();
            LogUtils.logd(logTag, StringDecoder.decode("") + bestLoader.getSceneAdId() + StringDecoder.decode("") + bestLoader.getPositionId() + StringDecoder.decode("") + bestEcpm);
            // 当前广告仍在间隔内时不比较ecpm
            if (skipInterval && currentLoader != null && AdFrequencyController.isWithinInterval(currentLoader)) {
                LogUtils.logd(logTag, StringDecoder.decode("") + bestEcpm);
            } else {
                // A lower or equal eCPM gives null, so the current loader stays.
                if (bestEcpm < currentEcpm) {
                    LogUtils.logd(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
                    return null;
                }
                if (bestEcpm == currentEcpm) {
                    return null;
                }
            }
            // The quote count is raised only on this acceptance path and only when ignoreTime is
            // false.
            if (!ignoreTime) {
                bestLoader.addCacheQuoteCount();
            }
            return bestLoader;
        }
        return null;
    }

}
