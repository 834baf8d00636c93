package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.utils.SceneUtil;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;

/**
 * 一个广告位的一次请求：load() 取广告位配置并加载，onAdLoaded 后 show(activity) 展示，
 * 回调经 {@link #getAdListener()} 转给调用方的监听。
 */
public class AdWorker {
    public static final int ERROR_NO_CONFIG = 400;
    public static final int ERROR_NOT_LOADED = 503;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final String sessionId = SceneUtil.newSessionId();
    private final String workerKey;
    private final WorkerListener workerListener = new WorkerListener();
    private IAdListener listener;
    private PositionConfigBean positionConfig;
    private boolean loading;
    private boolean loaded;
    private boolean destroyed;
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
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
        this.workerKey = getSourceId() + "_" + sessionId;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    /** 回调调用方的监听（加载器与分组回调到这里） */
    public IAdListener2 getAdListener() {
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
        if (destroyed || loading) {
            return;
        }
        loading = true;
        loaded = false;
        positionConfig = CacheConfigManager.getPositionConfig(getSourceId());
        if (positionConfig == null) {
            appendDebugMessage("no position config");
            LogUtils.logw(getLogTag(), "no position config for " + getSourceId());
            ThreadUtils.runInUIThread(() -> workerListener.onAdFailed(ERROR_NO_CONFIG + " no position config"), false);
            return;
        }
        startLoad(positionConfig);
    }

    /** 按广告位配置加载广告；本版本中瀑布流尚未接入，回调无填充 */
    protected void startLoad(PositionConfigBean config) {
        appendDebugMessage("no loader for " + config.getStgId());
        ThreadUtils.runInUIThread(() -> workerListener.onAdFailed(ERROR_NO_CONFIG + " no fill"), false);
    }

    /**
     * 展示已加载的广告；未加载时回调展示失败
     */
    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        if (!loaded) {
            workerListener.onAdShowFailed(new ErrorInfo(ERROR_NOT_LOADED, "ad not loaded"));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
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

    /**
     * 分组与加载器回调的汇合点：记录状态并转给调用方
     */
    private final class WorkerListener implements IAdListener2 {
        private IAdListener2 outer2() {
            return listener instanceof IAdListener2 ? (IAdListener2) listener : null;
        }

        @Override
        public void onAdLoaded() {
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
            if (outer != null) outer.onAdExtraReward(reward);
        }
    }
}
