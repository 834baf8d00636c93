package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.utils.log.LogUtils;

/**
 * 一个广告源的一次加载：瀑布流中的一个节点（前后相连，属于一个分组）。
 * 子类向广告网络请求广告（loadAfterInit），成功回调 adListener.onAdLoaded()，失败调用 loadNext()；
 * 加载结果交给所在分组决定，展示与点击、关闭、奖励等回调转给当前使用它的 AdWorker 的监听。
 */
public abstract class AdLoader {
    /** 加载超时（毫秒） */
    protected static final long LOAD_TIMEOUT = 10_000L;

    protected final String AD_LOG_TAG;
    protected Context context;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** 子类回调的监听：加载结果交给分组，其余转给 {@link #outerListener} */
    protected final IAdListener2 adListener;
    protected IAdListener outerListener;
    protected AdWorkerParams params;
    protected String sceneAdId;
    protected String positionId;
    protected int adType;
    protected int adStyle;
    protected StatisticsAdBean mStatisticsAdBean;

    public Double curADSourceEcpmPrice;
    public boolean loadSucceed;
    public boolean mHasLoadResult;
    public boolean hasCallBackADLoadORADFailed;
    public String targetCSJPrimeId;
    public int randomCsjSeqId;

    private AdLoader preLoader;
    private AdLoader nextLoader;
    private AdLoaderGroup parentGroup;
    private int currentIndex = -1;

    private AdWorker targetWorker;
    private String sessionId;
    private SceneAdRequest sceneAdRequest;
    private long requestConfigTimeCost;
    private PositionConfigBean limitConfig;
    private boolean needRecordShowCount;
    private int cacheExpireTime;
    private long cacheTime;
    private boolean cache;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean vADPosIdRequest;
    private boolean hasTransferShow;
    private boolean parentHasProcess;
    private boolean destroyed;
    private int impressionOrder;
    private int cacheQuoteCount;
    private int loadMode;
    private boolean s2sPriceSuccess;
    private long loadStartTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTimeoutTask = () -> {
        if (!mHasLoadResult) {
            loadFailStat("load timeout");
            loadNext();
        }
    };

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.outerListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.AD_LOG_TAG = getClass().getSimpleName();
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.adType = positionConfigItem.getAdType();
            this.adStyle = positionConfigItem.getAdStyle();
            this.curADSourceEcpmPrice = positionConfigItem.getThirdEcpm();
        }
        this.mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setSceneAdId(sceneAdId);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(source != null ? source.getSourceType() : null);
        if (positionConfigItem != null) {
            mStatisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
            mStatisticsAdBean.setPriority(positionConfigItem.getPriorityS());
            mStatisticsAdBean.setWeight(positionConfigItem.getWeightL());
        }
        this.adListener = new LoaderListener();
    }

    // ------------------------------------------------------------------
    // 子类实现
    // ------------------------------------------------------------------

    /** 广告源就绪后发起请求 */
    protected abstract void loadAfterInit();

    /** 展示已加载的广告 */
    protected abstract void doShow(Activity activity);

    protected AdSourceType getAdSourceType() {
        return null;
    }

    /** 广告主信息（用于统计），取不到时返回 null */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportPreLoad() {
        return true;
    }

    public boolean isSupportCache() {
        return true;
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    // ------------------------------------------------------------------
    // 加载
    // ------------------------------------------------------------------

    public void load() {
        if (destroyed) {
            return;
        }
        loadStartTime = SystemClock.uptimeMillis();
        mHasLoadResult = false;
        loadSucceed = false;
        hasCallBackADLoadORADFailed = false;
        parentHasProcess = false;
        AdFrequencyController.markRequested(this);
        startCountTime();
        if (source != null && !source.isReady()) {
            LogUtils.logw(AD_LOG_TAG, "source not ready: " + source.getSourceType());
        }
        try {
            loadAfterInit();
        } catch (Throwable e) {
            LogUtils.loge(AD_LOG_TAG, e);
            loadFailStat(e.getMessage());
            loadNext();
        }
    }

    /** 本广告源加载失败：交给分组继续瀑布流 */
    protected void loadNext() {
        if (mHasLoadResult) {
            return;
        }
        handler.removeCallbacks(loadTimeoutTask);
        mHasLoadResult = true;
        loadSucceed = false;
        AdLoaderGroup group = parentGroup;
        if (group != null) {
            group.postLoaderFailed(this);
        }
    }

    private void onLoadSucceed() {
        if (mHasLoadResult) {
            return;
        }
        handler.removeCallbacks(loadTimeoutTask);
        mHasLoadResult = true;
        loadSucceed = true;
        mStatisticsAdBean.setLoadTime(SystemClock.uptimeMillis() - loadStartTime);
        AdLoaderGroup group = parentGroup;
        if (group != null) {
            group.postLoaderFailed(this);
        }
    }

    protected void loadFailStat(String message) {
        mStatisticsAdBean.setFailReason(message);
        onLoadAdFailed(message);
    }

    protected void onLoadAdFailed(String message) {
        LogUtils.logw(AD_LOG_TAG, positionId + " load failed: " + message);
    }

    public void showFailStat(String message) {
        mStatisticsAdBean.setShowFailReason(message);
        LogUtils.logw(AD_LOG_TAG, positionId + " show failed: " + message);
    }

    protected void startCountTime() {
        handler.removeCallbacks(loadTimeoutTask);
        handler.postDelayed(loadTimeoutTask, LOAD_TIMEOUT);
    }

    protected void resetLoadAdTimeOutHandler() {
        handler.removeCallbacks(loadTimeoutTask);
    }

    // ------------------------------------------------------------------
    // 展示
    // ------------------------------------------------------------------

    public void show(Activity activity, int impressionOrder) {
        this.impressionOrder = impressionOrder;
        hasTransferShow = true;
        if (needRecordShowCount && positionConfigItem != null && positionConfigItem.getRecordShowCountKey() != null) {
            AdShowCounter.getInstance().incrementSceneCount(positionConfigItem.getRecordShowCountKey());
        }
        AdShowCounter.getInstance().recordShow(this);
        doShow(activity);
    }

    /**
     * 把（缓存中的）广告交给另一个 AdWorker 使用：回调转给它的监听
     */
    public AdLoader toEntity(Context context, AdWorker worker, AdWorkerParams params, String sceneAdId, IAdListener2 listener) {
        if (context != null) {
            this.context = context;
        }
        this.targetWorker = worker;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.outerListener = listener;
        return this;
    }

    /** 放入缓存池 */
    public void toCache() {
        cache = true;
        cacheTime = SystemClock.elapsedRealtime();
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        outerListener = null;
        AdLoader next = nextLoader;
        if (next != null) {
            next.destroy();
        }
    }

    /** 从所在分组的链上断开 */
    public void disconnect() {
        if (preLoader != null) {
            preLoader.nextLoader = nextLoader;
        }
        if (nextLoader != null) {
            nextLoader.preLoader = preLoader;
        }
        preLoader = null;
        nextLoader = null;
        parentGroup = null;
    }

    /**
     * 本节点及其后第一个加载成功且未展示的广告
     */
    public AdLoader getSucceedLoader() {
        AdLoader loader = this;
        while (loader != null) {
            if (loader.loadSucceed && !loader.hasTransferShow) {
                return loader;
            }
            loader = loader.nextLoader;
        }
        return null;
    }

    /** 同上，S2S 竞价的广告须已取到价格 */
    public AdLoader getSucceedLoaderConsiderS2S() {
        AdLoader loader = this;
        while (loader != null) {
            if (loader.loadSucceed && !loader.hasTransferShow
                    && (!loader.isBiddingModeS2s() || loader.s2sPriceSuccess)) {
                return loader;
            }
            loader = loader.nextLoader;
        }
        return null;
    }

    // ------------------------------------------------------------------
    // 竞价
    // ------------------------------------------------------------------

    /** 竞价胜出（BiddingReporter 通知），companionLoader 为比较对象 */
    protected void biddingECPMWin(AdLoader companionLoader) {
        mStatisticsAdBean.setBiddingResult(true);
    }

    /** 竞价落败（BiddingReporter 通知），companionLoader 为胜出者 */
    protected void biddingECPMLoss(AdLoader companionLoader) {
        mStatisticsAdBean.setBiddingResult(false);
    }

    protected void biddingS2SGetPriceSuccess() {
        s2sPriceSuccess = true;
        startCountTime();
        loadAfterInit();
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return s2sPriceSuccess;
    }

    protected void addLoadMode(int mode) {
        loadMode |= mode;
    }

    protected void removeLoadMode(int mode) {
        loadMode &= ~mode;
    }

    public boolean isBiddingMode() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    public boolean isMultilevelMode() {
        return false;
    }

    public double getEcpm() {
        return curADSourceEcpmPrice != null ? curADSourceEcpmPrice : 0;
    }

    public double getEcpmByProperty() {
        return getEcpm();
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        this.curADSourceEcpmPrice = price;
        mStatisticsAdBean.setTrueEcpm(price != null ? price : 0);
    }

    // ------------------------------------------------------------------
    // 链与分组
    // ------------------------------------------------------------------

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoaderGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    // ------------------------------------------------------------------
    // 属性
    // ------------------------------------------------------------------

    public AdSource getSource() {
        return source;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getAdPosId() {
        return limitConfig != null ? limitConfig.getStgId() : null;
    }

    public int getPositionType() {
        if (limitConfig != null) {
            return limitConfig.getAdPositionType();
        }
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getPriorityS() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeightL() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker worker, String sceneAdId) {
        this.targetWorker = worker;
        this.sceneAdId = sceneAdId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.requestConfigTimeCost = requestConfigTimeCost;
    }

    public void setLimitConfig(PositionConfigBean limitConfig) {
        this.limitConfig = limitConfig;
        if (limitConfig != null) {
            mStatisticsAdBean.setAdPosId(limitConfig.getStgId());
            mStatisticsAdBean.setAdPositionType(limitConfig.getAdPositionType());
        }
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int minutes) {
        this.cacheExpireTime = minutes;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setHighEcpmPoolCache() {
        highEcpmPoolCache = true;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    public void setAdCodeSharePoolCache() {
        adCodeSharePoolCache = true;
    }

    public boolean isEnablePutSharePool() {
        return isSupportCache() && !highEcpmPoolCache;
    }

    public boolean isVADPosIdRequest() {
        return vADPosIdRequest;
    }

    public void setVADPosIdRequest() {
        vADPosIdRequest = true;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void subCacheQuoteCount() {
        if (cacheQuoteCount > 0) {
            cacheQuoteCount--;
        }
    }

    /**
     * 子类的回调：加载结果交给分组，其余转给当前使用者
     */
    private final class LoaderListener implements IAdListener2 {
        private IAdListener2 outer2() {
            return outerListener instanceof IAdListener2 ? (IAdListener2) outerListener : null;
        }

        @Override
        public void onAdLoaded() {
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String reason) {
            loadFailStat(reason);
            loadNext();
        }

        @Override
        public void onAdClicked() {
            if (outerListener != null) outerListener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            if (outerListener != null) outerListener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (outerListener != null) outerListener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            if (outerListener != null) outerListener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            if (outerListener != null) outerListener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) outerListener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) outerListener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            if (outerListener != null) outerListener.onStimulateSuccess();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            IAdListener2 outer = outer2();
            if (outer != null) {
                outer.onAdShowFailed(errorInfo);
            } else if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo reward) {
            IAdListener2 outer = outer2();
            if (outer != null) outer.onAdExtraReward(reward);
        }
    }
}
