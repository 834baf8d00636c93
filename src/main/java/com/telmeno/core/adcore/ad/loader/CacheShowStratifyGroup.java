/*
 * Shows ads for a single stratify layer in cache mode. show first replaces a selected loader that
 * came from a cache, a VAD position request or the high-ECPM pool and has already been
 * transfer-shown. It then compares the selected loader with the worker's cache pool, wraps the
 * winner as an entity and shows it, and puts the loser back into the cache under workerKey.
 * canShow runs the same replacement without showing, and settleBidding returns bidding
 * participants to the cache.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import unnamed.AdStatisticsReporter;

/**
 * 一层内的缓存模式管理器
 */
public class CacheShowStratifyGroup extends BiddingAdLoaderStratifyGroup {
    /**
     * Within this class the flag is only ever cleared, on the failure paths of show.
     */
    private boolean showing;

    /**
     * Builds logPrefix from sourceId, the position id and stratifyLevel, so each log line from the
     * group names its layer.
     */
    public CacheShowStratifyGroup(AdLoadInfo adLoadInfo) {
        super(adLoadInfo);
        logPrefix = StringDecoder.decode("") + sourceId
                + StringDecoder.decode("") + adLoadInfo.getPositionId()
                + StringDecoder.decode("") + stratifyLevel
                + StringDecoder.decode("");
    }

    /**
     * Each early exit either recurses into show, reports a failure through notifyShowFailed or the
     * listener, or hands off to a wrapper's show.
     */
    @Override
    public void show(Activity activity, final int maxShowTime) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);

        AdLoader showLoader = selectLoader();
        // The head of loaderList, or null when the list is empty; it is the replacement candidate
        // and the rival in the unsorted comparison.
        AdLoader loaderNew = null;
        if (loaderList.size() > 0){
            loaderNew = loaderList.get(0);
        }

        if (null != showLoader) {

            showLoader.setParentAdLoaderStratifyGroup(this);
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            // A loader matching this test is not shown again. It is replaced by the list head or,
            // if that is null, by takeLoader from the matching pool, and show reruns on the
            // updated list.
            if ((showLoader.isCache() || showLoader.isVADPosIdRequest() || showLoader.isHighEcpmPoolCache()) && showLoader.isHasTransferShow()) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + showLoader.getPositionId(), preloaded);
                if (loaderNew != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loaderNew.getPositionId(), preloaded);
                }else {
                    loaderNew = takeLoader(showLoader.isHighEcpmPoolCache());
                    if (loaderNew != null) {
                        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loaderNew.getPositionId(), preloaded);
                    }
                }

                if (loaderNew != null) {
                    disconnectLoader(showLoader);
                    addLoader(loaderNew);
                    show(activity, maxShowTime);
                } else {
                    // With no replacement the show fails with code 503 and a fail stat is recorded
                    // on the stale loader.
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                    showLoader.showFailStat(StringDecoder.decode(""));
                    notifyShowFailed(new ErrorInfo(503, StringDecoder.decode("")));
                }
                return;
            } //判断缓存
            AdLoader loaderOld;
            //非缓存场景，或者含新广告位的场景竞价，即不使用缓存show
            LogUtils.logd(logTag, logPrefix + StringDecoder.decode("") + showLoader.getPositionId());
            // Handed to fetchLoader and fetchLoaders to tell the pool lookup whether the frequency
            // controller has a limit config for this loader.
            boolean isFilterHighEcpmPool = AdFrequencyController.hasLimitConfig(showLoader);

            if (!sortEnabled) {
                //如果新加载的广告缓冲更好，则替换
                if (compareLoaders(showLoader, loaderNew) < 0) {
                    disconnectLoader(showLoader);
                    addLoader(loaderNew);
                    showLoader = loaderNew;
                }
                // 选取新加载和缓冲池最大并删除使用的对象
                loaderOld = fetchLoader(showLoader, isFilterHighEcpmPool);
                //缓存老广告
                if (loaderOld != null) {
                    // When the pool supplies another winner, the selected loader is swapped out of
                    // the layer. A non-cache loader is stored in the cache and the worker
                    // notified, so it can serve a later show.
                    disconnectLoader(showLoader);
                    addLoader(loaderOld);
                    if (!showLoader.isCache() ) {
                        cacheLoader(workerKey,showLoader);
                        getAdWorker().notifyCacheChanged(workerKey);
                    }
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode("") + loaderOld.getEcpm()
                            + StringDecoder.decode("") + showLoader.getEcpm() + StringDecoder.decode(""));
                } else {
                    // No pool winner and the loader is inside its frequency interval: the show
                    // aborts with -500. The loader is cached, or its cache quote count is reduced,
                    // and the listener is called directly.
                    if (AdFrequencyController.isWithinInterval(showLoader)) {
                        StringDecoder.decode("");
                        LogUtils.logw(logTag, logPrefix + StringDecoder.decode(""));
                        showing = false;
                        AdStatisticsReporter.report(showLoader.getStatisticsAdBean(), 1);
                        if (!showLoader.isCache()) {
                            cacheLoader(workerKey, showLoader);
                            getAdWorker().notifyCacheChanged(workerKey);
                        } else {
                            LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                            showLoader.subCacheQuoteCount();
                        }
                        IAdListener2 listener = this.adListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                    // Otherwise the selected loader is itself the one shown.
                    loaderOld = showLoader;
                }
            } else {
                // Element 0 is the winner to show, or null. Element 1 is passed only to the
                // bidding report.
                AdLoader[] loaders = fetchLoaders(showLoader, isFilterHighEcpmPool);
                loaderOld = loaders[0];
                AdLoader loaderTmp = loaders[1];
                if (loaderOld != null) {
                    // In the sorted path a losing cache entry gives back its quote count before it
                    // is disconnected.
                    if (showLoader.isCache()) {
                        showLoader.subCacheQuoteCount();
                    }
                    disconnectLoader(showLoader);
                    addLoader(loaderOld);
                    if (!showLoader.isCache() ) {
                        cacheLoader(workerKey,showLoader);
                        getAdWorker().notifyCacheChanged(workerKey);
                    }
                    // The interval report is still sent here even though the pool winner goes on
                    // to be shown.
                    if (AdFrequencyController.isWithinInterval(showLoader)) {
                        AdStatisticsReporter.report(showLoader.getStatisticsAdBean(), 1);
                    }
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode("") + loaderOld.getEcpm()
                            + StringDecoder.decode("") + showLoader.getEcpm() + StringDecoder.decode(""));
                } else {
                    if (AdFrequencyController.isWithinInterval(showLoader)) {
                        StringDecoder.decode("");
                        LogUtils.logw(logTag, logPrefix + StringDecoder.decode(""));
                        showing = false;
                        AdStatisticsReporter.report(showLoader.getStatisticsAdBean(), 1);
                        if (!showLoader.isCache()) {
                            cacheLoader(workerKey, showLoader);
                            getAdWorker().notifyCacheChanged(workerKey);
                        } else {
                            LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                            showLoader.subCacheQuoteCount();
                        }
                        IAdListener2 listener = this.adListener;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        return;
                    }
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                    loaderOld = showLoader;
                }
                // Reported for every sorted-path show that reaches here, including when the
                // selected loader wins and loaderOld equals showLoader.
                BiddingReporter.reportBiddingWin(loaderOld, showLoader, loaderTmp);
            }
            // The winner is turned into a display entity bound to this group's context, worker,
            // params, position and listener. Its parent is set so its callbacks reach this group.
            AdLoader wrapper = loaderOld.toEntity(context, getAdWorker(), workerParams, positionId, this.adListener);
            wrapper.setParentAdLoaderStratifyGroup(this);
            wrapper.show(activity, maxShowTime);
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            showing = false;
            String msg;
            // Example: with a pending load for positionId the code becomes 509, otherwise it stays
            // 500.
            int errorCode = 500;
            if(getAdWorker().hasPendingLoad(positionId)){
                msg = StringDecoder.decode("");
                errorCode = 509;
            }else{
                msg = StringDecoder.decode("");
            }
            notifyShowFailed(new ErrorInfo(errorCode, msg));
        }
    }

    /**
     * The new loader is detached from whichever group holds it and cached unless it is already a
     * cache entry. A non-cache origin loader is cached and re-added to this layer, so the layer
     * still holds it. Loaders that are already cache entries are left in place.
     */
    @Override
    protected void settleBidding(AdLoader cachingOriginLoader, AdLoader cachingNewLoader) {
        if (cachingNewLoader != null) {
            if (cachingNewLoader.getParentAdLoaderStratifyGroup() != null) {
                cachingNewLoader.getParentAdLoaderStratifyGroup().disconnectLoader(cachingNewLoader);
            }
            if (!cachingNewLoader.isCache()) {
                cacheLoader(workerKey,cachingNewLoader);
            }
        }
        //重新放回缓存池
        if (!cachingOriginLoader.isCache()) {
            disconnectLoader(cachingOriginLoader);
            cacheLoader(workerKey,cachingOriginLoader);
            addLoader(cachingOriginLoader);
        }
    }

    /**
     * Repeats the transfer-show replacement from show, but draws only from takeLoader, not the
     * list head. It recurses after each swap and returns true as soon as a loader is selected,
     * even when no replacement was found.
     */
    @Override
    public boolean canShow() {
        AdLoader showLoader = selectLoader();
        if (null != showLoader) {
            if ((showLoader.isCache() || showLoader.isVADPosIdRequest() || showLoader.isHighEcpmPoolCache()) && showLoader.isHasTransferShow()) {
                AdLoader loader = takeLoader(showLoader.isHighEcpmPoolCache());
                if (loader != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getPositionId(), preloaded);
                    disconnectLoader(showLoader);
                    addLoader(loader);
                    return canShow();
                }
            }
            return true;
        }
        return false;
    }
}
