/*
 * Drives one ad request for a single placement. load() reads the placement's cached config, and
 * startLoad() asks the waterfall builder for a root loader group and starts it. show() then hands
 * that group an activity and a running show counter. Groups and loaders report back through the
 * inner WorkerListener, which updates the loading and loaded flags before forwarding to the
 * caller's listener, and drops load results once destroyed. The cache helpers derive keys from the
 * placement id and the config's ad type so the shared pools can store and hand out loaders. load()
 * must succeed before show(), and destroy() detaches the caller's listener and the group's
 * listeners.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderGroup;
import com.telmeno.core.adcore.ad.loader.AdWaterfallBuilder;
import com.telmeno.core.adcore.ad.loader.cache.AdCachePool;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.utils.SceneUtil;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;

/**
 * 一个广告位的一次请求：load() 取广告位配置，按配置建瀑布流（分层的加载器分组）加载，
 * onAdLoaded 后 show(activity) 由分组选出广告展示；回调经 {@link #getAdListener()} 转给调用方的监听。
 * 加载成功而未展示的广告进入本广告位的缓存池（key 为广告位 id），高价池与广告池按广告类型共享。
 */
public class AdWorker {
    /**
     * Prefixed to the reason string given to onAdFailed, as in "400 no position config".
     */
    public static final int ERROR_NO_CONFIG = 400;
    /**
     * Code carried in the ErrorInfo when show() runs before a successful load.
     */
    public static final int ERROR_NOT_LOADED = 503;
    /**
     * Used when the builder returns no group, giving the reason "502 no loader".
     */
    public static final int ERROR_NO_LOADER = 502;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    /**
     * Generated once per worker, so every load and show of this instance shares it.
     */
    private final String sessionId = SceneUtil.newSessionId();
    /**
     * Captured at construction from the placement id, and null when the request is null.
     */
    private final String workerKey;
    /**
     * This single instance is handed to groups and loaders through getAdListener(), so state
     * changes happen here even when the caller's listener is replaced or cleared.
     */
    private final WorkerListener workerListener = new WorkerListener();
    /**
     * May be null, may be set later, and is cleared by destroy(), so every forward checks it
     * first.
     */
    private IAdListener listener;
    /**
     * Replaced on each load() and null before the first load or when no config exists, which makes
     * the key and flag getters below return null or false.
     */
    private PositionConfigBean positionConfig;
    /**
     * Set by load() and cleared by the load result callbacks or onGroupFinished; while it is true,
     * a second load() is ignored.
     */
    private boolean loading;
    /**
     * Only onAdLoaded sets this to true, and show() refuses to run without it.
     */
    private boolean loaded;
    /**
     * Once set, load() and show() return at once and load results are no longer forwarded.
     */
    private boolean destroyed;
    /** 本次与上一次加载的瀑布流根分组 */
    private AdLoaderGroup rootGroup;
    /**
     * Only overwritten when startLoad builds a new group, so a failed build leaves both roots as
     * they were.
     */
    private AdLoaderGroup lastGroup;
    /**
     * Pre-incremented in show(), so the group receives 1 on the first show and 2 on the second.
     */
    private int showCount;
    /** 低于该 ecpm 的瀑布流广告源不请求（为空时不限） */
    private Double skipEcpmThreshold;
    private boolean highEcpmPoolCache;
    /**
     * Newline-separated trace of load steps, written by appendDebugMessage.
     */
    private final StringBuilder debugMessage = new StringBuilder();

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        // A null params is replaced with an empty instance, so getAdWorkerParams() never returns
        // null.
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
        this.workerKey = getSourceId();
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    /** 回调调用方的监听（加载器与分组回调到这里） */
    public IAdListener2 getAdListener() {
        // Returns the internal forwarder rather than the caller's listener, so callbacks update
        // the worker's flags before they reach the caller.
        return workerListener;
    }

    public AdWorkerParams getAdWorkerParams() {
        return params;
    }

    public SceneAdRequest getRequest() {
        return request;
    }

    /** 广告位 id */
    public String getSourceId() {
        // Null when the worker was built with a null request; getLogTag then yields
        // "AdWorker_null".
        return request != null ? request.getSceneAdId() : null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getWorkerKey() {
        return workerKey;
    }

    public String getLogTag() {
        return "AdWorker_" + getSourceId();
    }

    public Context getContext() {
        return context;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /**
     * 加载：取广告位配置（服务端下发后保存在 CacheConfigManager），没有配置时回调失败
     */
    public void load() {
        // A load already in flight is not restarted, and a destroyed worker never loads again.
        if (destroyed || loading) {
            return;
        }
        loading = true;
        // Cleared so a reload cannot show the previous result until the new one succeeds.
        loaded = false;
        // Read from the config cache on every call, so a config that arrives after an earlier
        // failure is picked up by the next load().
        positionConfig = CacheConfigManager.getPositionConfig(getSourceId());
        if (positionConfig == null) {
            appendDebugMessage("no position config");
            LogUtils.logw(getLogTag(), "no position config for " + getSourceId());
            // The failure is posted to the UI thread instead of being delivered inside load();
            // WorkerListener.onAdFailed then clears loading so a later load() can retry.
            ThreadUtils.runInUIThread(() -> workerListener.onAdFailed(ERROR_NO_CONFIG + " no position config"), false);
            return;
        }
        startLoad(positionConfig);
    }

    /** 按广告位配置建瀑布流并加载；没有可用的广告源时回调失败 */
    protected void startLoad(PositionConfigBean config) {
        // The input names this worker as owner and the placement id as tag, and preloading is
        // turned off for this request.
        AdWaterfallBuilder.WaterfallInput input = new AdWaterfallBuilder.WaterfallInput();
        input.context = context;
        input.positionConfig = config;
        input.worker = this;
        input.preLoadEnabled = false;
        input.sceneRequest = request;
        input.tag = getSourceId();
        AdLoaderGroup group = AdWaterfallBuilder.buildWaterfall(input);
        // A null group means the config produced no usable source; the failure is reported and
        // rootGroup keeps its previous value.
        if (group == null) {
            appendDebugMessage("no loader for " + config.getStgId());
            ThreadUtils.runInUIThread(() -> workerListener.onAdFailed(ERROR_NO_LOADER + " no loader"), false);
            return;
        }
        // The previous root moves to lastGroup before it is replaced; after the first load
        // lastGroup is still null.
        if (rootGroup != null) {
            lastGroup = rootGroup;
        }
        rootGroup = group;
        // Loading starts only after rootGroup is assigned, so any callback during load() already
        // sees the new group.
        group.load();
    }

    /**
     * 展示已加载的广告；未加载时回调展示失败
     */
    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        // The failure goes synchronously through the forwarder, which passes an ErrorInfo to
        // IAdListener2 callers and falls back to plain onAdShowFailed() for the others.
        if (!loaded || rootGroup == null) {
            workerListener.onAdShowFailed(new ErrorInfo(ERROR_NOT_LOADED, "ad not loaded"));
            return;
        }
        // With showCount at 0, the first call passes 1 and the next passes 2.
        rootGroup.show(activity, ++showCount);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void destroy() {
        // Load results that arrive after this are dropped, and the interaction forwards stop
        // because listener becomes null.
        destroyed = true;
        listener = null;
        if (rootGroup != null) {
            rootGroup.releaseListeners();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void appendDebugMessage(String message) {
        debugMessage.append(message).append('\n');
    }

    public String getStatusInfo() {
        return "loading=" + loading + ", loaded=" + loaded + ", destroyed=" + destroyed;
    }

    // ------------------------------------------------------------------
    // 分组与缓存池用到的信息
    // ------------------------------------------------------------------

    /** 本广告位的缓存池 key */
    public String getCacheKey() {
        // The placement id, so each placement has its own entry in the key pool.
        return getSourceId();
    }

    /** 高价广告池的 key：广告类型 */
    public String getNamedKey() {
        // Null before a config is loaded; all placements whose config has the same position type
        // share this key.
        return positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : null;
    }

    /** 广告池（同类型广告位共享）的 key：广告类型 */
    public String getAdKey() {
        // Same string as getNamedKey, so the high-eCPM pool and the ad pool index by the same
        // type.
        return getNamedKey();
    }

    /** 广告位配置的策略 id，缓存中相同策略的广告优先 */
    public String getSceneType() {
        // Null before a config is loaded.
        return positionConfig != null ? positionConfig.getStgId() : null;
    }

    public boolean isCacheEnabled() {
        // False while no config is loaded.
        return positionConfig != null && positionConfig.isEnableCache();
    }

    public boolean isVAdPosIdRequest() {
        // True only when the loaded config carries a non-empty VAdPosId.
        return positionConfig != null && !TextUtils.isEmpty(positionConfig.getVAdPosId());
    }

    public boolean isVAdRequest() {
        return isVAdPosIdRequest();
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public boolean isOffsetImpressionOrder() {
        // Always false for this worker.
        return false;
    }

    public boolean isSkipLowEcpm() {
        // Skipping is on only once a threshold has been set; null means no limit.
        return skipEcpmThreshold != null;
    }

    public Double getSkipEcpmThreshold() {
        return skipEcpmThreshold;
    }

    /** 展示失败时直接回调 506，而不是按缓存状态区分 */
    public boolean shouldReportShowFailDirectly() {
        return false;
    }

    public String getLoadStrategy() {
        // The concrete class name of the current root group, or null before any group has been
        // built.
        return rootGroup != null ? rootGroup.getClass().getSimpleName() : null;
    }

    public AdLoaderGroup getLastGroup() {
        return lastGroup;
    }

    public boolean hasPendingLoad(String positionId) {
        // Answers with this worker's own loading flag for any position id.
        return loading;
    }

    /** 从缓存取一个广告：高价池或本广告位的缓存池 */
    public AdLoader takeLoader(boolean highEcpmPool) {
        // The named pool is keyed by ad type and shared across placements of that type; otherwise
        // the key pool is keyed by this placement id.
        if (highEcpmPool) {
            return AdCachePool.getNamedFactory().takeLoader(getNamedKey());
        }
        return AdCachePool.getKeyFactory().takeLoader(getCacheKey());
    }

    public void cacheLoader(String cacheKey, AdLoader loader) {
        // Stores under the key that is passed in, which need not be this worker's own cache key.
        AdCachePool.getKeyFactory().putLoader(cacheKey, loader);
    }

    public AdLoader findLoader(String cacheKey, String sessionId, int mode) {
        return AdCachePool.getKeyFactory().getLoader(cacheKey, sessionId, mode);
    }

    public boolean isCacheEmpty(String positionId) {
        // Checks this placement's cache key whatever position id is passed.
        return !AdCachePool.getKeyFactory().hasLoader(getCacheKey());
    }

    public void onLoaderStarted(String positionId) {
        appendDebugMessage("loader started " + positionId);
    }

    /** 有广告源加载成功 */
    public void notifyPosition(String positionId) {
        appendDebugMessage("loader succeed " + positionId);
    }

    /** 瀑布流结束 */
    public void onGroupFinished(String positionId) {
        // Ends the loading state when the waterfall finishes even if no loaded or failed callback
        // arrived, so a new load() is allowed.
        loading = false;
    }

    /** 缓存池内容变化 */
    public void onCacheUpdated(String cacheKey) {
        LogUtils.logd(getLogTag(), "cache updated " + AdCachePool.getKeyFactory().describeKey(cacheKey));
    }

    public void notifyCacheChanged(String cacheKey) {
        onCacheUpdated(cacheKey);
    }

    /** 本次加载的广告被其他广告位的请求抢用 */
    public void onLoaderPreempted(String sessionId, AdLoader loader) {
        // Only recorded in the debug trace; the loaded flag is left unchanged.
        appendDebugMessage("preempted " + (loader != null ? loader.getPositionId() : null));
    }

    /**
     * 分组与加载器回调的汇合点：记录状态并转给调用方
     */
    private final class WorkerListener implements IAdListener2 {
        private IAdListener2 outer2() {
            // Extended callbacks are forwarded only when the caller's listener implements
            // IAdListener2.
            return listener instanceof IAdListener2 ? (IAdListener2) listener : null;
        }

        @Override
        public void onAdLoaded() {
            // Flags are updated even after destroy; only the forward is suppressed.
            loading = false;
            loaded = true;
            if (listener != null && !destroyed) listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String reason) {
            loading = false;
            loaded = false;
            if (listener != null && !destroyed) listener.onAdFailed(reason);
        }

        @Override
        public void onAdClicked() {
            // Interaction callbacks skip the destroyed check, but after destroy() the listener is
            // null, so they stop anyway.
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            if (listener != null) listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) listener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) listener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) listener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) listener.onStimulateSuccess();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // IAdListener2 callers get the ErrorInfo, for example code 503 from show(), while
            // plain IAdListener callers get onAdShowFailed() without the reason.
            IAdListener2 outer = outer2();
            if (outer != null) {
                outer.onAdShowFailed(errorInfo);
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo reward) {
            IAdListener2 outer = outer2();
            // Dropped for listeners that implement only IAdListener.
            if (outer != null) outer.onAdExtraReward(reward);
        }
    }
}
