/*
 * Preloads ads for the positions in a fetched preload config and pushes ads again for a worker
 * group on request. One shared instance fetches the config through preload(). It then starts at
 * most loadQueueSize position loads. Each success or failure callback frees its key and starts the
 * next queued position, so loading moves as a sliding window over the list. The loadingKeys set,
 * guarded by a read-write lock, is shared by the preload path and pushAd, so a key already being
 * loaded is not started again. When no started configs remain pending, requestMoreIfIdle hands off
 * once to HighEcpmPositionLoader.
 */
package com.telmeno.core.adcore.ad.loader;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.controller.PreLoadConfigController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PreLoadBean;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.bean.AdCacheInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.EmptyAdListener;

public class AdPreLoader {

    private static final String logTag = StringDecoder.decode("");
    /**
     * Keys currently being loaded: vAdPosId or adPosId from preload, or a group's workerKey from
     * pushAd. It is a plain HashSet, so every access goes through lock.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Configs whose worker has started but has not called back yet. Callbacks remove entries and
     * log lines print the list, so a copy-on-write list lets both happen without a lock.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set to true the first time requestMoreIfIdle sees no pending configs, so the hand-off
     * happens at most once per instance; nothing here resets it.
     */
    private final AtomicBoolean fillRequested = new AtomicBoolean(false);
    /**
     * Lets only one config request run. It goes back to false only on failure, so after a success,
     * later preload calls do nothing.
     */
    private final AtomicBoolean configRequesting = new AtomicBoolean(false);
    /**
     * Starts at 3 and is overwritten by each handled config. It is also the count passed to
     * HighEcpmPositionLoader.
     */
    private int loadQueueSize = 3;

    /**
     * The holder class is initialized on the first getInstance call, so the JVM builds the single
     * instance lazily and only once.
     */
    private static class SingletonHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();
    }

    public static AdPreLoader getInstance() {
        return AdPreLoader.SingletonHolder.INSTANCE;
    }

    private void removeLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * The read lock lets several checks run at once, while writers in addLoading and removeLoading
     * are excluded.
     */
    private boolean isLoading(String key) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Applies a fetched config. Example: with queue size 3 and five positions, three loop passes
     * each start the current head, which loadPosition removes; positions four and five stay in the
     * list until callbacks call loadNext.
     */
    private void handlePreLoadBean(PreLoadBean preLoadBean) {
        // Returning here leaves configRequesting true, so a later preload call will not fetch the
        // config again.
        if (!AdCore.isInitialized()) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        int adLoadQueueSize = preLoadBean.adLoadQueueSize;
        loadQueueSize = adLoadQueueSize;
        LogUtils.logi(logTag,StringDecoder.decode("") + adLoadQueueSize);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        LogUtils.logi(logTag, StringDecoder.decode("") + positionList.toString());
        if (positionList.isEmpty()) {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            // There is nothing to load, so this goes straight to the hand-off, which fires only if
            // no config is pending.
            requestMoreIfIdle();
        } else {
            // 只取前 N 个开始加载，剩余的放后面队列，加载完成1个，再从顺序队列中取下一个加载，保证队列最多有 loadQueueSize 个在加载.
            if (positionList.size()<loadQueueSize) {
                // Example: a queue size of 3 with two positions clamps the loop bound to 2.
                adLoadQueueSize = positionList.size();
            }
            for (int i = 0; i < adLoadQueueSize; i++) {
                // One loadPosition call can remove several heads, because it recurses into
                // loadNext for positions that are cached or already loading, so the list can empty
                // before the loop ends.
                if(positionList.isEmpty()) return;
                loadPosition(positionList,positionList.get(0));
            }
        }
    }

    /**
     * Takes the current head. It is called by callbacks and by skip paths, and stops quietly when
     * the list is empty.
     */
    private void loadNext( List<PreLoadBean.AdConfigBean> positionList){
        if (positionList.isEmpty() ) {
            return;
        }
        PreLoadBean.AdConfigBean config = positionList.get(0);
        loadPosition(positionList,config);
    }

    /**
     * Starts one position, or skips it and tries the next head. The key is vAdPosId when
     * non-empty, else adPosId, and that same key is used for the cache check and for loadingKeys.
     */
    private void loadPosition(List<PreLoadBean.AdConfigBean> positionList,  PreLoadBean.AdConfigBean config){
            String adPosId = config.adPosId;
            String vAdPosId = config.vAdPosId;

            String key = TextUtils.isEmpty(vAdPosId)? adPosId:vAdPosId;
            // A position that already has a cached ad is dropped without joining pendingConfigs,
            // so it takes no slot in the window.
            if (AdCachePool.getKeyFactory().hasCachedAd(key)) {
                LogUtils.logi(logTag, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
                positionList.remove(config);
                loadNext(positionList);
                return;
            }

            if (isLoading(key)) {
                // 如果已经在加载中了，直接加载下一个广告位。
                LogUtils.logi(logTag, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
                positionList.remove(config);
                loadNext(positionList);
            }else{
                // The key is marked before the worker starts, so a pushAd or another load for the
                // same key in the meantime is skipped.
                addLoading(key);
                SceneAdRequest scenePage = new SceneAdRequest(adPosId);
                String finalKey = key;
                // Both outcomes do the same work: free the key, drop the config from pending, pull
                // the next head from the same captured list, and check whether loading has gone
                // idle. A failure therefore never stalls the queue.
                AdWorker worker = new AdWorker(AdCore.getApplication(), scenePage, new AdWorkerParams(), new EmptyAdListener() {
                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        removeLoading(finalKey);
                        pendingConfigs.remove(config);
                        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("") +adPosId+StringDecoder.decode("")+vAdPosId);
                        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("")+pendingConfigs.size()+StringDecoder.decode("") + pendingConfigs.toString());
                        loadNext(positionList);
                        requestMoreIfIdle();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        removeLoading(finalKey);
                        pendingConfigs.remove(config);
                        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("") +adPosId+StringDecoder.decode("")+vAdPosId);
                        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("")+pendingConfigs.size()+StringDecoder.decode("") + pendingConfigs.toString());
                        loadNext(positionList);
                        requestMoreIfIdle();
                    }
                });
                // A non-empty vAdPosId selects loading by virtual position; otherwise the real
                // position id is used.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    worker.loadByVAdPosId();
                } else {
                    worker.loadByAdPosId();
                }
                // The config leaves the waiting list and joins pendingConfigs, which the callbacks
                // later clear.
                positionList.remove(config);
                pendingConfigs.add(config);
                LogUtils.logi(logTag, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
                LogUtils.logi(logTag, StringDecoder.decode("") + pendingConfigs.size() + StringDecoder.decode("") + pendingConfigs.toString());
            }

    }

    private void requestMoreIfIdle() {
        // Both conditions must hold. compareAndSet lets only one of several callbacks that drain
        // the list at once trigger the hand-off.
        if (pendingConfigs.isEmpty() && fillRequested.compareAndSet(false, true)) {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            HighEcpmPositionLoader.getInstance().reloadPending(loadQueueSize);
        }
    }

    private void addLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }
    /**
     * 预加载入口
     */
    public void preload() {
        // Only the caller that flips the flag from false to true sends the config request.
        if (configRequesting.compareAndSet(false, true)) {
            PreLoadConfigController.getInstance(AdCore.getApplication()).requestPreLoadConfig(new ICommonRequestListener<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean preLoadBean) {
                    handlePreLoadBean(preLoadBean);
                }

                @Override
                public void onFail(String msg) {
                    configRequesting.set(false);
                }
            });
        }
    }

    /**
     * Same as pushAd, but takes the cache route with its config checks.
     */
    void pushCachedAd(AdLoaderGroup currAdLoaderGroup) {
        pushAd(currAdLoaderGroup, true);
    }

    /**
     * Looks up the position config by the worker's source id and continues only when auto-bidding
     * with a non-empty cache is enabled. It prefers a cached loader that matches the worker's
     * cache type, source and params. Otherwise it falls back to the default loader for the
     * worker's default position, and does nothing if neither exists.
     */
    void tryAutoBidding(AdWorker worker) {
        if (worker == null) return;
        String sourceId = worker.getSourceId();
        PositionConfigBean positionConfigBean = CacheConfigManager.getPositionConfig(sourceId);
        if (positionConfigBean == null || !positionConfigBean.isCacheNotEmptyAutoBidding()) {
            return;
        }

        AdLoader bidingLoader = null;
        AdLoader cahcedLoader = AdCachePool.getAdFactory().getCachedLoader(worker.getCacheType(), worker.getSourceId(), worker.getCacheParams());
        if (cahcedLoader != null) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            bidingLoader = cahcedLoader;
        } else {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            AdLoader defaultLoader = AdCachePool.getKeyFactory().getDefaultLoader(worker.getDefaultPositionId());
            if (defaultLoader != null) {
                bidingLoader = defaultLoader;
                LogUtils.logd(logTag, StringDecoder.decode(""));

            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
        }

        if (bidingLoader == null) return;

        LogUtils.logi(StringDecoder.decode("") + sourceId, StringDecoder.decode("")
                + bidingLoader.getSource().getSourceType() + StringDecoder.decode("")
                + bidingLoader.getPositionId() + StringDecoder.decode("")+ bidingLoader.getEcpm());

        // The push runs on an AdWorker.copy of the caller's worker. It carries the chosen loader's
        // position, source type, ecpm, priority and cache time.
        AdWorker pushWork = AdWorker.copy(worker);
        AdCacheInfo bean = new AdCacheInfo();
        bean.setPositionId(bidingLoader.getPositionId());
        bean.setSourceType(bidingLoader.getSource().getSourceType());
        bean.setEcpm(bidingLoader.getEcpm());
        bean.setPriority(bidingLoader.getStatisticsAdBean().getPriority());
        bean.setCacheTime(bidingLoader.getCacheTime());
        pushWork.pushAutoBidding(bean);
    }

    /**
     * With useCache, the push goes ahead only when there is no position config, or when auto-push
     * on an empty cache is enabled and isAllParentProcessed is true. Without useCache it always
     * goes ahead. After that it is deduplicated on workerKey.
     */
    void pushAd(AdLoaderGroup currAdLoaderGroup, boolean useCache) {
        if (currAdLoaderGroup == null) {
            LogUtils.logw(logTag, StringDecoder.decode(""));
            return;
        }
        String sourceId = currAdLoaderGroup.getSourceId();
        String key = currAdLoaderGroup.workerKey;

        if (useCache) {
            LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
            PositionConfigBean positionConfigBean = CacheConfigManager.getPositionConfig(sourceId);
            if (positionConfigBean != null) {
                if (positionConfigBean.isCacheEmptyAutoPush()) {
                    LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
                    if (!currAdLoaderGroup.isAllParentProcessed()) {
                        LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
                        return;
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
                    return;
                }

            } else {
                LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
            }
        } else {
            LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
        }

        // The key set is shared with preloading, so a load or push already in flight for this key
        // makes this call do nothing.
        if (isLoading(key)) {
            // 如果已经在加载中了，直接加载下一个广告位。
            LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
        }else{
            addLoading(key);
            LogUtils.logi(StringDecoder.decode("") + key, currAdLoaderGroup.logPrefix + StringDecoder.decode(""));
            AdWorker adWorker = currAdLoaderGroup.getAdWorker();
            AdWorker pushWorker = AdWorker.copy(adWorker);
            // This listener only frees the key; unlike preload callbacks, it does not advance any
            // queue.
            pushWorker.setAdListener(new EmptyAdListener() {
                @Override
                public void onAdFailed(String s) {
                    super.onAdFailed(s);
                    removeLoading(key);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removeLoading(key);
                }
            });
            // The template flag is read from the original worker and picks between template and
            // plain pushes; useCache then picks the cache or direct variant.
            if (adWorker.isTemplate()) {
                if (useCache) {
                    pushWorker.pushTemplateCache();
                } else {
                    pushWorker.pushTemplate();
                }
            } else {
                if (useCache) {
                    pushWorker.pushCache();
                } else {
                    pushWorker.push();
                }
            }
        }
    }
}
