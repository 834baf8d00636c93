/*
 * Keeps one tier of ad loaders for a worker as a doubly linked list, from headLoader to
 * lastLoader, linked through each loader's next and previous pointers, and stores on each loader
 * the group that owns it. Loaders are added, moved or removed through addLoader, appendLoader,
 * setFirstLoader and detachLoader; a loader owned by another group is removed by that group. Load
 * outcomes come back through postLoaderFailed or postLoaderFailedNoRetry, which run on the UI
 * thread and report each loader once before handing it to a subclass hook. When a root group sees
 * every loader processed, tryComplete calls onGroupExhausted. Subclasses supply loading, selection
 * and showing.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class AdLoaderGroup {

    /**
     * Put in front of every log message; nothing in this class assigns it.
     */
    public String logPrefix;
    public String logTag;

    protected final AdWorker  adWorker;

    /**
     * Scene ad id; sent to the worker by notifyWorker and passed to findLoader in
     * fetchWorkerLoader.
     */
    protected String          positionId;

    /**
     * Taken from the load info's order value and returned by getStratifyLevel.
     */
    protected final int       stratifyLevel;
    /**
     * Key under which a preempted loader is cached back into the worker in tryPreemptLoader.
     */
    protected final String    workerKey;

    protected final AdWorkerParams workerParams;

    /**
     * Starts at AdLoader.LOAD_TIMEOUT and is returned by both getLoadTime and
     * getStratifyBestWaiting.
     */
    protected long            loadTime;

    @Nullable
    protected IAdListener2      adListener;

    /**
     * Head and tail of the loader list; both are null, or both are set, when removal goes through
     * removeLoader.
     */
    protected AdLoader        headLoader;

    protected AdLoader        lastLoader;

    protected final Context   context;

    /**
     * Set to true only when tryPreemptLoader takes a cached loader with no local best loader to
     * compete against.
     */
    protected boolean         replaced;

    protected boolean         bidding;

    protected boolean         preloading;

    protected boolean         destroyed;

    protected boolean         preloaded;

    protected boolean         sortEnabled;

    /**
     * Cache key from the load info; used as the lookup key for AdLoaderSelector in fetchLoader and
     * fetchLoaders.
     */
    protected final String sourceId;

    /**
     * Null for the root group; setParentGroup only accepts a group of the same runtime class.
     */
    protected AdLoaderGroup parentGroup;

    protected List<AdLoader>  loaderList;

    /** 比价池大小（分组保留的高价广告数） */
    protected int ecpmPoolSize;

    /**
     * Copies identity, listener, params and context from the load info, then builds the log tag
     * from the worker's tag.
     */
    public AdLoaderGroup(AdLoadInfo loadInfo) {
        adWorker = loadInfo.getWorker();
        positionId = loadInfo.getSceneAdId();
        stratifyLevel = loadInfo.getOrder();
        sourceId = loadInfo.getCacheKey();
        workerKey = this.adWorker.getWorkerKey();

        adListener = loadInfo.getListener();
        workerParams = loadInfo.getParams();
        context = loadInfo.getContext();
        loadInfo.getLoadIndex();

        destroyed = false;
        loadTime = AdLoader.LOAD_TIMEOUT;

        logTag  = adWorker.getLogTag() + StringDecoder.decode("");

        loaderList = new ArrayList<>();
        sortEnabled = AdLoaderConfig.getInstance().isSortEnabled();
    }

    /**
     * The hasCallBackADLoadORADFailed flag makes each loader reach onLoaderFailure at most once,
     * even when failure is posted more than once. Marking the loader as processed first lets
     * isAllParentProcessed count it.
     */
    private void onLoaderFailed(AdLoader loader) {
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }

        loader.markParentHasProcess();
        loader.hasCallBackADLoadORADFailed = true;
        onLoaderFailure(loader);
    }

    /**
     * Finds the loader in this list and unlinks it, then clears its own next and previous
     * pointers. If another group owns the loader, the call is passed to that group, so a loader is
     * only ever unlinked by its owner. If the loader has no owner, or is not in this list, nothing
     * is unlinked.
     */
    private void removeLoader(AdLoader adLoader, boolean autoDestroy) {
        if (null == adLoader) {
            return;
        }

        AdLoaderGroup parentGroup = adLoader.getParentAdLoaderStratifyGroup();
        if (parentGroup == this) {
            AdLoader prevLoader = null;
            // For any loader other than the head, the walk below ends on the loader itself, or on
            // null if the loader is not in the list.
            if (adLoader == headLoader) {
                prevLoader = adLoader;
            } else {
                prevLoader = headLoader;

                while (null != prevLoader) {
                    if (prevLoader == adLoader) {
                        break;
                    }
                    prevLoader = prevLoader.getNextLoader();
                }

                if (prevLoader == headLoader) {
                    prevLoader = null;
                }
            }

            if (null != prevLoader) {
                // Head removal only moves the head forward. Tail removal cuts the previous
                // loader's next link. A middle loader is spliced out by joining its two
                // neighbours.
                if (prevLoader == headLoader) {
                    headLoader = prevLoader.getNextLoader();
                } else if (prevLoader == lastLoader) {
                    lastLoader = prevLoader.getPreLoader();
                    if (null != prevLoader.getPreLoader()) {
                        prevLoader.getPreLoader().setNextLoader(null);
                    }
                } else {
                    if (null != prevLoader.getPreLoader()) {
                        prevLoader.getPreLoader().setNextLoader(prevLoader.getNextLoader());
                    }

                    if (null != prevLoader.getNextLoader()) {
                        prevLoader.getNextLoader().setPreLoader(prevLoader.getPreLoader());
                    }
                }

                prevLoader.setPreLoader(null);
                prevLoader.setNextLoader(null);
            }

            // With autoDestroy set, the loader is also disconnected, whether or not it was
            // unlinked here.
            if (autoDestroy) {
                adLoader.disconnect();
            }

        } else {
            if (null != parentGroup) {
                parentGroup.removeLoader(adLoader, autoDestroy);
            }
        }
    }

    /**
     * Same single-report guard as onLoaderFailed, but the loader goes to onLoaderError instead of
     * onLoaderFailure.
     */
    private void onLoaderFailedNoRetry(AdLoader loader) {
        if (loader.hasCallBackADLoadORADFailed) {
            return;
        }

        loader.markParentHasProcess();
        loader.hasCallBackADLoadORADFailed = true;
        onLoaderError(loader);
    }

    /**
     * Only the root group reports exhaustion. An empty list counts as all processed.
     */
    protected void tryComplete() {
        if ((null == parentGroup) && isAllParentProcessed()) {
            LogUtils.logd(logTag, logPrefix + StringDecoder.decode(""));
            onGroupExhausted();
        }
    }

    /**
     * Ignores loaders that already passed their show on or have not loaded. The rest are ranked by
     * ecpm, then priorityS, then weightL. Because the tests are strict, the earlier loader wins a
     * full tie. Example: A (ecpm 5, priority 1) and B (ecpm 5, priority 2) gives B. A null or
     * empty list gives null.
     */
    protected AdLoader selectBestLoader(List<AdLoader> loaders) {
        AdLoader bestLoader = null;
        if ((null == loaders) || (loaders.size() == 0)) {
            return bestLoader;
        }

        for (AdLoader adLoader : loaders) {
            if (adLoader.isHasTransferShow()) {
                continue;
            }

            if (!adLoader.loadSucceed) {
                continue;
            }

            if ((null == bestLoader)
                    || (bestLoader.getEcpm() < adLoader.getEcpm())
                    || ((bestLoader.getEcpm() == adLoader.getEcpm())
                    && ((bestLoader.getPriorityS() < adLoader.getPriorityS())
                    || ((bestLoader.getPriorityS() == adLoader.getPriorityS())
                    && (bestLoader.getWeightL() < adLoader.getWeightL()))))) {
                bestLoader = adLoader;
            }
        }

        return bestLoader;
    }

    protected void postLoaderFailedNoRetry(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> onLoaderFailedNoRetry(adLoader), false);
    }

    /**
     * Looks in the shared cache pool for a loader with this worker's ad key, source id and scene
     * type that belongs to a different worker. It is taken when there is no local best loader, or
     * when it has a higher ecpm than that loader. Returns true only when a loader was actually
     * taken and installed as the sole first loader.
     */
    protected boolean tryPreemptLoader(AdLoader bestCacheLoader) {
        if (null != adWorker) {
            if (adWorker.isCacheEnabled()) {
                AdLoader cacheLoader = AdCachePool.getAdFactory()
                        .peekLoader(adWorker.getAdKey(),
                                adWorker.getSourceId(),
                                adWorker.getSceneType());
                if (null != cacheLoader) {
                    if (cacheLoader.getTargetWorker() != adWorker) {
                        //不同工种竞价，只存在最多两个广告的比较
                        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));

                        // With nothing local to compare, the cached loader is taken outright.
                        if (null == bestCacheLoader) {
                            cacheLoader = AdCachePool.getAdFactory()
                                    .takeLoader(adWorker.getAdKey(),
                                            adWorker.getSourceId(),
                                            adWorker.getSceneType());
                            if (null != cacheLoader) {
                                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                                setFirstLoader(cacheLoader);
                                replaced = true;
                                return true;
                            }

                        } else if (bestCacheLoader.getEcpm() < cacheLoader.getEcpm()) {
                            //出现抢占
                            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                            cacheLoader = AdCachePool.getAdFactory()
                                    .takeLoader(adWorker.getAdKey(),
                                            adWorker.getSourceId(),
                                            adWorker.getSceneType());
                            // takeLoader can return null after a non-null peek; in that case
                            // nothing changes and false is returned.
                            if (null != cacheLoader) {
                                disconnectLoader(bestCacheLoader);
                                cacheLoader(workerKey, bestCacheLoader);
                                if (null != bestCacheLoader.getTargetWorker()) {
                                    bestCacheLoader.getTargetWorker()
                                            .onLoaderPreempted(bestCacheLoader.getSessionId(),
                                                    bestCacheLoader);
                                }
                                setFirstLoader(cacheLoader);
                                return true;
                            }
                        }
                    } else {
                        LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                }
            } else {
                LogUtils.logi(logTag,
                        logPrefix + StringDecoder.decode(""));
            }
        }

        return false;
    }

    /**
     * Puts the loader at the front, detaching it from wherever it was first so it is never linked
     * twice. When the list held only the old head, that head becomes the tail. The new head's
     * stored index is 0.
     */
    public void addLoader(AdLoader loader) {
        if (loader == headLoader) {
            return;
        }

        this.detachLoader(loader, false);

        if (null != headLoader) {
            headLoader.setPreLoader(loader);
            loader.setNextLoader(headLoader);
            if (null == headLoader.getNextLoader()) {
                lastLoader = headLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            lastLoader = loader;
        }

        headLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    public void releaseListeners() {
        this.adListener = null;
        if (null != parentGroup) {
            parentGroup.releaseListeners();
        }
    }

    /**
     * Orders by ecpm, then priorityS, then weightL, returning 1 when loaderA ranks higher. Two
     * non-null loaders never give 0: a full tie returns -1 in both directions. A null loader ranks
     * below any non-null one, and two nulls give 0.
     */
    protected int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        if ((null != loaderA) && (null != loaderB)) {
            if (loaderA.getEcpm() == loaderB.getEcpm()) {
                if (loaderA.getPriorityS() == loaderB.getPriorityS()) {
                    return ((loaderA.getWeightL() > loaderB.getWeightL()) ? 1 : -1);
                }
                return ((loaderA.getPriorityS() > loaderB.getPriorityS()) ? 1 : -1);
            }
            return ((loaderA.getEcpm() > loaderB.getEcpm()) ? 1 : -1);
        }

        if ((null != loaderA) && (null == loaderB)) {
            return 1;
        }
        if ((null == loaderA) && (null != loaderB)) {
            return -1;
        }
        return 0;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setEcpmPoolSize(int ecpmPoolSize) {
        this.ecpmPoolSize = ecpmPoolSize;
    }

    /** 本层等待最优广告的时间（毫秒） */
    public long getStratifyBestWaiting() {
        return loadTime;
    }

    protected AdLoader[] fetchLoaders(AdLoader targetLoader, boolean onlyFirst) {
        return AdLoaderSelector.selectCandidateLoaders(sourceId,
                adWorker,
                targetLoader,
                onlyFirst, false);
    }

    protected boolean isEmpty() {
        return (null == headLoader);
    }

    /**
     * Walks from the head towards targetLoader and returns false as soon as a loader is still
     * pending or has succeeded. The walk also stops, returning true, at the end of the list or at
     * a loader with a higher weightL than the target. Example: A failed, B pending, target C gives
     * false. The head must be non-null unless targetLoader is null.
     */
    protected boolean isPrecedingFailed(AdLoader targetLoader) {
        boolean failed = true;
        AdLoader loader = headLoader;
        while (loader != targetLoader) {
            if (!loader.mHasLoadResult) {
                failed = false;
                break;
            }
            if (loader.loadSucceed) {
                failed = false;
                break;
            }

            loader = loader.getNextLoader();
            if ((null == loader)
                    || (loader.getWeightL() > targetLoader.getWeightL())) {
                break;
            }
        }

        return failed;
    }

    public boolean isPreloading() {
        return this.preloading;
    }

    protected AdLoader takeLoader(boolean preloaded) {
        return this.adWorker.takeLoader(preloaded);
    }

    public void cacheLoader(String cacheKey, AdLoader adLoader) {
        this.adWorker.cacheLoader(cacheKey, adLoader);
    }

    protected void notifyShowFailed(ErrorInfo errorInfo) {
        if (null == adListener) {
            return;
        }

        adListener.onAdShowFailed(errorInfo);
    }

    /**
     * True only when every linked loader has been marked processed by a failure path; an empty
     * list gives true.
     */
    public boolean isAllParentProcessed() {
        boolean allProcessed = true;
        AdLoader adLoader = headLoader;
        while (null != adLoader) {
            if (!adLoader.isParentHasProcess()) {
                allProcessed = false;
                break;
            }

            adLoader = adLoader.getNextLoader();
        }

        return allProcessed;
    }

    protected AdLoader fetchLoader(AdLoader targetLoader, boolean onlyFirst) {
        return AdLoaderSelector.getBestCacheLoader(sourceId, adWorker, targetLoader, onlyFirst);
    }

    /**
     * Failure handling is posted to the UI thread, so onLoaderFailed and the subclass hooks run
     * there.
     */
    protected void postLoaderFailed(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> onLoaderFailed(adLoader), false);
    }

    protected void notifyWorker(AdLoader adLoader) {
        getAdWorker().notifyPosition(positionId);
    }

    /**
     * Called once per loader from the no-retry failure path.
     */
    protected abstract void onLoaderError(AdLoader adLoader);

    /**
     * Called by tryComplete on a root group once every loader is processed.
     */
    protected abstract void onGroupExhausted();

    /**
     * Called once per loader from the regular failure path.
     */
    protected abstract void onLoaderFailure(AdLoader adLoader);

    public boolean isReplaced() {
        return replaced;
    }

    public abstract void show(Activity activity, int hour);

    public abstract AdLoader selectLoader();

    public abstract void load();

    public abstract boolean canShow();

    public void detachLoader(AdLoader loader, boolean autoDestroy) {
        this.removeLoader(loader, autoDestroy);
    }

    public String getSourceId() {
        return sourceId;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * Rejects a parent of a different runtime class with IllegalArgumentException; a null argument
     * fails on getClass.
     */
    public void setParentGroup(AdLoaderGroup parentGroup) {
        if (parentGroup.getClass() != this.getClass()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.parentGroup = parentGroup;
    }

    /**
     * Makes the loader both head and tail. A loader already owned here returns at once. Otherwise
     * it is first detached and disconnected by its current group, then head, tail and owner are
     * set again.
     */
    public void setFirstLoader(AdLoader adLoader) {
        headLoader = adLoader;
        lastLoader = headLoader;

        if (this == adLoader.getParentAdLoaderStratifyGroup()) {
            return;
        }

        disconnectLoader(adLoader);

        headLoader = adLoader;
        lastLoader = headLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
    }

    public int getLoaderCount() {
        AdLoader loader = headLoader;
        int count = 0;
        while (null != loader) {
            loader = loader.getNextLoader();
            ++count;
        }

        return count;
    }

    /**
     * Only the head itself gets destroy when clearList is set; the list is then dropped by nulling
     * the head.
     */
    public void clearLoaders(boolean clearList) {
        if (null == headLoader) {
            return;
        }

        if (clearList) {
            headLoader.destroy();
        }

        headLoader = null;
    }

    /**
     * Gives the loader's 0-based position, or -1 for an empty list. A loader that is not in the
     * list gets the list length: for A, B and an unknown X, the result is 2.
     */
    protected int indexOfLoader(AdLoader adLoader) {
        int index = -1;
        if (null == headLoader) {
            return index;
        }

        AdLoader loader = headLoader;
        index = 0;
        while (null != loader) {
            if (loader == adLoader) {
                break;
            }
            loader = loader.getNextLoader();
            ++index;
        }
        return index;
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    /**
     * Links the loader after the current tail without detaching it from another group first, so
     * the caller must pass a loader that is not linked elsewhere. Example: appending to A, B
     * stores index 2.
     */
    public void appendLoader(AdLoader loader) {
        if (null == headLoader) {
            headLoader = loader;
        } else {
            lastLoader.setNextLoader(loader);
            loader.setPreLoader(lastLoader);
        }

        lastLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void disconnectLoader(AdLoader loader) {
        this.detachLoader(loader, true);
    }

    /**
     * Looks up a loader through the worker, passing both the given position id and this group's
     * own positionId.
     */
    protected AdLoader fetchWorkerLoader(String positionId, int index) {
        return adWorker.findLoader(positionId,
                this.positionId,
                index);
    }

    public AdLoaderGroup getParentGroup() {
        return parentGroup;
    }

    /**
     * True when every loader has a result and none succeeded. A pending or successful loader ends
     * the walk with false, and an empty list gives true.
     */
    public boolean isAllFailed() {
        AdLoader loader = null;
        boolean failed = true;

        loader = headLoader;
        while (null != loader) {
            if (!loader.mHasLoadResult) {
                failed = false;
                break;
            }
            if (loader.loadSucceed) {
                failed = false;
                break;
            }

            loader = loader.getNextLoader();
        }

        return failed;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getStratifyLevel() {
        return stratifyLevel;
    }

}
