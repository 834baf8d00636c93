/*
 * Shows an ad for one layer of a waterfall, and reports whether one can be shown. The current
 * loaded ad may be swapped for another loader, or moved into the worker's cache, before it is
 * shown. Loaders are first picked from loaderList by eCPM, priority and weight. If the ad was
 * already handed over for display, `show` swaps it and calls itself again. Otherwise `fetchLoader`
 * or `fetchLoaders` may supply a replacement. When this group has no loaded ad, both `show` and
 * `canShow` defer to `parentGroup`; if there is none, `show` sends an `onAdShowFailed` error to
 * `adListener`.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;

import unnamed.AdStatisticsReporter;

public class StratifiedAdLoaderGroup extends BaseWaterfallAdLoader {

    public StratifiedAdLoaderGroup(AdLoadInfo loadInfo){
        super(loadInfo);
        // Built after `super(loadInfo)` so that `sourceId` and `stratifyLevel` already hold values
        // from the base class; every log line in this group starts with this prefix.
        logPrefix = StringDecoder.decode("") + sourceId + StringDecoder.decode("") + loadInfo.getPositionId() +
                StringDecoder.decode("") + stratifyLevel + StringDecoder.decode("");
    }

    // Highest eCPM wins; ties are broken by priority, then by weight.
    private AdLoader selectBestLoader2(List<AdLoader> loaderList) {
        // Comparisons use strict less-than, so a loader equal on all three keys never displaces an
        // earlier one. For example, eCPMs 5 and 5 with priorities 2 and 3 pick the second loader.
        // An empty list returns null.
        AdLoader bestLoader = null;
        for(AdLoader loader : loaderList) {
            if(bestLoader == null
                    || (bestLoader.getEcpm() == loader.getEcpm() ?
                    (bestLoader.getPriorityS() == loader.getPriorityS() ? bestLoader.getWeightL() < loader.getWeightL() : bestLoader.getPriorityS() < loader.getPriorityS())
                    : bestLoader.getEcpm() < loader.getEcpm())){
                bestLoader = loader;
            }
        }
        return bestLoader;
    }

    @Override
    public void show(Activity activity, int layerIndex) {
        LogUtils.logi(logTag, logPrefix+StringDecoder.decode(""));
        AdLoader cachedAdLoader = getLoadedAd();
        // Computed before any swap; it is only used when the loaded ad was already handed over for
        // display.
        AdLoader bestLoader = selectBestLoader2(loaderList);


        if(this.loaderList.size() > 0) {
            getAdWorker().notifyCacheChanged(workerKey);
        }
        if(cachedAdLoader != null){
            cachedAdLoader.setParentAdLoaderStratifyGroup(this);
            LogUtils.logi(logTag, logPrefix+StringDecoder.decode(""));

            // An ad that was already handed over for display must be replaced by another one.
            if((cachedAdLoader.isCache()||cachedAdLoader.isVADPosIdRequest() || cachedAdLoader.isHighEcpmPoolCache()) && cachedAdLoader.isHasTransferShow()) {
                LogUtils.logi(logTag, logPrefix+StringDecoder.decode("") + cachedAdLoader.getPositionId());
                AdLoader cur = null;
                if(bestLoader != null){
                    cur = bestLoader;
                    // Removed from loaderList before `addLoader` installs it, so the recursive
                    // `show` cannot choose the same loader again as best.
                    loaderList.remove(cur);
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+ cur.getPositionId(),preloaded);
                }else{
                    // Used only when loaderList gives no candidate; the flag asks for a loader of
                    // the same high-eCPM-pool kind as the ad being replaced.
                    cur = takeLoader(cachedAdLoader.isHighEcpmPoolCache());
                    if(cur != null){
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+ cur.getPositionId(),preloaded);
                    }
                }
                if(cur != null) {
                    LogUtils.logi(logTag, logPrefix+StringDecoder.decode("")+ cur.getPositionId());
                    disconnectLoader(cachedAdLoader);
                    addLoader(cur);
                    // Re-runs the whole check after the swap. Recursion ends once the loaded ad
                    // was not handed over, or when no replacement exists.
                    show(activity, layerIndex);
                }else{
                    LogUtils.logi(logTag,  logPrefix+StringDecoder.decode(""));
                    // No replacement exists, so the stale ad records a failed show and the caller
                    // gets error 503.
                    cachedAdLoader.showFailStat(StringDecoder.decode(""));

                    if(adListener !=null ){
                        adListener.onAdShowFailed(new ErrorInfo(503, StringDecoder.decode("")));
                    }
                }
                return;
            }
            LogUtils.logd(logTag,  logPrefix+StringDecoder.decode("")+cachedAdLoader.getPositionId());
            AdLoader newAdLoader = null;
            AdLoader secondLoader = null;
            // Passed to the fetch calls so that frequency-limit settings for the cached ad take
            // part in choosing a replacement.
            boolean hasLimit = AdFrequencyController.hasLimitConfig(cachedAdLoader);
            if(!sortEnabled){
                newAdLoader = fetchLoader(cachedAdLoader, hasLimit);
                if(newAdLoader != null){
                    disconnectLoader(cachedAdLoader);
                    addLoader(newAdLoader);
                    // The displaced ad is moved into the worker cache only when it did not come
                    // from there. A cache-sourced ad is simply dropped from this group.
                    if(!cachedAdLoader.isCache()){
                        cacheLoader(this.workerKey, cachedAdLoader);
                        getAdWorker().notifyCacheChanged(workerKey);
                    }
                    LogUtils.logd(logTag, logPrefix+StringDecoder.decode("")
                            + newAdLoader.getEcpm() + StringDecoder.decode("")+cachedAdLoader.getEcpm()+StringDecoder.decode(""));
                }else{
                    // With no replacement and the ad still inside its frequency interval, the show
                    // is refused. The ad is parked in the cache, or its cache quote count is
                    // lowered, and the caller gets error -500.
                    if(AdFrequencyController.isWithinInterval(cachedAdLoader)) {
                        StringDecoder.decode("");
                        LogUtils.logw(logTag,
                                logPrefix+StringDecoder.decode(""));
                        AdStatisticsReporter.reportAuctionResult(cachedAdLoader.getStatisticsAdBean(), 1);
                        if(!cachedAdLoader.isCache()){
                            disconnectLoader(cachedAdLoader);
                            cacheLoader(this.workerKey, cachedAdLoader);
                            getAdWorker().notifyCacheChanged(workerKey);
                        }else{
                            LogUtils.logd(logTag,logPrefix+ StringDecoder.decode(""));
                            cachedAdLoader.subCacheQuoteCount();
                        }
                        replaced = false;
                        if(adListener !=null ){
                            adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        return;
                    }else{
                        LogUtils.logd(logTag,  logPrefix+StringDecoder.decode(""));
                        // Outside the interval the loaded ad itself is shown.
                        newAdLoader = cachedAdLoader;
                    }
                }
            }else {
                // The result is read at indexes 0 and 1: index 0 is the replacement and index 1
                // the runner-up, so the array needs at least two slots.
                AdLoader[] results = fetchLoaders(cachedAdLoader, hasLimit);
                newAdLoader = results[0];
                secondLoader = results[1];
                if(newAdLoader != null) {
                    if(cachedAdLoader.isCache()){
                        // In this branch a cache-sourced ad has its quote count lowered once it
                        // loses to a replacement, unlike the unsorted branch.
                        cachedAdLoader.subCacheQuoteCount();
                    }
                    disconnectLoader(cachedAdLoader);

                    addLoader(newAdLoader);
                    if(!cachedAdLoader.isCache()){
                        cacheLoader(this.workerKey, cachedAdLoader);
                        getAdWorker().notifyCacheChanged(workerKey);
                    }
                    // Here the auction result is reported even when a replacement won, if the
                    // displaced ad is still within its interval.
                    if(AdFrequencyController.isWithinInterval(cachedAdLoader)) {
                        AdStatisticsReporter.reportAuctionResult(cachedAdLoader.getStatisticsAdBean(), 1);
                    }
                    LogUtils.logd(logTag, logPrefix+StringDecoder.decode("")
                            + newAdLoader.getEcpm() + StringDecoder.decode("")+cachedAdLoader.getEcpm()+StringDecoder.decode(""));
                }else{
                    if(AdFrequencyController.isWithinInterval(cachedAdLoader)) {
                        StringDecoder.decode("");
                        LogUtils.logw(logTag,
                                logPrefix+StringDecoder.decode(""));
                        AdStatisticsReporter.reportAuctionResult(cachedAdLoader.getStatisticsAdBean(), 1);
                        if(!cachedAdLoader.isCache()){
                            disconnectLoader(cachedAdLoader);
                            cacheLoader(this.workerKey, cachedAdLoader);
                            getAdWorker().notifyCacheChanged(workerKey);
                        }else{
                            LogUtils.logd(logTag,  logPrefix+StringDecoder.decode(""));
                            cachedAdLoader.subCacheQuoteCount();
                        }
                        replaced = false;
                        if(adListener !=null ){
                            adListener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
                        }
                        return;
                    }else{
                        LogUtils.logd(logTag,  logPrefix+StringDecoder.decode(""));
                        newAdLoader = cachedAdLoader;
                    }
                }
                // Only the sorted branch reports bidding; `newAdLoader` may be the cached ad
                // itself, with `secondLoader` possibly null.
                BiddingReporter.reportBiddingWin(newAdLoader, cachedAdLoader, secondLoader);
            }
            // The chosen loader becomes a showable entity tied to this group's worker, parameters,
            // position and listener. That entity, not the loader, performs the show.
            AdLoader adEntity = newAdLoader.toEntity(context, getAdWorker(),
                    workerParams, positionId,
                    adListener);
            adEntity.setParentAdLoaderStratifyGroup(this);
            adEntity.show(activity, layerIndex);
        }else if(parentGroup != null) {
            LogUtils.logi(logTag, 
                    logPrefix+StringDecoder.decode(""));
            // This group has nothing loaded, so the request passes up to the parent group.
            parentGroup.show(activity, layerIndex);
        }else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
            replaced = false;
            int errCode;
            String errMsg;
            // Error 509 is used when the worker holds no cache for this position, and 500
            // otherwise.
            if(getAdWorker().isCacheEmpty(positionId)) {
                errCode = 509;
                errMsg = StringDecoder.decode("");
            } else {
                errCode = 500;
                errMsg = StringDecoder.decode("");
            }
            if(adListener !=null ){
                adListener.onAdShowFailed(new ErrorInfo(errCode, errMsg));
            }
        }
    }

    @Override
    public boolean canShow() {
        boolean canShow = false;
        AdLoader cachedAdLoader = getLoadedAd();

        if(cachedAdLoader != null) {
            // Mirrors the check in `show`, but replacements come only from `takeLoader`, never
            // from loaderList's best loader. So this call can itself swap loaders.
            if((cachedAdLoader.isCache()||cachedAdLoader.isVADPosIdRequest() || cachedAdLoader.isHighEcpmPoolCache()) && cachedAdLoader.isHasTransferShow()){
                AdLoader loader = takeLoader(cachedAdLoader.isHighEcpmPoolCache());
                if(loader != null){
                    LogUtils.logi(logTag,
                            logPrefix+StringDecoder.decode("")+ loader.getPositionId(),preloaded);
                    disconnectLoader(cachedAdLoader);
                    addLoader(loader);
                    // Recurses after a swap so that the new loaded ad is checked in turn.
                    return canShow();
                }
            }
            // Reached as well when a handed-over ad had no replacement, so true then means a
            // loaded ad exists even though `show` would fail with 503.
            canShow = true;
        }else if(parentGroup != null){
            canShow = parentGroup.canShow();
        }
        return canShow;
    }
}
