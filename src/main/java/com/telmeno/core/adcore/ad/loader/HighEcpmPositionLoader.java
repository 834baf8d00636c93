/*
 * Keeps ad caches filled for high-eCPM ad positions by fetching a position config list and
 * starting an AdWorker load for each entry. A config comes from HighEcpmConfigCache when it was
 * fetched over the network less than 12 hours ago; otherwise it is requested from
 * AdConfigController, falling back to the cached copy if the request fails. The batch path
 * (reloadPending) walks a shared pendingItems queue, and each load callback pulls the next queued
 * item. The single-position paths (requestPosition, requestPositionFresh) load one matching entry.
 * After a load ends, a position without a cache gets a delayed retry whose delay grows with a
 * per-position counter.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.controller.AdConfigController;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.HighEcpmConfigCache;
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.ad.statistics.bean.ErrorStatBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.StatReporter;
import unnamed.SimpleAdListener;

public final class HighEcpmPositionLoader {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Set at the start of every config fetch and passed to loadHighEcpmAd along with
     * lastUpdateTime.
     */
    private long requestStartTime;
    /**
     * Set only when a network fetch succeeds; it starts at 0, so the first fetchConfig after
     * process start always goes to the network.
     */
    private long lastFetchTime;
    private long lastUpdateTime;

    /**
     * Queue for the batch path; items are always taken from index 0 and removed once started or
     * skipped, so the list shrinks as loads progress.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Position types with a load in flight, guarded by lock so that isLoading, markLoading and
     * markLoadingDone see a consistent set.
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Per-position retry counter that feeds computeRetryDelay; nothing in this class resets it, so
     * each later cycle for a position waits longer.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that already have a retry timer pending; scheduleRetry checks this set so
     * that at most one timer per position is queued.
     */
    private final Set<String> delayedPositions = Collections.synchronizedSet(new HashSet<>());

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public static HighEcpmPositionLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean isLoading(String posId){
        try{
            lock.readLock().lock();
            return loadingPositions.contains(posId);
        }finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Puts 0 in the map for an absent or null entry before reading, so the return never unboxes a
     * null Integer.
     */
    private int getRetryCount(String posId){
        if(!retryCounts.containsKey(posId)){
            retryCounts.put(posId,0);
        }else if(retryCounts.get(posId)==null){
            retryCounts.put(posId,0);
        }
        return retryCounts.get(posId);
    }

    /**
     * Success items are added before error items, and callers take the first entry for a position
     * type, so a success entry wins when both lists contain the same type; null or empty lists add
     * nothing.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean configBean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = configBean.successItems;
        if (successItems != null && !successItems.isEmpty()) {
            result.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = configBean.errorItems;
        if (errorItems != null && !errorItems.isEmpty()) {
            result.addAll(errorItems);
        }
        return result;
    }

    /**
     * The delay grows with the logarithm of retryCount + 34, so each step adds less than the one
     * before: 0 gives about 30730 ms and 1 about 32800 ms; the int cast drops the fraction.
     */
    public static int computeRetryDelay(int retryCount) {
        double x = (double) (retryCount + 34);
        // 对数增长的延迟（毫秒），retryCount=0 时约 30 秒
        return (int) (1000 * (71.45003445257866 * Math.log(x * 0.5615468709932208) - 179.9974132387273));
    }

    private void markLoadingDone(String posId){
        lock.writeLock().lock();
        try{
            loadingPositions.remove(posId);
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Drops queued items whose position type already has a cache, then starts at most maxCount
     * loads from the front of the queue.
     */
    private void loadPending(int maxCount){
        if (null == pendingItems || pendingItems.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        // 过滤掉已有缓存的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> filteredItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            String positionType = String.valueOf(item.getAdPositionType());
            if (AdCachePool.getNamedFactory().hasCache(positionType)) {
                filteredItems.add(item);
            }
        }
        // Removing the cached items first keeps maxCount counting only positions that actually
        // need a load.
        pendingItems.removeAll(filteredItems);

        if (pendingItems.isEmpty()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        // Example: with 5 items left and maxCount 3, three loop passes run, each taking the
        // current head item.
        int needLoadCount = pendingItems.size() < maxCount ? pendingItems.size() : maxCount;
        for (int i = 0; i < needLoadCount; i++) {
            // loadItem can chain through loadNextPending and empty the queue before the loop
            // reaches needLoadCount, so the loop stops early in that case.
            if (pendingItems.isEmpty()) {
                break;
            }
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig = pendingItems.get(0);
            loadItem(itemConfig);
        }
    }
    /**
     * Starts one queued item; both callbacks start the next queued item, so the loads run one
     * after another through the queue beyond the first batch.
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig) {
        final String positionType = String.valueOf(itemConfig.getAdPositionType());
        final String poolId = itemConfig.getAdPoolId();

        // An item whose position is already loading is dropped from the queue and the next one is
        // tried, so a busy position never blocks the items behind it.
        if (isLoading(positionType)) {
            LogUtils.logi(TAG, StringDecoder.decode("") + positionType
                    + StringDecoder.decode("") + poolId);
            pendingItems.remove(itemConfig);
            loadNextPending();
            return;
        }
        SceneAdRequest adRequest = new SceneAdRequest(poolId);

        AdWorker adWorker = new AdWorker(AdCoreContext.getApplication(), adRequest,
                new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("")
                        + positionType + StringDecoder.decode("") + poolId);
                // The next queued load is started before this position is cleared from
                // loadingPositions and before any retry is scheduled.
                loadNextPending();
                markLoadingDone(positionType);
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = itemConfig.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = itemConfig.getBidConfigs();
                // A retry is scheduled only when the item has at least one ad or bid config;
                // otherwise a failed position is left alone.
                boolean hasAdConfig = (null != adConfig && !adConfig.isEmpty()) || (null != bidConfigs && !bidConfigs.isEmpty());
                if (hasAdConfig) {
                    scheduleRetry(positionType);
                }
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + positionType + StringDecoder.decode("") + poolId);
                loadNextPending();
                markLoadingDone(positionType);
                // Success also goes through scheduleRetry, which returns at once when the position
                // now has a cache, so a retry only follows when the cache is still empty.
                scheduleRetry(positionType);
            }
        });

        LogUtils.logi(TAG, StringDecoder.decode("")
                + positionType + StringDecoder.decode("") + poolId);
        adWorker.setAdSourceTag(StringDecoder.decode("")
                + poolId);
        adWorker.loadHighEcpmAd(itemConfig, requestStartTime, lastUpdateTime);

        // The item is removed from the queue and marked as loading only after the load has been
        // started; loadPending relies on this removal so that its next get(0) returns a different
        // item.
        pendingItems.remove(itemConfig);
        markLoading(positionType);
    }

    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem nextItem = pendingItems.get(0);
            loadItem(nextItem);
        }
    }
    private void markLoading(String posId){
        lock.writeLock().lock();
        try {
            loadingPositions.add(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Loads a single config item outside the queue: it neither reads nor changes pendingItems, and
     * it returns without loading when the position is already in flight.
     */
    private void loadPositionItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfig) {
        final String positionType = String.valueOf(itemConfig.getAdPositionType());
        final String poolId = itemConfig.getAdPoolId();
        SceneAdRequest adRequest = new SceneAdRequest(poolId);

        if (isLoading(positionType)) {
            LogUtils.logi(TAG, StringDecoder.decode("")
                    + positionType + StringDecoder.decode("") + poolId);
            return;
        }

        AdWorker adWorker = new AdWorker(AdCoreContext.getApplication(), adRequest,
                null, new SimpleAdListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + poolId);
                markLoadingDone(positionType);

                // onAdFailed 后触发重新加载（延迟后重新请求配置，只重新加载当前广告位）
                scheduleRetry(positionType);
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + poolId);
                markLoadingDone(positionType);

                // onAdLoaded 后触发重新加载（延迟后重新请求配置，只重新加载当前广告位）
                scheduleRetry(positionType);
            }
        });

        LogUtils.logi(TAG, StringDecoder.decode("")
                + poolId);
        adWorker.loadHighEcpmAd(itemConfig, requestStartTime, lastUpdateTime);
        markLoading(positionType);
    }

    /**
     * Queues a delayed onRetryTimeout for a position unless it already has a cache or already has
     * a timer pending.
     */
    private void scheduleRetry(String positionType){
        if(AdCachePool.getNamedFactory().hasCache(positionType)){
            return;
        }
        if (delayedPositions.contains(positionType)) {
            LogUtils.logw(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            return;
        }
        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) {
                retryCounts.put(positionType, 0);
            }
        } else {
            retryCounts.put(positionType, 0);
        }
        // The count read here is captured by the lambda, so the timeout stores count + 1 no matter
        // how the map changes in the meantime.
        int retryCount = getRetryCount(positionType);
        int delay = computeRetryDelay(retryCount);
        LogUtils.logi(TAG, StringDecoder.decode("")
                + positionType + StringDecoder.decode("") + delay);
        ThreadUtils.runInUIThreadDelayed(() -> onRetryTimeout(positionType, retryCount), delay);
        // The position is marked as delayed, so further calls return early until onRetryTimeout
        // removes the mark.
        delayedPositions.add(positionType);
    }

    private void setRetryCount(String positionType,int count){
        retryCounts.put(positionType, count);
    }

    /**
     * Clears the delayed mark first so that a later scheduleRetry can queue a new timer; if the
     * cache got filled while waiting, the counter stays as it was and nothing is requested.
     */
    private void onRetryTimeout(String positionType, int retryCount) {
        delayedPositions.remove(positionType);
        if (AdCachePool.getNamedFactory().hasCache(positionType)){
            return;
        }
        setRetryCount(positionType, retryCount + 1);
        // requestPosition can load, end, and call scheduleRetry again, so a position without a
        // cache keeps being retried with growing delays.
        requestPosition(positionType); // 延迟后重新拉取广告配置
    }
    private void fetchConfig(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cacheConfig = HighEcpmConfigCache.getCachedConfig();
        // 12 * 60 * 60 * 1000 = 43,200,000 ms, so the cached config is used only within 12 hours
        // of the last successful network fetch.
        boolean cacheValid = System.currentTimeMillis() - lastFetchTime <= 12 * 60 * 60 * 1000L;
        if (cacheValid && cacheConfig != null) {
            lastUpdateTime = System.currentTimeMillis();
            listener.onSuccess(collectItems(cacheConfig));
        } else {
            AdConfigController.getInstance(AdCoreContext.getApplication()).requestHighEcpmPositionConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    lastFetchTime = System.currentTimeMillis();
                    lastUpdateTime = System.currentTimeMillis();
                    listener.onSuccess(collectItems(highEcpmPositionConfigBean));
                    // The fresh config is delivered to the listener before it is saved to the
                    // cache.
                    HighEcpmConfigCache.saveConfig(highEcpmPositionConfigBean);
                }

                @Override
                public void onFail(final String errorMsg) {
                        lastUpdateTime = System.currentTimeMillis();
                    ErrorStatBean error = new ErrorStatBean();
                        error.errorType = StringDecoder.decode("");
                    error.errorMessage = errorMsg;
                    StatReporter.reportError(error);
                    // On failure the cached config read before the request is used even if it is
                    // older than 12 hours; only when no cache exists does the listener get onFail.
                    HighEcpmPositionConfigBean cached = cacheConfig;
                    if (cached != null) {
                        listener.onSuccess(collectItems(cached));
                    } else {
                        listener.onFail(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Same callback handling as the network branch of fetchConfig, but the 12-hour check is
     * skipped, so every call makes a network request and the cache is used only when that request
     * fails.
     */
    private void fetchConfigWithCacheFallback(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cacheConfig = HighEcpmConfigCache.getCachedConfig();
        AdConfigController.getInstance(AdCoreContext.getApplication()).requestHighEcpmPositionConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                lastFetchTime = System.currentTimeMillis();
                lastUpdateTime = System.currentTimeMillis();
                listener.onSuccess(collectItems(highEcpmPositionConfigBean));
                HighEcpmConfigCache.saveConfig(highEcpmPositionConfigBean);
            }

            @Override
            public void onFail(final String errorMsg) {
                lastUpdateTime = System.currentTimeMillis();
                ErrorStatBean error = new ErrorStatBean();
                error.errorType = StringDecoder.decode("");
                error.errorMessage = errorMsg;
                StatReporter.reportError(error);
                if (cacheConfig != null) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    listener.onSuccess(collectItems(cacheConfig));
                } else {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    listener.onFail(errorMsg);
                }
            }
        });
    }

    /**
     * 加载指定类型的高价位置
     */
    public void requestPosition(final String positionType) {
        LogUtils.logi(TAG, StringDecoder.decode("")
                + positionType);
        // Config may come from the cache, so a retry within 12 hours of a successful fetch reuses
        // the same item list.
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigItemList) {
                if (null == highEcpmPositionConfigItemList || highEcpmPositionConfigItemList.isEmpty()) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + positionType + StringDecoder.decode(""));
                    return;
                }

                // 找到匹配的广告位项
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem foundItem = null;
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : highEcpmPositionConfigItemList) {
                    // Position types are compared as strings, matching how loadingPositions,
                    // retryCounts and the cache pool are keyed.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        foundItem = item;
                        break;
                    }
                }


                if (null == foundItem) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + positionType + StringDecoder.decode(""));
                    return;
                }

                // 使用统一的 AdWorker 加载逻辑
                loadPositionItem(foundItem);
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + errorMsg);
            }
        });
    }

    /**
     * 预加载高价位置广告
     */
    public void reloadPending(final int maxCount) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigItemList) {
                // The new list replaces any items still queued, and loadPending then filters and
                // removes from it in place.
                pendingItems = highEcpmPositionConfigItemList;
                loadPending(maxCount);
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * 逻辑同 requestPosition，但总是先请求最新配置，请求失败时才使用缓存配置。
     */
    public void requestPositionFresh(final String positionType) {
        LogUtils.logi(TAG, StringDecoder.decode("")
                + positionType);
        // Uses the network-first fetch; the matching and loading below are the same as in
        // requestPosition.
        fetchConfigWithCacheFallback(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmPositionConfigItemList) {
                if (null == highEcpmPositionConfigItemList || highEcpmPositionConfigItemList.isEmpty()) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + positionType + StringDecoder.decode(""));
                    return;
                }

                // 找到匹配的广告位项
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem foundItem = null;
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : highEcpmPositionConfigItemList) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        foundItem = item;
                        break;
                    }
                }

                if (null == foundItem) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                            + positionType + StringDecoder.decode(""));
                    return;
                }

                // 使用统一的 AdWorker 加载逻辑
                loadPositionItem(foundItem);
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
            }
        });
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final HighEcpmPositionLoader INSTANCE = new HighEcpmPositionLoader();
    }
}
