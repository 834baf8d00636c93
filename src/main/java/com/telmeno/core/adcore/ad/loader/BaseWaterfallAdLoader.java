/*
 * Runs a group of ad loaders as a waterfall: load() starts every loader in the chain at once and
 * arms one timeout on the main looper, and each loader's result comes back through onLoaderError
 * or onLoaderFailure into handleLoadResult. A success is shown at once when every loader ahead of
 * it has failed; otherwise it is kept as a fallback. A failure can promote that fallback, or, once
 * all loaders have failed, hand control to the parent group or finish at the root. The flags
 * adSelected, started and replaced decide which branch later results and the timeout take. While
 * observers are registered, outcomes go to them as AdEvent objects instead of to the ad listener
 * or worker.
 */
package com.telmeno.core.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import java.util.Observable;

public abstract class BaseWaterfallAdLoader extends AdLoaderGroup {

    /** 链上已有加载结果的 loader 及下一个候选 loader */
    private final LoaderPair chainState = new LoaderPair();
    /**
     * Created lazily by addObserver. While it has observers, onGroupExhausted, showAdOrFail and
     * notifyAdReady only send an event and skip the listener and worker paths.
     */
    protected AdObservable notifier;
    /**
     * Only the timeout is posted here, so removeCallbacksAndMessages(null) on this handler is how
     * the pending timeout gets cancelled.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 已加载成功但暂未选中的备选 loader，保留 weight 较小者 */
    private AdLoader fallbackLoader;
    /** 是否已经选中了最优或 fallback 广告（防止被第二家覆盖） */
    protected boolean adSelected;
    /** 已超时：之后到达的广告只进缓存 */
    protected boolean started;

    /**
     * ecpm of the chain's last loader, recorded in load(). It stays -1 until then, and
     * continueChain reports it to observers only when it is 0 or more.
     */
    private double lastEcpm = -1;

    public BaseWaterfallAdLoader(AdLoadInfo adLoadInfo) {
        super(adLoadInfo);
    }

    /**
     * Filled by updateChainState and handed out by getChainState. The fields are public, so
     * callers read and change them directly.
     */
    public final static class LoaderPair {
        public AdLoader current; // 链上已有加载结果的 loader，优先保留加载成功的
        public AdLoader next; // 下一个候选 loader
    }

    /**
     * Event sent to observers. source is set only by notifyAdReady, and ecpm only by
     * continueChain.
     */
    public static final class AdEvent {
        /** 事件来源分组 */
        public BaseWaterfallAdLoader source;
        public double ecpm;
        public final String label;

        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        public AdEvent(String label) {
            this.label = label;
        }
    }

    /**
     * java.util.Observable delivers nothing unless its changed flag is set, so this override sets
     * it first and every call reaches all registered observers.
     */
    public static final class AdObservable extends Observable {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    }


    /**
     * 超时后到达的 loader：成功则缓存并加入 loaderList，已选中广告时通知 AdWorker
     */
    private void onLoaderReady(AdLoader loader) {
        // A success that arrives after the timeout is not shown. It is cached, appended and added
        // to loaderList, which onTimeout scans with selectBestLoader when it walks groups.
        if (loader != null) {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), preloaded);
            disconnectLoader(loader);
            cacheLoader(workerKey, loader);
            appendLoader(loader);
            bidding = true;
            loaderList.add(loader);
            // The worker hears about the cache change only once an ad has been chosen.
            if (adSelected) {
                adWorker.onCacheUpdated(workerKey);
            }
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
        }

        tryComplete();
    }

    /**
     * Walks from headLoader while loaders have results. current takes the first one and is moved
     * on only while it has not succeeded, so it stops at the first success. Example: results fail,
     * fail, succeed, succeed leave current on the third loader. Because chainState persists, a
     * succeeded current is kept across calls.
     */
    private void updateChainState() {
        AdLoader tail = headLoader;
        while (tail != null && tail.mHasLoadResult) {
            if (chainState.current != null) {
                if (!chainState.current.loadSucceed) {
                    chainState.current = tail;
                }
            } else {
                chainState.current = tail;
            }
            tail = tail.getNextLoader();
        }
        // next prefers the kept fallback, then the loader after current, then the parent's head.
        // If none applies, next keeps its old value, such as the headLoader set by load().
        if (chainState.current != null) {
            if (fallbackLoader != null) {
                chainState.next = fallbackLoader;
            } else {
                AdLoader nextLoader = chainState.current.getNextLoader();
                if (nextLoader != null) {
                    chainState.next = nextLoader;
                } else if (parentGroup != null && parentGroup.headLoader != null) {
                    chainState.next = parentGroup.headLoader;
                }
            }
        }
    }

    /**
     * One delay of loadTime milliseconds covers the whole chain, not each loader.
     */
    private void scheduleTimeout() {
        mainHandler.postDelayed(this::onTimeout, loadTime);
    }

    private void notifyAdFailed() {
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    private void notifyLoaderLoaded(AdLoader loader) {
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            adWorker.appendDebugMessage(StringDecoder.decode("") + stratifyLevel);
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.getStatusInfo());
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }

        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }


    private void notifyAdLoaded() {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Marks the group as timed out, so handleLoadResult later caches late successes and ignores
     * failures. It then tries the worker cache at index 0. If that is empty, a root group borrows
     * the best loader from the worker's last group or its nearest ancestor with one.
     */
    private void onTimeout() {
        started = true;
        // Cleared so that only a loader found in this call decides whether the chain continues
        // below.
        replaced = false;
        AdLoader fetchedLoader = fetchWorkerLoader(workerKey, 0);
        if (fetchedLoader != null) {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + fetchedLoader.getPositionId(), preloaded);
            addLoader(fetchedLoader);
            replaced = true;

            notifyAdReady(fetchedLoader);
            LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
            onGroupExhausted();
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            // Only the root group borrows from other groups. A child group with nothing cached
            // falls through to continueChain.
            if (parentGroup == null) {
                AdLoaderGroup lastGroup = getAdWorker().getLastGroup();
                while (lastGroup != null) {
                    if (lastGroup.loaderList.size() > 0) {
                        AdLoader lastLoader = selectBestLoader(lastGroup.loaderList);
                        if (lastLoader != null) {
                            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + lastLoader.getPositionId(), preloaded);
                            addLoader(lastLoader);
                            replaced = true;
                            // This group's own list is emptied once a borrowed loader is chosen.
                            loaderList.clear();
                            notifyAdReady(lastLoader);
                            break;
                        }
                    }
                    lastGroup = lastGroup.getParentGroup();
                }
                LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
                onGroupExhausted();
            }
            if (!replaced) {
                continueChain();
            }
        }

    }

    /**
     * Asks the parent first, so the outermost waterfall ancestor whose pair has a current loader
     * wins. This group's own pair is returned only when no ancestor has one.
     */
    private LoaderPair findChainState() {
        if (parentGroup != null && parentGroup instanceof BaseWaterfallAdLoader) {
            LoaderPair pair = ((BaseWaterfallAdLoader) parentGroup).findChainState();
            if (pair.current != null) {
                return pair;
            }
        }
        return chainState;
    }

    @Override
    protected void onGroupExhausted() {
        // With observers, the group's outcome is left to them and no worker call is made.
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            notifier.notifyObservers(adEvent);
            return;
        }
        // 全部失败时仅由根分组上报
        if (isAllFailed()) {
            if (parentGroup == null) {
                getAdWorker().onGroupFinished(positionId);
            }
        } else {
            //no replaced ad
            if (isAllParentProcessed() && !replaced) {
                if (parentGroup == null) {
                    getAdWorker().onGroupFinished(positionId);
                }
                return;
            }

            // After the timeout, the group finishes if selectLoader finds an ad at any level,
            // since it also searches parents, or unconditionally at the root.
            if (started) {
                if (selectLoader() != null) {
                    getAdWorker().onGroupFinished(positionId);
                    return;
                } else if (parentGroup == null) {
                    getAdWorker().onGroupFinished(positionId);
                    return;
                }
            }
            if (isAllParentProcessed()) {
                getAdWorker().onGroupFinished(positionId);
            }
        }
    }

    @Override
    public void releaseListeners() {
        // 取消超时回调
        mainHandler.removeCallbacksAndMessages(null);
        super.releaseListeners();
    }

    /**
     * 根分组结束时：有观察者则通知观察者，否则回调加载成功或失败
     */
    protected void showAdOrFail() {
        // Called at the root when the chain ends. It decides between one onAdLoaded and one
        // onAdFailed, both posted to the UI thread.
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            notifier.notifyObservers(adEvent);
            return;
        }

        // A successful preempt counts as a substitution even when selectLoader then finds nothing.
        if (tryPreemptLoader(null)) {
            replaced = true;
        }

        if (selectLoader() != null) {
            // Both flags are set before the UI-thread callback runs, so the listener sees the
            // group already marked.
            destroyed = true;
            replaced = true;
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            ThreadUtils.runInUIThread(this::notifyAdLoaded);
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            ThreadUtils.runInUIThread(this::notifyAdFailed);
        }
        // The worker is told of the cache change whether the outcome was loaded or failed.
        if (adWorker != null) {
            adWorker.onCacheUpdated(workerKey);
        }
    }

    protected boolean hasObservers() {
        return notifier != null && notifier.countObservers() > 0;
    }

    /**
     * 通知广告加载完成
     */
    protected void notifyAdReady(AdLoader loader) {
        // The event carries this group as its source, not the loader itself.
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            adEvent.source = this;
            notifier.notifyObservers(adEvent);
        } else {
            // selectLoader may return null here, and that null is passed to tryPreemptLoader as
            // is.
            tryPreemptLoader(selectLoader());
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            ThreadUtils.runInUIThread(() -> notifyLoaderLoaded(loader));
            if (adWorker != null) {
                adWorker.onCacheUpdated(workerKey);
            }
        }
    }

    /**
     * Yields an ad only once replaced is set. It asks headLoader for its succeeded loader, or
     * otherwise takes one with takeLoader(false), adds it and calls itself again to read the
     * result.
     */
    public AdLoader getLoadedAd() {
        if (replaced) {
            if (headLoader != null) {
                return headLoader.getSucceedLoader();
            } else {
                AdLoader adLoader = takeLoader(false);
                if (adLoader != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + adLoader.getPositionId(), preloaded);
                    replaced = true;
                    addLoader(adLoader);
                    return getLoadedAd();
                }
            }
        }
        return null;
    }

    /**
     * java.util.Observable ignores an observer that is already registered, so repeated calls add
     * it only once.
     */
    public void addObserver(BiddingAdLoaderStratifyGroup biddingAdLoaderStratifyGroup) {
        if (notifier == null) {
            notifier = new AdObservable();
        }
        notifier.addObserver(biddingAdLoaderStratifyGroup);
    }

    @Override
    public AdLoader selectLoader() {
        AdLoader loader = getLoadedAd();
        if (loader != null) {
            return loader;
        }
        if (parentGroup != null) {
            return parentGroup.selectLoader();
        }
        return null;
    }

    @Override
    public void load() {
        // Cleared so loaders kept from an earlier run are not picked up by this one.
        loaderList.clear();
        if (!isEmpty()) {
            AdLoader loader = headLoader;
            while (loader != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode(""), preloaded);

                loader.load();
                // The worker is told once for each loader started.
                getAdWorker().onLoaderStarted(positionId);
                AdLoader nextLoader = loader.getNextLoader();
                if (nextLoader == null) {
                    // Only the tail loader sets lastEcpm, so it ends as the ecpm of the chain's
                    // last entry.
                    lastEcpm = loader.getEcpm();
                }
                loader = nextLoader;
            }
            // The timeout is armed only after all loads are started, and the candidate pointer
            // starts at the head.
            scheduleTimeout();
            chainState.next = headLoader;
        } else {
            // An empty group skips straight to the parent's load or to the root's final result.
            continueChain();
        }
    }

    @Override
    protected void onLoaderError(AdLoader loader) {
        // Errors and failures take the same path: result handling first, then the group-finished
        // check.
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm(), preloaded);
        handleLoadResult(loader);
        onGroupExhausted();
    }

    /**
     * 返回最近一层已有加载结果的链状态，没有则返回本分组的
     */
    protected LoaderPair getChainState() {
        return findChainState();
    }

    /**
     * Decides what a single loader result means for the group. Successes either go on screen or
     * become candidates, and failures may promote a candidate or move the chain on.
     */
    protected void handleLoadResult(AdLoader loader) {
        // An empty group ignores results and skips the tryComplete call at the end.
        if (isEmpty()) {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            return;
        }
        // Chain state is refreshed before branching so getChainState reflects this result.
        updateChainState();
        if (loader.loadSucceed) {
            notifyWorker(loader);
            if (started) {
                onLoaderReady(loader);
                return;
            }
            // A success is shown at once only when no ad is chosen yet and every loader ahead of
            // it has failed. Otherwise it is cached as a candidate, keeping the lower weight.
            // Example: a kept candidate of weight 3 is replaced by weight 1 but kept against
            // weight 5.
            boolean precedingFailed = isPrecedingFailed(loader);
            if (adSelected || !precedingFailed) {
                if (fallbackLoader == null || fallbackLoader.getWeightL() > loader.getWeightL()) {
                    fallbackLoader = loader;
                }
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), preloaded);
                disconnectLoader(loader);
                cacheLoader(workerKey, loader);
            } else {
                // An ad is now chosen, so the pending timeout is cancelled and adSelected blocks
                // later successes from replacing it.
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                disconnectLoader(loader);
                cacheLoader(workerKey, loader);
                addLoader(loader);
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), preloaded);
                fallbackLoader = loader;
                notifyAdReady(loader);
                adSelected = true;
            }
            return;
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), preloaded);
            if (started) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                return;
            }
            // This failure may have been the last one ahead of the kept candidate. In that case
            // the candidate is shown now instead of waiting for the timeout.
            if (fallbackLoader != null && !adSelected && isPrecedingFailed(fallbackLoader)) {
                mainHandler.removeCallbacksAndMessages(null);
                replaced = true;
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + fallbackLoader.getIndex() + StringDecoder.decode("") + fallbackLoader.getPositionId() + StringDecoder.decode("") + fallbackLoader.getPositionId(), preloaded);
                addLoader(fallbackLoader);
                notifyAdReady(fallbackLoader);
                adSelected = true;
                return;
            } else if (isAllFailed() && fallbackLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                replaced = false;
                clearLoaders(true);
                if (!started) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
                    continueChain();
                }
            }

        }

        // Reached only by failures that neither came after the timeout nor promoted a candidate.
        tryComplete();
    }

    @Override
    protected void onLoaderFailure(AdLoader loader) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), preloaded);
        handleLoadResult(loader);
        onGroupExhausted();
    }

    /**
     * Observers first get the recorded ecpm, if load set one. Control then passes to the parent
     * group's load, or at the root to showAdOrFail, after which adSelected makes later successes
     * stay candidates only.
     */
    protected void continueChain() {
        if (hasObservers() && lastEcpm >= 0) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(""));
            adEvent.ecpm = lastEcpm;
            notifier.notifyObservers(adEvent);
        }

        if (parentGroup != null) {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            parentGroup.load();
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), preloaded);
            showAdOrFail();
            adSelected = true;
        }
    }
}
