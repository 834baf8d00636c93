/*
 * Turns one position's configuration into a tree of ad loaders for an AdWorker. buildWaterfall
 * first scans the bidding items and puts each loader that can calculate eCPM into one shared price
 * group. It then walks the regular items, drops low-price or over-shown ones, and chains the rest
 * into groups by priority, and each of these groups observes the price group. Preload mode picks
 * the group classes throughout: PriceCompareAdLoader and CachedAdLoader when preloading,
 * CacheShowStratifyGroup and StratifiedAdLoaderGroup otherwise. Each item's loader comes from
 * createItemLoader, and the shared target ids are pushed to the price group's loaders only after
 * both passes.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.TypedAdSource;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.utils.SceneUtil;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;

import unnamed.AdLoaderProvider;
import unnamed.AdStatisticsReporter;

/**
 * 瀑布流构建器 — 根据 AdWorker + PositionConfig 构建广告加载瀑布
 */
public class AdWaterfallBuilder {

    private static final class ItemSkipChecker {
        public boolean isExcludedByPlatform(PositionConfigBean.PositionConfigItem item) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return false;
        }

        public boolean isExcludedByPosition(PositionConfigBean.PositionConfigItem position) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            String adp = position.getAdPlatform();
            position.getAdPositionType();
            if (adp.equals(StringDecoder.decode(""))) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return false;
        }

        public boolean isExcludedByType(PositionConfigBean.PositionConfigItem item) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * Arguments of buildWaterfall. Each field is copied into a local at the start of the build, so
     * changing them afterwards does not touch a built tree.
     */
    public static final class WaterfallInput {
        public Context context;
        public PositionConfigBean positionConfig;
        public AdWorker worker;
        public boolean preLoadEnabled;
        public SceneAdRequest sceneRequest;
        /**
         * The tag goes to every loader as its target worker name and session id, to each loader's
         * statistics bean as session id, and to each group's AdLoadInfo as scene ad id.
         */
        public String tag;
        /**
         * Forwarded unchanged to each loader through setRequestConfigTimeCost.
         */
        public long requestConfigTimeCost;
    }

    /**
     * Returns the price group when one was built, with the priority chain attached as its
     * controller. Otherwise it returns the head of the priority chain, or null when no item
     * produced a usable loader.
     */
    public static AdLoaderGroup buildWaterfall(WaterfallInput input) {
        Context context = input.context;
        PositionConfigBean positionConfig = input.positionConfig;
        AdWorker worker = input.worker;
        boolean isPreloadMode = input.preLoadEnabled;
        SceneAdRequest adRequest = input.sceneRequest;
        String cacheCardName = input.tag;
        long requestConfigTime = input.requestConfigTimeCost;

        String sessionIdNew = worker.getSessionId();
        IAdListener2 listener = worker.getAdListener();
        AdWorkerParams params = worker.getAdWorkerParams();
        // One random id per build. It is logged with the session id and stamped as randomCsjSeqId
        // on every matching loader, both in the regular pass and later in propagateTargetIds.
        int logCsjId = SceneUtil.newRandomIdInt();
        LogUtils.logd(null, StringDecoder.decode("") + sessionIdNew + StringDecoder.decode("") + logCsjId);
        int index = positionConfig.getAdPositionType();
        // The position type selects the type config, whose cache expiry and eCPM pool size reach
        // every loader and group. It also becomes each group's load index.
        GlobalConfigBean.AdTypeConfig configuration = AdLoaderConfig.getInstance().getAdTypeConfig(index);

        // Bidding items and regular items arrive as two separate lists and are handled in two
        // passes, bidding first.
        ArrayList<PositionConfigBean.PositionConfigItem> cpmAdsList = positionConfig.getBidConfigs(); // 竞价
        ArrayList<PositionConfigBean.PositionConfigItem> homeAdsList = positionConfig.getAdConfig();
        CacheShowStratifyGroup pools = null;
        int cacheExpireTime = configuration.cacheExpireTime;
        int ecpmPoolSize = configuration.ecpmPoolSize;
        PriceCompareAdLoader rootPriceCmpGroup = null;
        // Bidding pass. Every qualifying loader joins one shared price group, which is created
        // lazily for the first qualifying loader.
        for (PositionConfigBean.PositionConfigItem eachPlaceConfig : cpmAdsList) {
            AdLoader mAdLoader = createItemLoader(cacheCardName, context, eachPlaceConfig, listener, params, adRequest, requestConfigTime, sessionIdNew, worker, cacheExpireTime);
            // A null loader means the platform has no source, or has only the template fallback.
            // createItemLoader has already reported which case applied, so the item is just
            // skipped here.
            if (mAdLoader == null) {
                String eachPlatform = eachPlaceConfig.getAdPlatform();
                LogUtils.loge(null, StringDecoder.decode("") + eachPlatform);
                LogUtils.loge(null, eachPlatform + StringDecoder.decode(""));
                continue;
            }
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), eachPlaceConfig.getAdId());
            ItemSkipChecker checker = new ItemSkipChecker();
            if (checker.isExcludedByPlatform(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            } else if (checker.isExcludedByPosition(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            } else if (checker.isExcludedByType(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            // The whole position config is passed, not only this item.
            mAdLoader.setLimitConfig(positionConfig);

            // Loaders that cannot calculate eCPM fall through here and are neither grouped,
            // reported nor logged.
            if (mAdLoader.isSupportCalculateECPM()) {
                AdLoadInfo adLoadInfo = new AdLoadInfo();
                adLoadInfo.setWorker(worker);
                // The price group uses order 0, while regular groups use their own priority as
                // order.
                adLoadInfo.setOrder(0);
                adLoadInfo.setCacheKey(sessionIdNew);
                adLoadInfo.setListener(listener);
                adLoadInfo.setContext(context);
                adLoadInfo.setParams(params);
                adLoadInfo.setPositionId(positionConfig.getStgId());
                adLoadInfo.setLoadIndex(index);
                adLoadInfo.setSceneAdId(cacheCardName);

                if (isPreloadMode) {
                    // In preload mode, a loader without preload support is reported with code 508
                    // and left out of the group.
                    if (!mAdLoader.isSupportPreLoad()) {
                        AdStatisticsReporter.reportError(mAdLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        LogUtils.loge(null, StringDecoder.decode("") + eachPlaceConfig.getAdPlatform());
                    } else {
                        // Because the group is created lazily, a position with no qualifying
                        // bidder leaves rootPriceCmpGroup null. That later makes the priority
                        // chain the returned root and skips the observer link.
                        if (rootPriceCmpGroup == null) {
                            rootPriceCmpGroup = new PriceCompareAdLoader(adLoadInfo);
                            rootPriceCmpGroup.setEcpmPoolSize(ecpmPoolSize);
                        }
                        rootPriceCmpGroup.addLoader(mAdLoader);
                        mAdLoader.getStatisticsAdBean().setStratifyBestWaiting(rootPriceCmpGroup.getStratifyBestWaiting());
                    }
                } else {
                    // Outside preload mode, eCPM-capable loaders are gathered in a
                    // CacheShowStratifyGroup, and preload support is not checked.
                    if (pools == null) {
                        pools = new CacheShowStratifyGroup(adLoadInfo);
                        pools.setEcpmPoolSize(ecpmPoolSize);
                    }
                    pools.addLoader(mAdLoader);
                    // The loader's statistics bean records the best-waiting value of the group it
                    // has just joined.
                    mAdLoader.getStatisticsAdBean().setStratifyBestWaiting(pools.getStratifyBestWaiting());
                }
            }
        }
        // State for the regular pass: the first matching platform's ad id, the priority of the
        // previous kept item, and the head and tail of the priority chain.
        String targetCsjAdId = null;
        int lastPriority = -1;
        BaseWaterfallAdLoader rootGroup = null;
        AdLoaderGroup lastGroup = null;
        for (PositionConfigBean.PositionConfigItem eachPlaceConfig : homeAdsList) {
            Double thirdEcpm = eachPlaceConfig.getThirdEcpm();
            // An item is dropped only when skipping is enabled, a threshold is set and the item
            // has a third eCPM. Example: a threshold of 10.0 drops items at 10.0 and 8.0 but keeps
            // 10.5. The drop happens before any loader exists, so nothing is reported.
            if (worker.isSkipLowEcpm()) {
                if (worker.getSkipEcpmThreshold() != null) {
                    if (thirdEcpm != null) {
                        if (worker.getSkipEcpmThreshold() >= thirdEcpm) {
                            continue; // 忽略这些低价广告
                        }
                    }
                }
            }
            AdLoader mAdLoader = createItemLoader(cacheCardName, context, eachPlaceConfig, listener, params, adRequest, requestConfigTime, sessionIdNew, worker, cacheExpireTime);
            if (mAdLoader == null) {
                LogUtils.loge(null, StringDecoder.decode("") + eachPlaceConfig.getAdPlatform());
                continue;
            }
            // Unlike the bidding pass, this preload check runs before the exclusion checks, so an
            // item without preload support gets the 508 report first.
            if (isPreloadMode) {
                if (!mAdLoader.isSupportPreLoad()) {
                    AdStatisticsReporter.reportError(mAdLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                    LogUtils.loge(null, StringDecoder.decode("") + eachPlaceConfig.getAdPlatform());
                    continue;
                }
            }
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), eachPlaceConfig.getAdId());
            ItemSkipChecker checker = new ItemSkipChecker();
            if (checker.isExcludedByPlatform(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            } else if (checker.isExcludedByPosition(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            } else if (checker.isExcludedByType(eachPlaceConfig)) {
                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            // Show counting is off by default and switched on only when the high-price cap below
            // applies to the item.
            mAdLoader.setNeedRecordShowCount(false);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            // A null record key means the item has no show cap at all.
            String showCountOfKey = eachPlaceConfig.getRecordShowCountKey();
            if (showCountOfKey == null) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showCountOfKey);
                int ecpmLimit = positionConfig.getEcpmLimit();
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);

                // When the position's limit is Integer.MAX_VALUE, the cap is not checked.
                if (ecpmLimit!=Integer.MAX_VALUE) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + thirdEcpm);
                    if (thirdEcpm != null) {
                        // The cap applies once the item's eCPM reaches the limit. Example: with
                        // limit 50, item eCPM 60 and maxShowCount 3, a scene count of 3 filters
                        // the item with code 4, while a count of 2 keeps it and marks it to record
                        // shows. An item at 40 is kept without recording.
                        if (thirdEcpm >= ecpmLimit) { // 高价广告展示次数限制
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

                            int maxShowCount = eachPlaceConfig.getMaxShowCount();
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                            // Counts are looked up by record key, so items that share a key share
                            // one count.
                            int showCountOfScene = AdShowCounter.getInstance().getSceneShowCount(showCountOfKey);
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showCountOfScene);
                            mAdLoader.setNeedRecordShowCount(true);
                            if (showCountOfScene >= maxShowCount) {
                                AdStatisticsReporter.reportFilter(mAdLoader.getStatisticsAdBean(), 4);
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                continue;
                            }
                        } else {
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            // Only the first matching item's ad id is kept, so every later matching loader in this
            // pass gets that same targetCSJPrimeId.
            if (StringDecoder.decode("").equals(eachPlaceConfig.getAdPlatform())) { // 所有的CSJ id都设置为同一个
                if (targetCsjAdId == null) {
                    targetCsjAdId = eachPlaceConfig.getAdId();
                    LogUtils.logd(null, StringDecoder.decode("") + sessionIdNew + StringDecoder.decode("") + logCsjId +StringDecoder.decode("")+ targetCsjAdId);
                }
                mAdLoader.targetCSJPrimeId = targetCsjAdId;
                mAdLoader.randomCsjSeqId = logCsjId;
            }
            mAdLoader.setLimitConfig(positionConfig);
            // A run is compared only with the previous kept item, so list order matters. For
            // example, priorities 1,1,2,1 give three groups, [1,1], [2] and [1]. Skipped items do
            // not break a run.
            int order = eachPlaceConfig.getPriorityS();
            if (lastPriority != order) {
                AdLoadInfo adLoadInfo = new AdLoadInfo();
                adLoadInfo.setWorker(worker);
                adLoadInfo.setOrder(order);
                adLoadInfo.setCacheKey(sessionIdNew);
                adLoadInfo.setListener(listener);
                adLoadInfo.setContext(context);
                adLoadInfo.setParams(params);
                adLoadInfo.setPositionId(positionConfig.getStgId());
                adLoadInfo.setSceneAdId(cacheCardName);
                adLoadInfo.setLoadIndex(index);
                BaseWaterfallAdLoader cacheMidGroup;
                // Preload mode builds a CachedAdLoader, and other modes a StratifiedAdLoaderGroup.
                // Either one registers the price group as its observer when a price group exists.
                if (isPreloadMode) {
                    CachedAdLoader cachedGroup = new CachedAdLoader(adLoadInfo);
                    if (rootPriceCmpGroup != null) {
                        cachedGroup.addObserver(rootPriceCmpGroup);
                    }
                    cachedGroup.setEcpmPoolSize(ecpmPoolSize);
                    cacheMidGroup = cachedGroup;
                } else {
                    StratifiedAdLoaderGroup midGroup = new StratifiedAdLoaderGroup(adLoadInfo);
                    if (pools != null) {
                        midGroup.addObserver(pools);
                    }
                    midGroup.setEcpmPoolSize(ecpmPoolSize);
                    cacheMidGroup = midGroup;
                }

                // The first group becomes the root. Each later group is set as the parent of the
                // group before it, so the setParentGroup links run in list order starting from
                // rootGroup.
                if (rootGroup == null) {
                    rootGroup = cacheMidGroup;
                    lastGroup = cacheMidGroup;
                } else {
                    lastGroup.setParentGroup(cacheMidGroup);
                    lastGroup = cacheMidGroup;
                }

                lastPriority = order;
            }
            // Each kept item joins the group of the current priority run. Its statistics bean then
            // takes that group's best-waiting value.
            lastGroup.addLoader(mAdLoader);
            mAdLoader.getStatisticsAdBean().setStratifyBestWaiting(lastGroup.getStratifyBestWaiting());
        }

        // This runs after both passes because targetCsjAdId is known only after the regular items
        // are scanned, while the bidding loaders were grouped before that.
        propagateTargetIds(pools, rootPriceCmpGroup, targetCsjAdId, logCsjId, sessionIdNew);

        // At most one of pools and rootPriceCmpGroup can exist, since each is created in its own
        // preload branch. The regular chain becomes the controller of whichever exists.
        AdLoaderGroup finalLoader = null;
        if (isPreloadMode) {
            if (rootPriceCmpGroup != null) {
                finalLoader = rootPriceCmpGroup;
                if (rootGroup != null) {
                    rootPriceCmpGroup.setAdController(rootGroup);
                }
            }
        } else {
            if (pools != null) {
                finalLoader = pools;
                if (rootGroup != null) {
                    pools.setAdController(rootGroup);
                }
            }
        }
        // With no bidding group, the chain head is returned. This is null when no regular loader
        // was kept either.
        if (finalLoader == null) {
            finalLoader = rootGroup;
        }
        return finalLoader;
    }

    /**
     * Walks the bidding group's loaders from headLoader through getNextLoader. It stamps the
     * target id and sequence id on each loader whose source type matches, and a null target id is
     * copied as null.
     */
    private static void propagateTargetIds(CacheShowStratifyGroup pools,
                                           BiddingAdLoaderStratifyGroup rootPriceCmpGroup,
                                           String targetCsjAdId,
                                           int logCsjId,
                                           String sessionIdNew) {
        LogUtils.logd(null, StringDecoder.decode("") + sessionIdNew + StringDecoder.decode("") + logCsjId + StringDecoder.decode("") + targetCsjAdId);
        AdLoader root = null;
        // pools is checked first, since the two groups come from opposite preload branches.
        if (pools != null) {
            root = pools.headLoader;
        } else if (rootPriceCmpGroup != null) {
            root = rootPriceCmpGroup.headLoader;
        }
        while (root != null) {
            String sourceType = null;
            // A loader without a source leaves sourceType null, and String.equals returns false
            // for null, so such loaders are passed over.
            if(root.getSource() != null){
                sourceType = root.getSource().getSourceType();
            }
            // The match here uses the source's type, while the regular pass matched on the config
            // item's platform.
            if (StringDecoder.decode("").equals(sourceType)) {
                root.targetCSJPrimeId = targetCsjAdId;
                root.randomCsjSeqId = logCsjId;
            }
            root = root.getNextLoader();
        }
    }

    /**
     * Returns a configured loader, or null after reporting. Code 501 is reported when
     * AdSourceManager has no source for the platform, and 502 when only the template fallback
     * could be built.
     */
    private static AdLoader createItemLoader(String cacheCardName,
                                             Context context,
                                             PositionConfigBean.PositionConfigItem eachPlaceConfig,
                                             IAdListener2 listener,
                                             AdWorkerParams params,
                                             SceneAdRequest adRequest,
                                             long requestConfigTimeCost,
                                             String sessionIdNew,
                                             AdWorker worker,
                                             int cacheExpireTime) {
        String adPlatform = eachPlaceConfig.getAdPlatform();
        AdSource networkAdSource = AdSourceManager.getInstance().getSource(adPlatform);

        AdLoader mAdLoader;
        if (networkAdSource != null) {
            mAdLoader = AdWaterfallBuilder.createLoader(context, networkAdSource, eachPlaceConfig, listener, params, sessionIdNew);

        } else {
            // This TemplateAdLoader only provides a statistics bean for the 501 report and is then
            // dropped.
            LogUtils.loge(null, StringDecoder.decode("") + adPlatform);
            networkAdSource = new TypedAdSource(adPlatform);
            mAdLoader = new TemplateAdLoader(context, networkAdSource, eachPlaceConfig, listener, params, sessionIdNew);
            AdStatisticsReporter.reportError(mAdLoader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }

        // These setters run before the template check, so a 502 report already carries the tag as
        // session id.
        mAdLoader.setSceneAdRequest(adRequest);
        mAdLoader.setRequestConfigTimeCost(requestConfigTimeCost);
        mAdLoader.setTargetWorker(worker, cacheCardName);
        mAdLoader.setSessionId(cacheCardName);
        mAdLoader.setCacheExpireTime(cacheExpireTime);
        mAdLoader.getStatisticsAdBean().setSessionId(cacheCardName);

        if (mAdLoader instanceof TemplateAdLoader) {
            AdStatisticsReporter.reportError(mAdLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            return null;
        }
        return mAdLoader;
    }

    /**
     * Tries AdLoaderProvider, then AdLoaderFactory, and falls back to TemplateAdLoader, so it
     * never returns null. A caller that needs a real loader must test for TemplateAdLoader, as
     * createItemLoader does.
     */
    public static AdLoader createLoader(Context context, AdSource networkAdSource, PositionConfigBean.PositionConfigItem eachPlaceConfig, IAdListener listener, AdWorkerParams params, String sessionId) {
        AdLoader mAdLoader = AdLoaderProvider.createAdLoader(context,
                networkAdSource, eachPlaceConfig, listener, params, sessionId);
        if (mAdLoader != null) {
            return mAdLoader;
        }
        mAdLoader = AdLoaderFactory.createAdLoader(context, networkAdSource, eachPlaceConfig, listener, params, sessionId);
        if (mAdLoader != null) {
            return mAdLoader;
        }
        return new TemplateAdLoader(context, networkAdSource, eachPlaceConfig, listener, params, sessionId);
    }
}
