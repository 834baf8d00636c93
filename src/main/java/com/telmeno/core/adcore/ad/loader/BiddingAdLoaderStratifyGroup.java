/*
 * Picks one ad loader to offer from a group of loaders that bid against each other and against an
 * upper waterfall layer held in adController. load starts every chained loader and schedules
 * beginLoad after loadTime. Each loader result goes through onLoaderProcessed, onLoaderError or
 * onLoaderFailure to handleLoaderResult when sortEnabled is set, or to handleLoaderInner when it
 * is not. Once nothing is pending, the decision runs on the UI thread in selectAndLoadBest or
 * selectOrReload respectively, comparing the best local eCPM with currentLoader, which the upper
 * layer supplies through update. Server-to-server bidders get their own timeout path through
 * biddingHandler, pendingBidLoaders and pendingS2sLoader, and every decision ends by setting
 * loadCompleted, notifying the listener and calling adWorker.onGroupFinished.
 */
package com.telmeno.core.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdStatisticsReporter;

public abstract class BiddingAdLoaderStratifyGroup extends AdLoaderGroup implements Observer {

    /**
     * Becomes true once the upper layer has reported through updateUpperGroup, or at once in load
     * when there is no adController. While it is false, the decision methods can only go ahead on
     * an eCPM threshold or on the controller's chain state.
     */
    protected boolean upperReady;
    /**
     * Set only by restartWithLoader. It makes selectOrReload ignore local candidates (topLoader
     * becomes null), and it lets onGroupExhausted go past an s2s wait.
     */
    private boolean reloadPending;
    /**
     * True when the upper layer has no loader to offer. With no local winner, this decides whether
     * the group finishes with a loaded or failed notice, or falls back to currentLoader.
     */
    protected boolean upperLoaderMissing;
    /**
     * Once true, selectAndLoadBest and selectOrReload only report the finish again. It is also set
     * early while an s2s material load is awaited, so that later callbacks do not start a second
     * decision.
     */
    protected boolean loadCompleted;
    /**
     * Loader offered by the upper layer and compared by eCPM. updateUpperGroup keeps it non-null
     * whenever upperReady is true and upperLoaderMissing is false, and the branches that read its
     * eCPM are reached only in that state.
     */
    protected AdLoader currentLoader;
    /**
     * Upper waterfall layer. load starts it, and when it is null the group treats the upper layer
     * as ready but empty.
     */
    protected BaseWaterfallAdLoader adController;
    /**
     * Set by beginLoad when the loadTime timer fires. After that the group decides with whatever
     * results it has, and late results are only reported to statistics.
     */
    protected boolean started;
    /**
     * Set when an s2s timer fires. It lets selectOrReload skip the wait for parents, and it makes
     * handleLoaderInner only store a late success from the pending s2s loader.
     */
    protected boolean s2sTimeoutReached;
    /**
     * Last source delivered with the upper-ready event, possibly null. reloadOnUi and
     * onGroupExhausted read it to tell whether the upper layer is still working.
     */
    protected BaseWaterfallAdLoader upperGroup;
    /**
     * Carries the beginLoad timer and the s2s timeouts. Each removeCallbacksAndMessages(null) on
     * it cancels all of them together, including a beginLoad that has not yet run.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives what 1 with the loader as obj, posted loadTime after an s2s loader starts its
     * material flow. Delivery marks the loader true in pendingBidLoaders, so isNoLoaderPending
     * stops waiting for it.
     */
    protected final Handler biddingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what==1){
                AdLoader loader = (AdLoader) msg.obj;
                pendingBidLoaders.put(loader,true);
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+loader.getSource().getSourceType()+StringDecoder.decode("")+loader.getPositionId()+StringDecoder.decode(""),preloaded);
            }
        }
    };
    /**
     * Set when the chosen winner is an s2s bidder. The decision then waits for that loader's
     * material instead of finishing at once.
     */
    private boolean s2sBidPending;
    /**
     * The s2s winner whose material load is awaited. handleLoaderInner matches incoming callbacks
     * against it.
     */
    private AdLoader pendingS2sLoader;
    /**
     * Value false means an s2s loader's material flow has started and its timer is running. Value
     * true means the timer has fired, and an absent key means the flow was never started here or
     * has been resolved.
     */
    private final Map<AdLoader, Boolean> pendingBidLoaders = new HashMap<>();
    /**
     * Makes settleBiddingWinner do its work once per group, and only after a winner exists.
     */
    private boolean biddingFinished = false;
    /**
     * Holds -1 until a price event arrives. Any negative value means no threshold, so
     * checkEcpmThreshold and selectAndLoadBest never accept on it.
     */
    private double ecpmThreshold = -1;
    /**
     * s2s loader that won under the worker's skip threshold but had not loaded yet. A later
     * success from it is cached rather than offered.
     */
    private AdLoader pendingDelayLoader;
    /**
     * Keeps handleLoaderResult from scheduling more than one decision pass while loaders are still
     * pending.
     */
    private boolean retryScheduled = false;
    protected String failReason;

    /**
     * The group starts empty of decisions: no timer, no upper result and no threshold until load
     * and the observer events supply them.
     */
    public BiddingAdLoaderStratifyGroup(AdLoadInfo info) {
        super(info);
    }

    /**
     * Posted to the UI thread when the pending s2s winner loads in handleLoaderInner. It appends
     * debug lines about the selected loader before calling onAdLoaded.
     */
    private void notifyAdLoaded() {
        if (adWorker != null) {
            AdLoader loader = selectLoader();
            if (loader != null) {
                adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
                adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
                adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
                adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.getLoadStrategy());
                adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
            }
        }
        if (adListener != null) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
            adListener.onAdLoaded();
        }
    }

    /**
     * Handles a price event from the upper layer. It stores the threshold even when it returns
     * early, so a later selectAndLoadBest can still use it. It finishes early only when the group
     * is not complete, the timer has not fired, every loader has settled, and the best succeeded
     * eCPM is at least the threshold, which must be non-negative. Example: threshold 5.0 and best
     * 6.2 finishes; threshold 5.0 and best 4.8, or threshold -1, leaves the group waiting.
     */
    private void checkEcpmThreshold(double threshold) {
        ecpmThreshold = threshold;
        if (loadCompleted) {
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode(""));
            return;
        }
        if (started) {
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode(""));
            return;
        }
        // A loader still loading could beat the current best, so the early finish is only allowed
        // once every loader has a result or a timed-out s2s bid.
        if (!isNoLoaderPending()) {
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode(""));
            return;
        }
        AdLoader topLoader = findTopSucceededLoader();
        if (topLoader != null) {
            if (topLoader.getEcpmByProperty() >= threshold && threshold >= 0) {
                LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode("")+topLoader.getEcpmByProperty()+StringDecoder.decode(""));
                addLoader(topLoader);
                finishLoad();
            } else {
                LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode("")+topLoader.getEcpmByProperty()+StringDecoder.decode(""));
            }
        } else {
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+threshold+StringDecoder.decode(""));
        }
    }

    /**
     * Runs loadTime after load. Once started is set, the decision methods stop waiting for
     * parents. replaced records whether there is anything to offer: in sorted mode only a
     * succeeded loader counts, and otherwise an s2s bidder with a price counts too.
     */
    private void beginLoad() {
        started = true;
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+loadTime, preloaded);
        if (sortEnabled) {
            AdLoader topLoader = findTopSucceededLoader();
            replaced = topLoader != null;
            loadOnUiThread();
        } else {
            replaced = hasSelectableLoader();
            selectOrReloadOnUiThread();
        }
    }

    /**
     * Returns true only when every chained loader has a result, none succeeded, and no s2s bidder
     * holds a successful price. An empty chain gives true. handleLoaderInner uses this to detect
     * total failure.
     */
    private boolean allLoadersCompleted() {
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess()) {
                return false;
            }
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed) {
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    /**
     * A loader counts as settled if it has a load result, or if it is an s2s bidder whose
     * biddingHandler timer has fired (value true). The walk stops after 25 loaders and then
     * returns true. So a group of exactly 25 settled loaders also logs the stack trace, and
     * anything past the 25th is not looked at.
     */
    private boolean isNoLoaderPending() {
        AdLoader loader = headLoader;
        // 最多遍历 25 个加载器
        int retryCount = 25;
        while (loader != null && retryCount > 0) {
            Boolean ready = pendingBidLoaders.get(loader);
            boolean isBidding = loader.isBiddingModeS2s() && Boolean.TRUE.equals(ready);
            if (!loader.mHasLoadResult && !isBidding) {
                return false;
            }
            loader = loader.getNextLoader();
            retryCount--;
        }
        if (retryCount == 0) {
            if(LogUtils.isLogEnable()) {
                Throwable throwable = new Throwable();
                Log.e(logTag, logPrefix + StringDecoder.decode(""), throwable);
            }
        }

        return true;
    }

    /**
     * Posted in selectOrReload for a skip-threshold s2s winner that has not loaded. If
     * pendingDelayLoader's success does not cancel it first, the loader is dropped and the
     * decision reopens.
     */
    private void onS2sTimeout(AdLoader s2sLoader) {
        s2sTimeoutReached = true;
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        restartWithLoader(s2sLoader);
    }

    /**
     * Records the upper source, takes its selected loader as currentLoader, and sets
     * upperLoaderMissing when there is none. The decision reruns only if all parents are
     * processed, and otherwise waits for the loaders' callbacks.
     */
    private void updateUpperGroup(BaseWaterfallAdLoader upperLoader) {
        upperGroup = upperLoader;
        upperReady = true;
        if (upperLoader == null) {
            upperLoaderMissing = true;
        } else {
            currentLoader = upperLoader.selectLoader();
            upperLoaderMissing = currentLoader == null;
        }
        if (isAllParentProcessed()) {
            if (sortEnabled) {
                loadOnUiThread();
            } else {
                selectOrReloadOnUiThread();
            }
        } else {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        }
    }

    /**
     * Decision pass for sorted mode. It chooses between the upper currentLoader, the best
     * succeeded local loader, and finishing with nothing, then settles through finishLoad. Every
     * path that chooses a loader ends in finishLoad, which notifies the listener and the worker.
     */
    private void selectAndLoadBest() {
        // A repeated call after completion only tells the worker again that the group is finished.
        if (loadCompleted) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));
            if (getAdWorker() != null) {
                getAdWorker().onGroupFinished(workerKey);
            }
            return;
        }
        // Before the loadTime timer fires, the pass goes ahead only once all parents are
        // processed, and otherwise waits for the next callback.
        if (!started && !isAllParentProcessed()) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
            return;
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));

        AdLoader topLoader = findTopEcpmLoader();
        AdLoader topSucceededLoader = findTopSucceededLoader();
        if(topSucceededLoader == null){
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));
        } else {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+topSucceededLoader.getPositionId()+StringDecoder.decode("")+topSucceededLoader.getEcpmByProperty());
        }
        boolean loadInCurrent = false;
        boolean preload = false;
        if (upperReady) {
            // topLoader may be an s2s bidder with a price but no material, and the upper loader
            // must beat it strictly. Example: current 8.0 against top 7.5 takes the upper loader;
            // at 7.5 against 7.5 the code falls through to the local comparison below.
            boolean shouldUseCurrentLoader = topLoader != null && !upperLoaderMissing && currentLoader.getEcpm() > topLoader.getEcpmByProperty();
            if (shouldUseCurrentLoader) {
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+ currentLoader.getEcpm()+StringDecoder.decode("")+topLoader.getEcpmByProperty()+StringDecoder.decode(""), preloaded);
                loadInCurrent = true;
            } else if (topLoader == null) {
                LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
            }
        } else {
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
            boolean isQualified = false;
            if(ecpmThreshold>=0 && topSucceededLoader!=null){
                double topEcpm = topSucceededLoader.getEcpmByProperty();
                isQualified = topEcpm >= ecpmThreshold;
                if(isQualified){
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+topEcpm+StringDecoder.decode("")+ecpmThreshold+StringDecoder.decode(""));
                }
            }
            if(isQualified){
                preload = true;
            } else {
                LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
                return;
            }
        }
        
        if (loadInCurrent) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+ currentLoader.getEcpm()+StringDecoder.decode("")+topLoader.getEcpmByProperty()+StringDecoder.decode(""), preloaded);
            replaced = true;
            // The upper loader is taken out of its own group before being added here, so that it
            // belongs to a single group.
            AdLoaderGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
            if(parentGroup!=null){
                parentGroup.detachLoader(currentLoader, false);
            }
            addLoader(currentLoader);
        } else if (preload) {
            if (topSucceededLoader.isBiddingMode() && topSucceededLoader.isBiddingModeS2s()) {
                s2sBidPending = true;
            }
            addLoader(topSucceededLoader);
        } else {
            // Choosing locally needs every loader settled, because a pending loader could still
            // outbid.
            if (!isNoLoaderPending()) {
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                return;
            }

            if(topSucceededLoader!=null){
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                // The upper layer has nothing to offer, so the best local success wins without
                // comparison.
                if(upperReady && upperLoaderMissing){
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                    if (topSucceededLoader.isBiddingMode() && topSucceededLoader.isBiddingModeS2s()) {
                        s2sBidPending = true;
                    }
                    addLoader(topSucceededLoader);
                } else {
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+topSucceededLoader.getEcpmByProperty()+StringDecoder.decode("")+currentLoader.getEcpmByProperty(), preloaded);
                    // Ties go to the local loader. Example: local 5.0 against upper 5.0 keeps the
                    // local one; local 4.9 hands over to currentLoader.
                    if (topSucceededLoader.getEcpmByProperty() >= currentLoader.getEcpmByProperty()) {
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                        if (topSucceededLoader.isBiddingMode() && topSucceededLoader.isBiddingModeS2s()) {
                            s2sBidPending = true;
                        }
                        addLoader(topSucceededLoader);
                    } else {
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                        replaced = true;
                        if(currentLoader!=null){
                            AdLoaderGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
                            if(parentGroup!=null){
                                parentGroup.detachLoader(currentLoader, false);
                            }
                        }
                        addLoader(currentLoader);
                    }
                }
            } else {
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                // No local success and no upper loader. selectLoader may still find a cached
                // loader, so the notice can be either loaded or failed, and the group completes
                // either way.
                if(upperLoaderMissing){
                    tryPreemptLoader(null);
                    AdLoader loader = selectLoader();
                    if(loader!=null){
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                        ThreadUtils.runInUIThread(() -> notifyAdLoadedListener());
                    } else {
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+failReason, preloaded);
                        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                        ThreadUtils.runInUIThread(() -> notifyAdFailedListener());
                    }
                    loadCompleted = true;
                    onGroupExhausted();
                    if (adWorker != null) {
                        adWorker.onGroupFinished(workerKey);
                    }
                    return;
                } else {
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+failReason, preloaded);
                    replaced = true;
                    if(currentLoader!=null){
                        AdLoaderGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
                        if(parentGroup!=null){
                            parentGroup.detachLoader(currentLoader, false);
                        }
                    }
                    addLoader(currentLoader);
                }
            }
        }

        // Only records the s2s winner here. Unlike selectOrReload, this pass does not start its
        // material flow before finishing.
        if (s2sBidPending) {
            AdLoader showingLoader = getSucceedLoaderForShow();
            if (showingLoader instanceof BiddingS2sAdLoader &&
                    showingLoader.isBiddingMode() && showingLoader.isBiddingModeS2s()) {
                pendingS2sLoader = showingLoader;
            }
        }

        finishLoad();
    }

    /**
     * Finds the price reference passed to biddingECPMWin, skipping excludeLoader. An s2s bidder
     * returns at once when it is the first priced loader seen, or when its price beats the best
     * found so far. Otherwise the result is the highest-priced succeeded loader, or null if none
     * has a price. Example: succeeded 3.0, then s2s 4.0, returns the s2s loader; s2s 2.0 after
     * succeeded 3.0 is passed over.
     */
    private AdLoader findHigherEcpmLoader(AdLoader excludeLoader) {
        if (headLoader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader == excludeLoader) {
                continue;
            }
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                if (bestLoader == null && loader.curADSourceEcpmPrice != null) {
                    return loader;
                }
                if (loader.curADSourceEcpmPrice != null && loader.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice) {
                    return loader;
                }
            }
            if (loader.mHasLoadResult && loader.loadSucceed) {
                if ((bestLoader == null && loader.curADSourceEcpmPrice != null) || (loader.curADSourceEcpmPrice != null && loader.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice)) {
                    bestLoader = loader;
                }
            }
        }
        return bestLoader;
    }

    private void notifyAdLoadedListener() {
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Posted to the UI thread when the sorted pass ends with no loader. It writes a debug line and
     * reports onAdFailed.
     */
    private void notifyAdFailedListener() {
        if(adWorker != null){
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Runs at most once. It reports a loss to every other bidding loader: s2s bidders in all
     * cases, client-side bidders only if they loaded. Then it clears the chain so only the winner
     * stays. With no chain or no winner it returns without setting biddingFinished, so a later
     * call can still settle.
     */
    private void settleBiddingWinner() {
        if (biddingFinished) {
            return;
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));

        if (headLoader == null) {
            return;
        }
        AdLoader topLoader = getSucceedLoaderForShow();
        if (topLoader == null) {
            return;
        }
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader == topLoader) {
                loader = loader.getNextLoader();
                continue;
            }
            if (loader.isBiddingMode()) {
                if (loader.isBiddingModeS2s()) {
                    loader.biddingECPMLoss(topLoader);

                } else if (loader.mHasLoadResult && loader.loadSucceed) {
                    loader.biddingECPMLoss(topLoader);
                }
            }
            loader = loader.getNextLoader();
        }

        clearLoaders(false);
        addLoader(topLoader);

        biddingFinished = true;
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));
    }
    
    /**
     * Drops the given loader from the group and reopens the decision. reloadPending makes
     * selectOrReload ignore local candidates, so with an upper loader present the group falls back
     * to it.
     */
    private void restartWithLoader(AdLoader loader) {
        if (loader != null) {
            disconnectLoader(loader);
        }
        loadCompleted = false;
        replaced = false;
        reloadPending = true;
        if (sortEnabled) {
            loadOnUiThread();
        } else {
            selectOrReloadOnUiThread();
        }
    }

    /**
     * Shared finish for the sorted pass. A bidding or multilevel winner is settled through the
     * subclass against currentLoader before preemption and the exhaustion check. The listener is
     * notified on the UI thread, and loadCompleted is set before the worker is told.
     */
    private void finishLoad() {
        AdLoader topLoader = selectLoader();
        if (topLoader != null && (topLoader.isBiddingMode() || topLoader.isMultilevelMode())) {
            settleBidding(topLoader, currentLoader);
        }

        tryPreemptLoader(topLoader);
        onGroupExhausted();
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        ThreadUtils.runInUIThread( () -> notifyWorkerLoaded());
        loadCompleted = true;
        if (adWorker != null) {
            adWorker.onGroupFinished(workerKey);
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
    }

    /**
     * Highest curADSourceEcpmPrice among available loaders, that is, succeeded loaders or s2s
     * bidders with a price that have not called back. Null prices are skipped, and the strict
     * comparison keeps the earlier of two equal prices. Example: prices 3.0, null, 5.0, 5.0 give
     * the third loader.
     */
    private AdLoader findTopEcpmLoader() {
        if (headLoader == null) {
            return null;
        }
        AdLoader topLoader = null;
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (!isLoaderAvailable(loader)) {
                continue;
            }
            if ((topLoader == null && loader.curADSourceEcpmPrice != null) || (loader.curADSourceEcpmPrice != null && loader.curADSourceEcpmPrice > topLoader.curADSourceEcpmPrice)) {
                topLoader = loader;
            }
        }
        return topLoader;
    }

    /**
     * Same test as allLoadersCompleted but without the s2s price check, and capped at 25 loaders
     * with the same stack-trace log when the cap is reached.
     */
    private boolean allLoadersFailed() {
        AdLoader loader = headLoader;
        int retry = 25;
        while (loader != null && retry > 0) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed) {
                return false;
            }
            loader = loader.getNextLoader();
            retry--;
        }
        if(retry == 0){
            if(LogUtils.isLogEnable()) {
                Throwable throwable = new Throwable();
                Log.e(logTag, logPrefix + StringDecoder.decode(""), throwable);
            }
        }
        return true;
    }

    private boolean hasSelectableLoader() {
        return findTopEcpmLoader() != null;
    }

    /**
     * Decision pass for non-sorted mode. It weighs the best available local loader against the
     * upper layer, or against the controller's chain while the upper layer is not ready. It
     * applies the worker's skip-low-eCPM rule, reports wins and losses, and either finishes or
     * waits for an s2s winner's material.
     */
    private void selectOrReload() {
        if (loadCompleted) {
            // After completion, if the upper loader is not the one selected here, it is returned
            // to its own group's cache and its worker is told this group finished.
            if (currentLoader != null) {
                AdLoader selected = selectLoader();
                if (selected != null && selected == currentLoader) {
                    return;
                }
                if(currentLoader.getParentAdLoaderStratifyGroup()!=null) {
                    currentLoader.getParentAdLoaderStratifyGroup().cacheLoader(this.workerKey, currentLoader);
                    if (currentLoader.getTargetWorker() != null) {
                        currentLoader.getTargetWorker().onGroupFinished(workerKey);
                    }
                }
            }
            return;
        }

        // Waits for all parents unless the timer or an s2s timeout already forced a decision.
        if (!started && !s2sTimeoutReached) {
            if (!isAllParentProcessed()) {
                LogUtils.logi(logTag, logPrefix+ StringDecoder.decode(""), preloaded);
                return;
            }
        }

        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""));

        AdLoader topLoader = reloadPending ? null : findTopEcpmLoader();
        AdLoader topChainLoader = null;
        if(topLoader == null){
            LogUtils.logi(logTag,logPrefix+ StringDecoder.decode(""));
        } else {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+topLoader.getPositionId()+StringDecoder.decode("")+topLoader.getEcpmByProperty());
        }

        boolean preload = false;
        // With no upper result, the local top is compared against the controller's chain. If the
        // top is at least the current chain loader, it goes ahead against that loader. If the
        // current loader has not succeeded, the next loader is the bar, and with no next loader
        // there is no bar. Example: top 4, current 5 not loaded, next 3 goes ahead with next as
        // topChainLoader; a loaded current at 5 makes the pass wait.
        if (!upperReady) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
            BaseWaterfallAdLoader loader = adController;
            if(topLoader != null && loader != null){
                BaseWaterfallAdLoader.LoaderPair pair = loader.getChainState();
                AdLoader currentLoader = pair.current;
                AdLoader nextLoader= pair.next;

                double topEcpm = topLoader.getEcpm();
                if(currentLoader!=null){
                    double currentEcpm = currentLoader.getEcpm();
                    LogUtils.logi(logTag, logPrefix+ StringDecoder.decode("")+currentLoader.getPositionId()+ StringDecoder.decode("")+ currentEcpm);
                    if(topEcpm >= currentEcpm){
                        LogUtils.logi(logTag, logPrefix +StringDecoder.decode(""));
                        topChainLoader = currentLoader;
                        preload = true;
                    } else if(!currentLoader.loadSucceed){
                        if(nextLoader == null){
                            LogUtils.logi(logTag, logPrefix +StringDecoder.decode(""));
                            topChainLoader = null;
                            preload = true;
                        }else {
                            double nextEcpm = nextLoader.getEcpm();
                            LogUtils.logi(logTag, logPrefix+ StringDecoder.decode("")+nextLoader.getPositionId()+ StringDecoder.decode("")+ nextEcpm);
                            if(topEcpm >= nextEcpm){
                                LogUtils.logi(logTag, logPrefix+StringDecoder.decode(""));
                                topChainLoader = nextLoader;
                                preload = true;
                            }
                        }
                    }
                } else {
                    if(nextLoader!=null){
                        double nextEcpm = nextLoader.getEcpm();
                        LogUtils.logi(logTag, logPrefix+ StringDecoder.decode("")+nextLoader.getPositionId()+ StringDecoder.decode("")+ nextEcpm);
                        if(topEcpm >= nextEcpm){
                            LogUtils.logi(logTag, logPrefix+StringDecoder.decode(""));
                            topChainLoader = nextLoader;
                            preload = true;
                        }
                    }
                }
            }

            if(!preload){
                return;
            }
        }

        if (topLoader != null) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
            // noBidding and needBidding start as opposites. A top at or above the threshold, or a
            // null threshold, turns noBidding on, and a top below it leaves both paths off except
            // the fallback to the upper loader.
            boolean noBidding = !adWorker.isSkipLowEcpm();
            boolean needBidding = adWorker.isSkipLowEcpm();
            Double ecpmThreshold = adWorker.getSkipEcpmThreshold();
            if(needBidding){
                if(ecpmThreshold == null || topLoader.getEcpmByProperty() >= ecpmThreshold){
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+adWorker.getSkipEcpmThreshold(), preloaded);
                    noBidding = true;
                } else {
                    // Top below the skip threshold: every bidder loses to it, the chain is
                    // emptied, and the upper currentLoader, if any, becomes the only candidate.
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+topLoader.positionId+StringDecoder.decode("")+adWorker.getSkipEcpmThreshold()+ StringDecoder.decode(""), preloaded);

                    for(AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
                        if (loader != topLoader && loader.isBiddingMode()) {
                            if (loader.isBiddingModeS2s()) {
                                loader.biddingECPMLoss(topLoader);
                            } else if (loader.mHasLoadResult && loader.loadSucceed) {
                                loader.biddingECPMLoss(topLoader);
                            }
                        }
                    }

                    clearLoaders(false);
                    replaced = true;
                    s2sBidPending = false;
                    if(currentLoader != null) {
                        AdLoaderGroup parentStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                        if(parentStratifyGroup!=null){
                            parentStratifyGroup.detachLoader(currentLoader, false);
                        }
                        addLoader(currentLoader);
                    }
                }
            }
            if(noBidding){
                // Reaching the comparison with preload false means upperReady is true. Only an
                // upper layer with no loader skips it.
                if(!preload && (!upperReady || !upperLoaderMissing)) {
                    LogUtils.logi(logTag, logPrefix+ StringDecoder.decode("")+topLoader.getEcpmByProperty()+StringDecoder.decode("")+currentLoader.getEcpmByProperty(), preloaded);
                    // Ties go to the local loader. The win price is the reference from
                    // findHigherEcpmLoader when it is strictly above currentLoader, and
                    // currentLoader otherwise. Example: top 6, current 5, other 5.5 reports 5.5;
                    // other 4.0 reports currentLoader.
                    if (topLoader.getEcpmByProperty() >= currentLoader.getEcpmByProperty()){
                        LogUtils.logi(logTag,logPrefix+ StringDecoder.decode(""), preloaded);
                        AdLoader higherLoader = findHigherEcpmLoader(topLoader);
                        AdLoader lastLoader = currentLoader;
                        topLoader.biddingECPMWin(higherLoader == null
                                || !(higherLoader.getEcpmByProperty() > currentLoader.getEcpmByProperty()) ? lastLoader
                                : higherLoader);
                        if (topLoader.isBiddingMode() && topLoader.isBiddingModeS2s()) {
                            s2sBidPending = true;
                        }
                        addLoader(topLoader);
                    } else {
                        // The upper loader wins. If the worker's skip threshold is met by the
                        // local top, that top is still detached and told it won. An unloaded s2s
                        // top marks the group complete, waits loadTime for onS2sTimeout and starts
                        // its flow. A loaded client-side top is cached and passed to the worker.
                        LogUtils.logi(logTag,logPrefix+ StringDecoder.decode(""), preloaded);
                        replaced = true;
                        if(adWorker.isSkipLowEcpm() && adWorker.getSkipEcpmThreshold()!=null && topLoader.getEcpm()>=adWorker.getSkipEcpmThreshold()) {
                            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + adWorker.getSkipEcpmThreshold(), preloaded);
                            detachLoader(topLoader, false);
                            topLoader.biddingECPMWin(null);
                            if (topLoader.isBiddingModeS2s()){
                                if(!topLoader.loadSucceed) {
                                    loadCompleted = true;
                                    pendingDelayLoader = topLoader;
                                    AdLoader loader = topLoader;
                                    mainHandler.postDelayed(() -> onS2sTimeout(loader), loadTime);
                                    ((BiddingS2sAdLoader) topLoader).startBiddingFlow();
                                }
                            } else if (topLoader.loadSucceed) {
                                LogUtils.logi(logTag, logPrefix+ StringDecoder.decode(""), preloaded);
                                cacheLoader(workerKey, topLoader);
                                notifyWorker(topLoader);
                            }
                        }

                        if(currentLoader != null) {
                            AdLoaderGroup parentStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                            if(parentStratifyGroup!=null){
                                parentStratifyGroup.detachLoader(currentLoader, false);
                            }
                        }
                        addLoader(currentLoader);
                    }
                } else {
                    if(preload){
                        LogUtils.logi(logTag, logPrefix+ StringDecoder.decode(""), preloaded);
                    }
                    if(upperReady && upperLoaderMissing){
                        LogUtils.logi(logTag, logPrefix+ StringDecoder.decode(""), preloaded);
                    }
                    // The win price is topChainLoader when it has a result and is strictly above
                    // the reference loader. Otherwise it is the reference, which may be null.
                    // Example: chain 5 with result against reference 4 reports the chain loader; a
                    // chain loader without a result reports the reference.
                    AdLoader higherLoader = findHigherEcpmLoader(topLoader);
                    topLoader.biddingECPMWin(topChainLoader == null || !topChainLoader.mHasLoadResult
                            || higherLoader != null && !(topChainLoader.getEcpmByProperty() > higherLoader.getEcpmByProperty())
                            ? higherLoader : topChainLoader);
                    if (topLoader.isBiddingMode() && topLoader.isBiddingModeS2s()) {
                        s2sBidPending = true;
                    }
                    addLoader(topLoader);
                }
            }
        } else {

            // No local candidate, including after restartWithLoader. With no upper loader the
            // group completes on whatever selectLoader still finds, and otherwise it falls back to
            // currentLoader.
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
            if (upperLoaderMissing) {
                tryPreemptLoader(null);
                AdLoader loader = selectLoader();
                if (loader != null) {
                    destroyed = true;
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                    ThreadUtils.runInUIThread( () -> notifyAdLoadedDelayed());
                } else {
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+failReason, preloaded);
                    LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
                    ThreadUtils.runInUIThread( () -> notifyAdFailedWorker());
                }
                onGroupExhausted();
                loadCompleted = true;
                if (adWorker != null) {
                    adWorker.onGroupFinished(workerKey);
                }
                return;
            }
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+failReason, preloaded);
            replaced = true;
            if(currentLoader != null) {
                AdLoaderGroup parentStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                if(parentStratifyGroup!=null){
                    parentStratifyGroup.detachLoader(currentLoader, false);
                }
            }
            addLoader(currentLoader);
        }
        // Runs after the chain has been reduced to its candidate, so the losses are reported
        // against the final winner.
        settleBiddingWinner();

        if (s2sBidPending) {
            LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);

            AdLoader pendingLoader = getSucceedLoaderForShow();
            if (pendingLoader == null && !replaced) {
                LogUtils.logw(logTag,logPrefix+StringDecoder.decode(""));

            }

            // An s2s winner without material marks the group complete early. It schedules
            // onS2sLoadReady after loadTime, starts the flow and records the start time, then
            // returns. The outcome arrives later in handleLoaderInner through pendingS2sLoader.
            if (pendingLoader instanceof BiddingS2sAdLoader &&
                    pendingLoader.isBiddingMode() && pendingLoader.isBiddingModeS2s() &&
                    !pendingLoader.loadSucceed) {
                LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);

                pendingS2sLoader = pendingLoader;
                loadCompleted = true;
                mainHandler.postDelayed(() -> onS2sLoadReady(), loadTime);
                ((BiddingS2sAdLoader) pendingS2sLoader).startBiddingFlow();
                pendingS2sLoader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
                return;
            }
        }

        // Same finish as finishLoad, except that the exhaustion check runs before preemption here.
        AdLoader selectedLoader = selectLoader();
        if (selectedLoader != null && (selectedLoader.isBiddingMode() || selectedLoader.isMultilevelMode())) {
            settleBidding(selectedLoader, currentLoader);
        }
        onGroupExhausted();
        tryPreemptLoader(selectedLoader);
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        ThreadUtils.runInUIThread(this::notifyAdLoadedWithWorker);
        loadCompleted = true;
        if (adWorker != null) {
            adWorker.onGroupFinished(workerKey);
        }
    }

    /**
     * Exhaustion check for sorted mode. The worker is told the group finished only when the group
     * is active, meaning the timer fired or nothing is pending, and the upper layer is absent,
     * reported empty, or itself processed or preloading.
     */
    private void reloadOnUi() {
        LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
        boolean activeLoading = started || isNoLoaderPending();
        boolean missingSource = adController == null;
        boolean invalidUpper = upperReady && upperGroup == null;
        boolean upperDone = upperGroup != null && (upperGroup.isAllParentProcessed() || upperGroup.preloading);
        boolean canLoad = missingSource || invalidUpper || upperDone;
        LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+activeLoading+StringDecoder.decode("")+canLoad);
        if (activeLoading && canLoad) {
            getAdWorker().onGroupFinished(workerKey);
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
        }
    }

    /**
     * Fires loadTime after an s2s winner's flow started. handleLoaderInner clears mainHandler when
     * that loader reports, so this runs only if it has not, and it then drops the loader and
     * reopens.
     */
    private void onS2sLoadReady() {
        s2sTimeoutReached = true;
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        restartWithLoader(pendingS2sLoader);
    }

    private void sendLoadTimeout(AdLoader loader) {
        // The loader is the message obj, so handleLoaderResult can cancel just this loader's timer
        // with removeMessages(1, loader).
        Message message = Message.obtain(biddingHandler, 1, loader);
        biddingHandler.sendMessageDelayed(message, loadTime);
    }

    /**
     * Posted when the non-sorted pass ends with no local top but selectLoader still finds a
     * loader, and reports onAdLoaded without debug lines.
     */
    private void notifyAdLoadedDelayed() {
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Posted at the normal end of selectOrReload. It writes debug lines for the selected loader
     * when there is one, then reports onAdLoaded.
     */
    private void notifyAdLoadedWithWorker() {
        AdLoader loader = selectLoader();
        if (adWorker != null && loader != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.getLoadStrategy());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Highest-priced loader that is available and has a successful result, so priced but unloaded
     * s2s bidders are excluded. Ties keep the earlier loader. The walk has the same 25-loader cap
     * as isNoLoaderPending.
     */
    private AdLoader findTopSucceededLoader() {
        if (headLoader == null) {
            return null;
        }
        AdLoader topLoader = null;
        AdLoader loader = headLoader;
        int retry = 25;
        while (loader != null && retry > 0) {
            if (!isLoaderAvailable(loader) || !loader.mHasLoadResult || !loader.loadSucceed) {
                loader = loader.getNextLoader();
                retry--;
                continue;
            }
            if ((topLoader == null && loader.curADSourceEcpmPrice != null) || (loader.curADSourceEcpmPrice != null && loader.curADSourceEcpmPrice > topLoader.curADSourceEcpmPrice)) {
                topLoader = loader;
            }
            loader = loader.getNextLoader();
            retry--;
        }
        if(retry==0 && LogUtils.isLogEnable()){
            Throwable throwable = new Throwable();
            Log.e(logTag, logPrefix+ StringDecoder.decode(""), throwable);
        }
        return topLoader;
    }

    /**
     * Posted when the non-sorted pass ends with nothing to offer, and reports onAdFailed after a
     * debug line.
     */
    private void notifyAdFailedWorker() {
        if(adWorker != null){
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    private void onPriceUpdated(BaseWaterfallAdLoader.AdEvent event) {
        checkEcpmThreshold(event.ecpm);
    }

    /**
     * Posted by finishLoad. It writes debug lines for the selected loader before reporting
     * onAdLoaded.
     */
    private void notifyWorkerLoaded() {
        AdLoader loader = selectLoader();
        if (adWorker != null && loader != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.getLoadStrategy());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode(""), preloaded);
        IAdListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Gives null until a decision has set replaced, so callers cannot see a loader before the
     * group commits to one.
     */
    public AdLoader getSucceedLoaderForShow(){
        if(replaced && headLoader!=null){
            return headLoader.getSucceedLoaderConsiderS2S();
        } else {
            return null;
        }
    }

    /**
     * Decides whether to tell the worker this group has finished. In non-sorted mode it waits for
     * an upper layer that is still working, and with no upper group it waits for the timer or an
     * upper result. While an s2s winner is pending, it finishes only once completion has a
     * selection, and otherwise waits unless a reload is underway.
     */
    @Override
    protected void onGroupExhausted() {
        if(sortEnabled) {
            reloadOnUi();
        } else {
            if (upperGroup != null) {
                if (!upperReady) {
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                    return;
                } else if (!upperGroup.isAllParentProcessed()) {
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                    return;
                }
            } else if (!upperReady && !started) {
                LogUtils.logd(logTag, logPrefix+StringDecoder.decode(""));
                return;
            }

            if (s2sBidPending) {
                AdLoader curLoader = loadCompleted ? selectLoader() : null;
                if (loadCompleted && curLoader != null) {
                    LogUtils.logd(logTag, logPrefix+StringDecoder.decode(""));
                    getAdWorker().onGroupFinished(workerKey);
                    return;
                } else if (!reloadPending) {
                    LogUtils.logd(logTag, logPrefix+StringDecoder.decode(""));
                    return;
                }
            }

            if (started || isAllParentProcessed()) {
                LogUtils.logd(logTag, logPrefix+StringDecoder.decode(""));
                getAdWorker().onGroupFinished(workerKey);
            } else {
                LogUtils.logd(logTag, logPrefix+StringDecoder.decode(""));
            }
        }
    }

    /**
     * All sorted-mode decisions are funnelled through the UI thread, so the passes never overlap
     * with each other.
     */
    public void loadOnUiThread() {
        ThreadUtils.runInUIThread(() -> {
            selectAndLoadBest();
        }, false);
    }

    /**
     * Also cancels the beginLoad timer and every s2s timeout, so no decision fires after release.
     */
    @Override
    public void releaseListeners() {
        super.releaseListeners();
        if(adController!=null){
            adController.releaseListeners();
        }
        mainHandler.removeCallbacksAndMessages(null);
        biddingHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Per-loader result handling for sorted mode. It decides whether the result is too late,
     * starts s2s material flows, and triggers the decision pass once every loader has settled.
     */
    protected void handleLoaderResult(AdLoader loader) {
        if(isEmpty()){
            return;
        }
        Boolean pending = pendingBidLoaders.get(loader);
        // A success that arrives after its s2s timer fired, or a bidding or multilevel success
        // after the group started, is taken out of the chain and cached for later. If the group is
        // already complete, the worker is told again.
        if(loader.loadSucceed){
            boolean needReload = false;
            if(loader.isBiddingModeS2s() && Boolean.TRUE.equals(pending)){
                pendingBidLoaders.remove(loader);
                needReload = true;
            } else if((loader.isBiddingMode() || loader.isMultilevelMode()) && started){
                needReload = true;
            }
            if(needReload) {
                LogUtils.logw(logTag, logTag + StringDecoder.decode("") + loader.getPositionId());
                disconnectLoader(loader);
                cacheLoader(workerKey, loader);
                if (loadCompleted) {
                    if (adWorker != null) {
                        adWorker.onGroupFinished(workerKey);
                    }
                }
                return;
            }
        }

        // After the timer fires, results are only counted. An s2s loader with a price that was
        // never tracked here is reported to statistics with code 500.
        if(started){
            if(loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !pendingBidLoaders.containsKey(loader)) {
                long reportTime  = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(reportTime);
                if(loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(reportTime);
                }
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                AdStatisticsReporter.report(loader.getStatisticsAdBean(), 500, StringDecoder.decode(""));
            } else {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            }
            return;
        }

        // Once parents are processed, the beginLoad timer is cancelled, and at most one extra
        // decision pass is scheduled while loaders are still pending.
        if(isAllParentProcessed()) {
            mainHandler.removeCallbacksAndMessages(null);
            if(!retryScheduled) {
                if (!isNoLoaderPending()) {
                    retryScheduled = true;
                    LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                    loadOnUiThread();
                }
            }
        }
        // The first report from an s2s bidder that has not loaded starts its material flow and its
        // timeout, and marks it false. Its next report finds the key present and goes past this
        // block.
        if(!pendingBidLoaders.containsKey(loader) && loader instanceof BiddingS2sAdLoader && loader.isBiddingMode() && loader.isBiddingModeS2s() && !loader.loadSucceed && !loader.hasCallBackADLoadORADFailed){
            pendingBidLoaders.put(loader,false);
            sendLoadTimeout(loader);
            LogUtils.logd(logTag,logPrefix+ StringDecoder.decode("")+loader.getSceneAdId()+ StringDecoder.decode("")+loader.getPositionId()+ StringDecoder.decode(""));
            ((BiddingS2sAdLoader) loader).startBiddingFlow();
            loader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
            return;
        }
        LogUtils.logd(logTag,logPrefix+ StringDecoder.decode("")+loader.getSceneAdId()+ StringDecoder.decode("")+loader.getPositionId()+ StringDecoder.decode(""));

        // This result is final for the loader, so its timeout is cancelled and its map entry
        // dropped.
        biddingHandler.removeMessages(1, loader);
        pendingBidLoaders.remove(loader);
        if(isLoaderAvailable(loader)){
            // A success is passed to the worker, cached, and re-linked into the chain. The best
            // succeeded loader is then re-added so the decision sees it.
            if (loader.loadSucceed) {
                notifyWorker(loader);
                detachLoader(loader, false);
                cacheLoader(workerKey, loader);
                appendLoader(loader);
            }
            AdLoader topLoader = findTopSucceededLoader();
            if(topLoader!=null){
                topLoader.setParentAdLoaderStratifyGroup(this);
                LogUtils.logi(logTag,logPrefix + StringDecoder.decode("")+topLoader.getPositionId()+StringDecoder.decode("")+topLoader.getEcpmByProperty(), preloaded);
                if(!loadCompleted){
                    detachLoader(topLoader, false);
                    addLoader(topLoader);
                }
            }
            // Only when every loader has settled does the decision run. replaced is set so
            // selectLoader can return the winner.
            if (isNoLoaderPending()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    replaced = true;
                    LogUtils.logi(logTag, logPrefix + topLoader.getPositionId() + StringDecoder.decode("") + topLoader.getSource().getSourceType() + StringDecoder.decode("")+topLoader.getParentAdLoaderStratifyGroup(), preloaded);
                }
                loadOnUiThread();
            } else {
                LogUtils.logi(logTag,logPrefix + StringDecoder.decode(""), preloaded);
            }
        } else {
            // A failure can still end the wait if others succeeded. If all have failed, the chain
            // is cleared and the decision reruns with replaced false.
            if(isNoLoaderPending() && findTopSucceededLoader() != null){
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                loadOnUiThread();
            } else {
                if (allLoadersFailed()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                    clearLoaders(true);
                    dispatchLoadState();
                }
            }
        }
    }

    public void setAdController(BaseWaterfallAdLoader parent) {
        this.adController = parent;
    }

    /**
     * Per-loader result handling for non-sorted mode. Callbacks from the awaited s2s winner and
     * the skip-threshold loader are handled first. After the timer fires, results only go to
     * statistics and tryComplete, and before it, results trigger selectOrReload once parents are
     * processed.
     */
    protected void handleLoaderInner(AdLoader loader) {
        if(isEmpty()){
            return;
        }

        // Callback from the awaited s2s winner. After its timeout, a success is only kept in
        // loaderList. Before the timeout, a success settles and finishes the group, and a failure
        // restarts the decision without it.
        if(pendingS2sLoader!=null && loader == pendingS2sLoader){
            if(s2sTimeoutReached) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                if(loader.isBiddingMode() && loader.isBiddingModeS2s()
                && loader.loadSucceed){
                    loaderList.add(loader);
                }
                return;
            }
            if(loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceed) {
                    notifyWorker(loader);
                    settleBidding(loader, currentLoader);
                    AdLoader topLoader = selectLoader();
                    tryPreemptLoader(topLoader);
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                    ThreadUtils.runInUIThread(() -> notifyAdLoaded());
                    loadCompleted = true;
                    if (adWorker != null) {
                        adWorker.onGroupFinished(workerKey);
                    }
                    return;
                } else {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + pendingS2sLoader.getPositionId());
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + pendingS2sLoader.getPositionId(), preloaded);
                    restartWithLoader(pendingS2sLoader);
                }
            }
        }

        // Callback from the skip-threshold winner. A success cancels its timeout and is cached, a
        // failure leaves the timeout to run, and either way nothing else is done.
        if(pendingDelayLoader!=null && loader == pendingDelayLoader){
            if(loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(workerKey, loader);
                pendingDelayLoader = null;
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            } else {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            }
            return;
        }

        if(started){
            if(loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.mHasLoadResult ) {
                long reportTime  = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(reportTime);
                if(loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(reportTime);
                }
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                AdStatisticsReporter.report(loader.getStatisticsAdBean(), 500, StringDecoder.decode(""));
            } else {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            }
            tryComplete();
            return;
        }

        // An available result moves the best-priced loader, priced s2s bidders included, back into
        // the chain. The decision then runs once all parents are processed.
        if (isLoaderAvailable(loader)) {
            if (loader.loadSucceed) {
                notifyWorker(loader);
            }
            AdLoader topLoader = findTopEcpmLoader();
            if (topLoader != null) {
                LogUtils.logi(logTag,logPrefix + StringDecoder.decode(""), preloaded);
                detachLoader(topLoader, false);
                addLoader(topLoader);
            }
            if (isAllParentProcessed()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    replaced = true;
                    LogUtils.logi(logTag, logPrefix + topLoader.getPositionId() + StringDecoder.decode("") + topLoader.getSource().getSourceType(), preloaded);
                }
                selectOrReloadOnUiThread();
            } else {
                LogUtils.logi(logTag,logPrefix + StringDecoder.decode(""), preloaded);
            }
        } else {
            // An unavailable result still triggers the decision if another loader is selectable.
            // If every loader failed, the chain is cleared and the decision reruns with replaced
            // false.
            if (isAllParentProcessed() && hasSelectableLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                selectOrReloadOnUiThread();
            } else {
                if (allLoadersCompleted()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                    clearLoaders(true);
                    dispatchLoadState();
                }
            }
        }
    }

    /**
     * Returns nothing until a decision sets replaced. With an empty chain it takes a loader from
     * the cache, adds it, and tries again.
     */
    @Override
    public AdLoader selectLoader() {
        if(replaced){
            if(headLoader!=null){
                return headLoader.getSucceedLoader();
            }
            AdLoader topLoader = takeLoader(false);
            if(topLoader!=null){
                LogUtils.logi(logTag,logPrefix + StringDecoder.decode("")+ topLoader.getPositionId(), preloaded);
                addLoader(topLoader);
                return selectLoader();
            }
        }
        return null;
    }

    @Override
    public void load() {
        // Clears any loader stored by a late s2s success from an earlier load before starting
        // over.
        loaderList.clear();
        if (adController != null) {
            adController.load();
        } else {
            upperLoaderMissing = true;
            upperReady = true;
        }
        // An empty group skips loading and runs the decision at once, which then works only with
        // the upper layer.
        if (isEmpty()) {
            dispatchLoadState();
            return;
        }
        AdLoader loader = headLoader;
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + (sortEnabled ? StringDecoder.decode("") : StringDecoder.decode("")));
        while (loader != null) {
            String mode = loader.isMultilevelMode() ? StringDecoder.decode("") : (loader.isBiddingModeS2s() ? StringDecoder.decode("") : (loader.isBiddingMode() ? StringDecoder.decode("") : StringDecoder.decode("")));
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + mode + StringDecoder.decode(""), preloaded);
            // Each loader is started and counted with the worker before moving on. beginLoad then
            // follows loadTime later unless a result cancels it first.
            loader.load();
            getAdWorker().onLoaderStarted(workerKey);
            loader = loader.getNextLoader();
        }
        mainHandler.postDelayed(() -> beginLoad(), loadTime);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onLoaderError(AdLoader loader) {
        LogUtils.logi(logTag, String.format(StringDecoder.decode(""), logPrefix, loader.getIndex(), loader.curADSourceEcpmPrice, loader.getPositionId(), loader.getSource().getSourceType()), preloaded);
        if(sortEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderInner(loader);
        }
        onGroupExhausted();
    }

    /**
     * Marks the loader before routing it, so the handler sees its parent as processed.
     */
    protected void onLoaderProcessed(AdLoader loader) {
        loader.markParentHasProcess();
        if(sortEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderInner(loader);
        }
    }

    /**
     * Available means either an s2s bidder that got a price and has not yet called back with load
     * or failure, or a loader whose load succeeded. So a priced s2s bidder can win before its
     * material exists.
     */
    protected boolean isLoaderAvailable(AdLoader loader){
        final boolean isLoaderAvailable = (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.hasCallBackADLoadORADFailed )|| (loader.mHasLoadResult && loader.loadSucceed);
        return isLoaderAvailable;
    }

    public void selectOrReloadOnUiThread(){
        ThreadUtils.runInUIThread( () -> {
            selectOrReload();
        }, false);
    }

    public BaseWaterfallAdLoader getAdController(){
        return adController;
    }

    /**
     * Called with the winner and the upper currentLoader whenever the winner is in bidding or
     * multilevel mode.
     */
    protected abstract void settleBidding(AdLoader topLoader, AdLoader currentLoader);

    /**
     * A failed loader goes through the same handler as a success, then the exhaustion check.
     */
    @Override
    protected void onLoaderFailure(AdLoader loader) {
        LogUtils.logi(logTag,logPrefix+StringDecoder.decode("")+loader.getIndex() +StringDecoder.decode("")+loader.getPositionId()+StringDecoder.decode(""), preloaded);
        if(sortEnabled) {
            handleLoaderResult(loader);
        } else {
            handleLoaderInner(loader);
        }
        onGroupExhausted();
    }

    /**
     * Resets replaced so selectLoader returns nothing until the decision picks again, then reruns
     * the decision for the active mode.
     */
    protected void dispatchLoadState() {
        replaced = false;
        if(sortEnabled){
            loadOnUiThread();
        } else {
            selectOrReloadOnUiThread();
        }
    }

    /**
     * Upper-layer events drive the group. The first label reruns the decision and the exhaustion
     * check, the second delivers the upper source, and the third carries a price for the early
     * threshold check. Arguments that are not AdEvent objects are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if(!(arg instanceof BaseWaterfallAdLoader.AdEvent)){
            return;
        }
        BaseWaterfallAdLoader.AdEvent event = (BaseWaterfallAdLoader.AdEvent)arg;
        String key = event.label;
        if(StringDecoder.decode("").equals(key)){
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode(""));
            if(sortEnabled){
                loadOnUiThread();
            } else {
                selectOrReloadOnUiThread();
            }
            onGroupExhausted();
        } else if(StringDecoder.decode("").equals(key)){
            updateUpperGroup(event.source);
        } else if(StringDecoder.decode("").equals(key)){
            LogUtils.logd(logTag,logPrefix+StringDecoder.decode("")+event.ecpm);
            // The price check is posted to the UI thread, where the decision passes also run.
            ThreadUtils.runInUIThread( () -> {
                onPriceUpdated(event);
            });
        }
    }
}
