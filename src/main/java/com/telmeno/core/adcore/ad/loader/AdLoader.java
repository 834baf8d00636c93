/*
 * A loader goes through load, then exactly one result, then possibly show and destroy. load resets
 * the per-attempt flags, starts a LOAD_TIMEOUT timer on a main-thread Handler and calls the
 * subclass. The first of success, failure, thrown exception or timeout cancels the timer and
 * closes the attempt, and every later result is ignored. Loaders are linked both ways into a chain
 * under an AdLoaderGroup, and the walks in getSucceedLoader and destroy go only forward. Subclass
 * callbacks pass through the private LoaderListener to outerListener, which toEntity can repoint
 * so that a cached ad reports to its new worker.
 */
package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRenderFactory;
import com.telmeno.core.adcore.ad.view.style.InteractionStyle1;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle1;
import com.telmeno.core.adcore.core.AdConfig;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseNativeAd;

/**
 * 一个广告源的一次加载：瀑布流中的一个节点（前后相连，属于一个分组）。
 * 子类向广告网络请求广告（loadAfterInit），成功回调 adListener.onAdLoaded()，失败调用 loadNext()；
 * 加载结果交给所在分组决定，展示与点击、关闭、奖励等回调转给当前使用它的 AdWorker 的监听。
 */
public abstract class AdLoader {
    /** 加载超时（毫秒） */
    protected static final long LOAD_TIMEOUT = 10_000L;

    /**
     * The concrete subclass's simple name, so every log line names the actual loader.
     */
    protected final String AD_LOG_TAG;
    /**
     * toEntity replaces this when it is given a non-null context.
     */
    protected Context context;
    protected final AdSource source;
    /**
     * May be null. The constructor and the getters below check it and fall back to null or 0.
     */
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** 子类回调的监听：加载结果交给分组，其余转给 {@link #outerListener} */
    protected final IAdListener2 adListener;
    /**
     * Receives the relayed callbacks. destroy sets it to null and toEntity repoints it, which is
     * why every relay checks it first.
     */
    protected IAdListener outerListener;
    protected AdWorkerParams params;
    protected String sceneAdId;
    protected String positionId;
    protected int adType;
    protected int adStyle;
    protected StatisticsAdBean mStatisticsAdBean;
    /** 原生广告的素材（原生类广告加载成功时设置），展示时交给渲染样式 */
    protected BaseNativeAd<?> nativeAdData;

    /**
     * Starts as the item's thirdEcpm and may be null.
     */
    public Double curADSourceEcpmPrice;
    /**
     * True only after a success; both getSucceedLoader walks look for it.
     */
    public boolean loadSucceed;
    /**
     * The once-only guard, cleared only by load, so a loader can be loaded again after an earlier
     * result.
     */
    public boolean mHasLoadResult;
    public boolean hasCallBackADLoadORADFailed;
    public String targetCSJPrimeId;
    /** 加载已超时（之后到达的结果不再算本次加载） */
    protected boolean isTimeOut;
    /** 视频声音：0 按广告网络默认，1 静音，2 有声（取自接入配置） */
    protected int mutedConfig;
    public int randomCsjSeqId;

    /**
     * The links and the group are set from outside through the setters below, and disconnect
     * splices the node out.
     */
    private AdLoader preLoader;
    private AdLoader nextLoader;
    private AdLoaderGroup parentGroup;
    /**
     * Stays -1 until setCurrentIndex is called.
     */
    private int currentIndex = -1;

    private AdWorker targetWorker;
    private String sessionId;
    private SceneAdRequest sceneAdRequest;
    private long requestConfigTimeCost;
    private PositionConfigBean limitConfig;
    private boolean needRecordShowCount;
    private int cacheExpireTime;
    /**
     * SystemClock.elapsedRealtime at toCache. This clock keeps counting in deep sleep, unlike the
     * uptimeMillis used for load timing.
     */
    private long cacheTime;
    private boolean cache;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean vADPosIdRequest;
    /**
     * Set only by show and never cleared, so a shown loader is skipped by both getSucceedLoader
     * walks for good.
     */
    private boolean hasTransferShow;
    private boolean parentHasProcess;
    /**
     * Set only by destroy and never cleared, so load returns at once from then on.
     */
    private boolean destroyed;
    private int impressionOrder;
    private int cacheQuoteCount;
    private int loadMode;
    private boolean s2sPriceSuccess;
    private long loadStartTime;
    /**
     * Bound to the main Looper, so the timeout task runs on the main thread whichever thread
     * started the load.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs only when no result arrived within LOAD_TIMEOUT. loadNext then closes the attempt, so a
     * later onAdLoaded is dropped.
     */
    private final Runnable loadTimeoutTask = () -> {
        if (!mHasLoadResult) {
            isTimeOut = true;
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
        // Without an item, positionId, adType, adStyle and the ecpm keep their defaults of null,
        // 0, 0 and null.
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.adType = positionConfigItem.getAdType();
            this.adStyle = positionConfigItem.getAdStyle();
            this.curADSourceEcpmPrice = positionConfigItem.getThirdEcpm();
        }
        // Statistics start from the constructor's ids, and setLimitConfig can later overwrite the
        // position type.
        this.mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setSceneAdId(sceneAdId);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(source != null ? source.getSourceType() : null);
        if (positionConfigItem != null) {
            mStatisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
            mStatisticsAdBean.setPriority(positionConfigItem.getPriorityS());
            mStatisticsAdBean.setWeight(positionConfigItem.getWeightL());
        }
        // Subclasses report through this relay, never to outerListener directly.
        this.adListener = new LoaderListener();
        AdConfig config = AdCore.getConfig();
        // With no AdCore config the value stays 0; otherwise the config's sound flag picks 2 when
        // sound is enabled and 1 when it is not.
        this.mutedConfig = config == null ? 0 : (config.isVideoSoundEnable() ? 2 : 1);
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

    /** 加载成功后从广告网络的对象中取广告主信息记入统计 */
    protected void setAdvertisersEvent() {
    }

    /** 激励视频服务端回调带的用户 id */
    protected String makeRewardCallbackUserid() {
        return AdCore.getUserIdRaw();
    }

    /** 激励视频服务端回调带的扩展信息：广告位、广告源与会话 */
    protected String makeRewardCallbackExtraData() {
        // org.json drops a key whose value is null, so with no session id the result is
        // {"scene_ad_id":"s1","position_id":"p1"}. The checked JSONException is swallowed.
        JSONObject extra = new JSONObject();
        try {
            extra.put("scene_ad_id", sceneAdId);
            extra.put("position_id", positionId);
            extra.put("session_id", sessionId);
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    /** 广告主信息（用于统计），取不到时返回 null */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /** 视频类广告（激励、全屏视频等） */
    protected boolean isVideo() {
        return false;
    }

    /** 展示失败：记下原因并回调 */
    protected void notifyShowFailed(int code, String message) {
        // The reason goes to statistics first, then through adListener, which passes the ErrorInfo
        // on or falls back to the no-argument onAdShowFailed.
        showFailStat(message);
        adListener.onAdShowFailed(new ErrorInfo(code, message));
    }

    public boolean isSupportPreLoad() {
        return true;
    }

    /**
     * isSupportCache also feeds isEnablePutSharePool.
     */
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
        // A destroyed loader never starts again.
        if (destroyed) {
            return;
        }
        // Load time is measured from here: a start at 5000 ms of uptime and a success at 5800 ms
        // records 800.
        loadStartTime = SystemClock.uptimeMillis();
        mHasLoadResult = false;
        isTimeOut = false;
        loadSucceed = false;
        hasCallBackADLoadORADFailed = false;
        parentHasProcess = false;
        AdFrequencyController.markRequested(this);
        // The timer starts before the request, so a request that never calls back still fails
        // after LOAD_TIMEOUT. A synchronous failure cancels the timer through loadNext.
        startCountTime();
        // A source that is not ready is only logged, and the request still goes out.
        if (source != null && !source.isReady()) {
            LogUtils.logw(AD_LOG_TAG, "source not ready: " + source.getSourceType());
        }
        // Anything the subclass throws counts as a load failure, so the chain moves on instead of
        // the error escaping.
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
        // Only the first result counts, so a failure that arrives after a success or a timeout
        // changes nothing.
        if (mHasLoadResult) {
            return;
        }
        handler.removeCallbacks(loadTimeoutTask);
        mHasLoadResult = true;
        loadSucceed = false;
        // Read once. A loader with no group, for example after disconnect, just keeps its failed
        // state.
        AdLoaderGroup group = parentGroup;
        if (group != null) {
            group.postLoaderFailed(this);
        }
    }

    /**
     * Follows the same once-only rule, so a success that arrives after the timeout is ignored and
     * loadSucceed stays false.
     */
    private void onLoadSucceed() {
        if (mHasLoadResult) {
            return;
        }
        handler.removeCallbacks(loadTimeoutTask);
        mHasLoadResult = true;
        loadSucceed = true;
        mStatisticsAdBean.setLoadTime(SystemClock.uptimeMillis() - loadStartTime);
        // Runs after the flags are set, so a subclass reading loadSucceed here sees true.
        setAdvertisersEvent();
        AdLoaderGroup group = parentGroup;
        if (group != null) {
            group.postLoaderFailed(this);
        }
    }

    /**
     * Stores the reason, then calls onLoadAdFailed, which subclasses may override. It does not end
     * the attempt; callers follow it with loadNext.
     */
    protected void loadFailStat(String message) {
        mStatisticsAdBean.setFailReason(message);
        onLoadAdFailed(message);
    }

    protected void onLoadAdFailed(String message) {
        LogUtils.logw(AD_LOG_TAG, positionId + " load failed: " + message);
    }

    /**
     * Only records and logs, and never calls the listener, unlike notifyShowFailed.
     */
    public void showFailStat(String message) {
        mStatisticsAdBean.setShowFailReason(message);
        LogUtils.logw(AD_LOG_TAG, positionId + " show failed: " + message);
    }

    protected void startCountTime() {
        // Removing before posting keeps at most one pending timeout, so a restart gives a fresh
        // LOAD_TIMEOUT window.
        handler.removeCallbacks(loadTimeoutTask);
        handler.postDelayed(loadTimeoutTask, LOAD_TIMEOUT);
    }

    protected void resetLoadAdTimeOutHandler() {
        // Cancels the timer without deciding a result, so mHasLoadResult stays false until the
        // subclass reports.
        handler.removeCallbacks(loadTimeoutTask);
    }

    // ------------------------------------------------------------------
    // 展示
    // ------------------------------------------------------------------

    public void show(Activity activity, int impressionOrder) {
        this.impressionOrder = impressionOrder;
        // Marked as shown before doShow, so even a show that fails takes this loader out of both
        // succeed walks.
        hasTransferShow = true;
        // Counting needs both the flag from setNeedRecordShowCount and a key in the item, and it
        // happens before doShow runs.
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
        // A null context keeps the old one. The worker, params, scene id and listener are always
        // replaced, and the same object comes back rather than a copy.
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
    public AdLoader toCache() {
        // Cached at 100000 ms and read at 400000 ms, the loader has spent 300000 ms, five minutes,
        // in the cache.
        cache = true;
        cacheTime = SystemClock.elapsedRealtime();
        return this;
    }

    // ------------------------------------------------------------------
    // 原生广告的渲染
    // ------------------------------------------------------------------

    /** 子类可把渲染样式包一层（如广告网络要求的容器） */
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        return adRender;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender adRender) {
        return adRender;
    }

    /**
     * 原生广告放进 AdWorkerParams 的容器：调用方的自定义样式（按广告样式号）优先，没有时用默认样式
     */
    protected void renderNativeView() {
        // Null params, a missing container or missing native data all end in a show failure with
        // ERROR_NOT_LOADED, and the view is not changed.
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            showFailStat("no native ad or container");
            adListener.onAdShowFailed(new ErrorInfo(AdWorker.ERROR_NOT_LOADED, "no native ad or container"));
            return;
        }
        Context viewContext = container.getContext();
        INativeAdRender render = null;
        // A custom factory is asked first, by adStyle. If there is none, or it returns null,
        // NativeAdStyle1 is used.
        INativeAdRenderFactory factory = params.getCusStyleRenderFactory();
        if (factory != null) {
            render = factory.getNativeAdRender(adStyle, viewContext, container, nativeAdData);
        }
        if (render == null) {
            render = new NativeAdStyle1(viewContext, container);
        }
        // Wrapping comes after the choice, so subclasses wrap custom and default styles alike.
        render = wrapperRender(render);
        render.setNativeDate(nativeAdData);
        ViewGroup adView = render.getAdContainer();
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added here.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Clearing first leaves this ad as the container's only child.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * 原生广告以插屏展示：默认插屏样式放在全屏对话框中，关闭按钮或对话框消失时回调关闭
     */
    protected void renderNativeInteraction(Activity activity) {
        // Nothing is shown for a finishing activity, and the failure is reported as for a missing
        // ad.
        if (nativeAdData == null || activity == null || activity.isFinishing()) {
            showFailStat("no native ad or activity");
            adListener.onAdShowFailed(new ErrorInfo(AdWorker.ERROR_NOT_LOADED, "no native ad or activity"));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        ViewGroup root = new android.widget.FrameLayout(activity);
        // The cast picks the IInteractionAdRender overload of wrapperRender.
        IInteractionAdRender render = wrapperRender((IInteractionAdRender) new InteractionStyle1(activity, root));
        render.setNativeDate(nativeAdData);
        root.addView(render.getAdContainer());
        dialog.setContentView(root);
        if (render.getCloseBtn() != null) {
            // The close button only dismisses. onAdClosed comes from the dismiss listener, so
            // closing by button and closing by back both report exactly once.
            render.getCloseBtn().setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }

    public void destroy() {
        destroyed = true;
        // Cancels the pending timeout together with any other message posted on this handler.
        handler.removeCallbacksAndMessages(null);
        outerListener = null;
        // Destruction runs forward down the chain, and loaders before this one are left alone.
        AdLoader next = nextLoader;
        if (next != null) {
            next.destroy();
        }
    }

    /** 从所在分组的链上断开 */
    public void disconnect() {
        // Splices this node out: with A, B and C linked, disconnecting B leaves A and C pointing
        // at each other, and B keeps no links or group.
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
        // Walks forward only. With A failed, B loaded but shown, and C loaded, a walk from A
        // returns C; nodes before the start are never checked.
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
        // A loader that is not S2S passes as in getSucceedLoader, while an S2S one also needs
        // biddingS2SGetPriceSuccess to have run.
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

    /**
     * Once the price arrives, the timer is restarted and the subclass request is made again, now
     * with s2sPriceSuccess true.
     */
    protected void biddingS2SGetPriceSuccess() {
        s2sPriceSuccess = true;
        startCountTime();
        loadAfterInit();
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return s2sPriceSuccess;
    }

    /**
     * loadMode is a set of bits: from 0, adding 1 and then 4 gives 5, and removing 1 then leaves
     * 4.
     */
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
        // The statistics take 0 for a null price, while the field keeps null.
        mStatisticsAdBean.setTrueEcpm(price != null ? price : 0);
    }

    // ------------------------------------------------------------------
    // 链与分组
    // ------------------------------------------------------------------

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    /**
     * Each link setter changes one side only, so callers set both sides to keep the chain
     * consistent.
     */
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

    /**
     * Every load clears this flag.
     */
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
        // Comes only from the limit config, so it is null without one.
        return limitConfig != null ? limitConfig.getStgId() : null;
    }

    public int getPositionType() {
        // The limit config's type comes first, then the item's, then 0.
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

    /**
     * Unlike toEntity, this changes only the worker and the scene id, and leaves the params and
     * listener as they were.
     */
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
        // Overwrites the statistics position type that the constructor set from the item.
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
        // A loader already in the high-ecpm pool, or one whose subclass turns caching off, stays
        // out of the share pool.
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
        // Never goes below 0: from 1, two calls leave 0.
        if (cacheQuoteCount > 0) {
            cacheQuoteCount--;
        }
    }

    /**
     * 子类的回调：加载结果交给分组，其余转给当前使用者
     */
    private final class LoaderListener implements IAdListener2 {
        /**
         * The extended callbacks reach the outer listener only when it also implements
         * IAdListener2.
         */
        private IAdListener2 outer2() {
            return outerListener instanceof IAdListener2 ? (IAdListener2) outerListener : null;
        }

        @Override
        public void onAdLoaded() {
            // Load results stay inside the loader and its group, and outerListener is not told.
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String reason) {
            // Records the reason, then gives up this source through loadNext.
            loadFailStat(reason);
            loadNext();
        }

        @Override
        public void onAdClicked() {
            // Each relay checks for null because destroy clears outerListener.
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
            // The extra reward is dropped when the outer listener is only an IAdListener.
            if (outer != null) outer.onAdExtraReward(reward);
        }
    }
}
