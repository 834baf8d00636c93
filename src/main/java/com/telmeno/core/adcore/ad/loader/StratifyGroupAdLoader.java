/*
 * Groups a chain of AdLoaders for one stratify level and decides at show time which loader
 * actually renders. load() posts dispatchLoaded, which sends headLoader through onLoaderError into
 * handleLoadResult. handleLoadResult reads loadSucceed, sets the shared replaced flag and posts
 * onAdLoaded or onAdFailed to the listener. selectLoader, canShow and show all depend on replaced.
 * show swaps out cached loaders that were already transferred to show, consults
 * AdFrequencyController and fetchLoader or fetchLoaders for a substitute, caches the displaced
 * loader, and shows whatever toEntity builds. Build groups through create so a loader is attached.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import unnamed.AdStatisticsReporter;

public class StratifyGroupAdLoader extends AdLoaderGroup {
    /**
     * Converts a finished loader's loadSucceed into group state. Success sets replaced and posts
     * notifyAdLoaded; failure clears replaced and posts notifyAdFailed. Both callbacks go through
     * ThreadUtils.runInUIThread rather than running inline.
     */
    private void handleLoadResult(AdLoader adLoader) {
        // An empty group returns without any callback, and replaced keeps its previous value.
        if (isEmpty()) {
            return;
        }
        if (adLoader.loadSucceed) {
            this.replaced = true;
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId(), this.preloaded);
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
            ThreadUtils.runInUIThread(() -> this.notifyAdLoaded());
            return;
        } else {
            this.replaced = false;
            ThreadUtils.runInUIThread(() -> this.notifyAdFailed());
        }
    }

    /**
     * Constructs the group and attaches the loader in one step; the public constructor alone sets
     * no headLoader.
     */
    public static StratifyGroupAdLoader create(AdLoadInfo adLoadInfo, AdLoader adLoader) {
        StratifyGroupAdLoader group = new StratifyGroupAdLoader(adLoadInfo);
        group.attachLoader(adLoader);
        return group;
    }
    
    public StratifyGroupAdLoader(AdLoadInfo adLoadInfo) {
        super(adLoadInfo);
        // The prefix is built once here, so sourceId and stratifyLevel must already be set by the
        // super constructor, and later changes to them never appear in the logs.
        this.logPrefix = StringDecoder.decode("") + this.sourceId + StringDecoder.decode("") + adLoadInfo.getPositionId() + StringDecoder.decode("") + this.stratifyLevel + StringDecoder.decode("") + (AdSdkChecker.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("");
    }

    private void attachLoader(AdLoader adLoader) {
        // Head and last point at the loader even when it already belongs to another
        // StratifyGroupAdLoader and is not re-parented.
        this.headLoader = adLoader;
        this.lastLoader = adLoader;
        // Only take over the loader when it is not already owned by a stratify group
        if (adLoader.getParentAdLoaderStratifyGroup() == null
                || !(adLoader.getParentAdLoaderStratifyGroup() instanceof StratifyGroupAdLoader)) {
            // Head and last are assigned again after disconnectLoader, so they end up on this
            // loader whatever disconnectLoader changed.
            this.disconnectLoader(adLoader);
            this.headLoader = adLoader;
            this.lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    private void notifyAdFailed() {
        if (this.adListener != null) {
            this.adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    private void notifyAdLoaded() {
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
        if (this.adListener != null) {
            this.adListener.onAdLoaded();
        }
    }

    /**
     * No request is issued here. The head's existing result is routed through onLoaderError into
     * handleLoadResult; for example, a head with loadSucceed true makes replaced true and posts
     * onAdLoaded.
     */
    private void dispatchLoaded() {
        this.onLoaderError(this.headLoader);
    }


    @Override
    public void show(Activity activity, int delay) {
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
        // Without a successful load, or after a frequency refusal cleared replaced, show fails
        // straight away with -500.
        if (this.replaced) {
            AdLoader newLoader =  this.selectLoader();
            if (newLoader == null) {
                // The direct 506 path needs both the worker flag and a listener; otherwise,
                // including when adListener is null, it falls through to notifyShowFailed with
                // 509.
                if (this.getAdWorker() != null && this.getAdWorker().shouldReportShowFailDirectly()) {
                    if (this.adListener != null) {
                        this.adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                        return;
                    }
                }
                LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
                this.notifyShowFailed(new ErrorInfo(509, StringDecoder.decode("")));
                return;
            }
            AdLoader curLoader = newLoader;
            newLoader.setParentAdLoaderStratifyGroup(this);
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
            // An already shown cached loader must be swapped for a fresh one
            if((newLoader.isCache() || newLoader.isVADPosIdRequest() || newLoader.isHighEcpmPoolCache()) && newLoader.isHasTransferShow()) {
                LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader.getPositionId(), this.preloaded);
                AdLoader newLoader2 = this.takeLoader(newLoader.isHighEcpmPoolCache());
                if (newLoader2 != null) {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader2.getPositionId(), this.preloaded);
                    this.disconnectLoader(newLoader);
                    this.addLoader(newLoader2);
                    this.show(activity, delay);
                    return;
                } else {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
                    // With no replacement, showFailStat is recorded on the stale loader on both
                    // paths; the code is 506 when reported directly and 503 otherwise.
                    if (this.getAdWorker() != null && this.getAdWorker().shouldReportShowFailDirectly() && this.adListener != null) {
                        newLoader.showFailStat(StringDecoder.decode(""));
                        this.adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                        return;
                    }
                    newLoader.showFailStat(StringDecoder.decode(""));
                    this.notifyShowFailed(new ErrorInfo(503, StringDecoder.decode("")));
                    return;
                }
            } else {
                LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader.getPositionId());
                // Computed once and passed to whichever of fetchLoader or fetchLoaders runs below.
                boolean hasConfig = AdFrequencyController.hasLimitConfig(newLoader);

                if (!this.sortEnabled) {
                    // On the unsorted path a single substitute may be fetched. If one is found, it
                    // takes curLoader's place in the chain, and a non-cached curLoader is stored
                    // under workerKey so it stays available.
                    newLoader = this.fetchLoader(newLoader, hasConfig);
                    if (newLoader != null) {
                        AdLoader newLoader2 = newLoader;
                        this.disconnectLoader(curLoader);
                        this.addLoader(newLoader2);
                        if(!curLoader.isCache()) {
                            this.cacheLoader(workerKey, curLoader);
                            this.getAdWorker().notifyCacheChanged(workerKey);
                        }
                        LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader.getEcpm() + StringDecoder.decode("") + curLoader.getEcpm() + StringDecoder.decode(""));
                    } else if (AdFrequencyController.isWithinInterval(curLoader)) {
                        String errorMessage = StringDecoder.decode("");
                        LogUtils.logw(this.logTag, this.logPrefix + StringDecoder.decode(""));
                        if(curLoader.isCache()) {
                            LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode(""));
                            curLoader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.report(curLoader.getStatisticsAdBean(), 1);
                        replaced = false;
                        if (this.adListener != null) {
                            this.adListener.onAdShowFailed(new ErrorInfo(-500, errorMessage));
                        }
                        return;
                    } else {
                        LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode(""));
                        // Neither substituted nor limited: the original loader is shown unchanged.
                        newLoader = curLoader;
                    }
                } else {
                    // Index 0 is the substitute and index 1 the runner-up for bidding reports; the
                    // code reads both slots, so the array must have at least two entries.
                    AdLoader[] bestTwoLoaders = this.fetchLoaders(newLoader, hasConfig);
                    AdLoader loaderBest = bestTwoLoaders[0];
                    AdLoader loaderSecond = bestTwoLoaders[1];
                    if (loaderBest != null) {
                        // At this point newLoader is still curLoader, so a cached original gives
                        // up one quote before being swapped out.
                        if (newLoader.isCache()) {
                            newLoader.subCacheQuoteCount();
                        }
                        this.disconnectLoader(curLoader);
                        this.addLoader(loaderBest);
                        newLoader = loaderBest;
                        if (!curLoader.isCache()) {
                            this.cacheLoader(workerKey, curLoader);
                            this.getAdWorker().notifyCacheChanged(workerKey);
                        }
                        // Unlike the unsorted path, a curLoader within its interval does not block
                        // the show once a substitute exists; it is only reported.
                        if (AdFrequencyController.isWithinInterval(curLoader)) {
                            AdStatisticsReporter.report(curLoader.getStatisticsAdBean(), 1);
                        }
                        LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader.getEcpm() + StringDecoder.decode("") + curLoader.getEcpm() + StringDecoder.decode(""));
                    } else if (AdFrequencyController.isWithinInterval(curLoader)) {
                        String errorMessage = StringDecoder.decode("");
                        LogUtils.logw(this.logTag, this.logPrefix + StringDecoder.decode(""));
                        if(curLoader.isCache()) {
                            LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode(""));
                            curLoader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.report(curLoader.getStatisticsAdBean(), 1);
                        replaced = false;
                        if (this.adListener != null) {
                            this.adListener.onAdShowFailed(new ErrorInfo(-500, errorMessage));
                        }
                        return;
                    } else {
                        LogUtils.logd(this.logTag, this.logPrefix + StringDecoder.decode(""));
                    }
                    // Reached on both the substituted and the kept paths, with newLoader being the
                    // loader that will be shown and curLoader the original.
                    BiddingReporter.reportBiddingWin(newLoader, curLoader, loaderSecond);
                }

            }

            // The chosen loader is not shown itself; show runs on whatever toEntity returns, after
            // it is re-parented to this group.
            AdLoader adLoader = newLoader.toEntity(this.context, this.getAdWorker(), this.workerParams, this.positionId, this.adListener);
            AdLoader finalLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
            finalLoader.show(activity, delay);
        } else {
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), this.preloaded);
            this.notifyShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
        }

    }

    @Override
    public AdLoader selectLoader() {
        if (this.replaced) {
            if (this.headLoader != null) {
                return this.headLoader.getSucceedLoader();
            }
            AdLoader newLoader = this.takeLoader(false);
            if (newLoader != null) {
                LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader.getPositionId(), this.preloaded);
                this.addLoader(newLoader);
                return this.selectLoader();
            }
        }
        return null;
    }

    @Override
    public void load() {
        // An empty group loads nothing and sends no listener callback.
        if (isEmpty()) {
            return;
        }
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + this.headLoader.getPositionId());
        ThreadUtils.runInUIThread(this::dispatchLoaded, false);
    }

    @Override
    protected void onGroupExhausted() {
    }

    @Override
    protected void onLoaderError(final AdLoader adLoader) {
        // A null loader is ignored, so no loaded or failed callback fires.
        if (adLoader == null) {
            return;
        }
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode(""), this.preloaded);
        this.handleLoadResult(adLoader);
    }


    @Override
    public boolean canShow() {
        AdLoader newLoader = this.selectLoader();
        if ( newLoader != null) {
            if((newLoader.isCache() || newLoader.isVADPosIdRequest() || newLoader.isHighEcpmPoolCache()) && newLoader.isHasTransferShow()) {
                AdLoader newLoader2 = this.takeLoader(newLoader.isHighEcpmPoolCache());
                if (newLoader2 != null) {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + newLoader2.getPositionId(), this.preloaded);
                    this.disconnectLoader(newLoader);
                    this.addLoader(newLoader2);
                    return this.canShow();
                }
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onLoaderFailure(AdLoader adLoader) {
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode(""), this.preloaded);
        this.handleLoadResult(adLoader);
    }
}
