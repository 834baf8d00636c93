/*
 * Loads one splash ad through the CSJ SDK, reports its events to the shared IAdListener and shows
 * it in the banner container from AdWorkerParams. requestS2sPrice builds the slot with
 * buildAdSlot4 and loads it. Only a successful render stores splashAd, fires onAdLoaded and
 * attaches the show, click and close listener. doShow, getReflectionTarget and
 * getAdvertisersInformation all depend on that stored ad, so they must run after the render
 * succeeds. When useIcon is set, doShow also binds a SplashClickEyeHandler and the
 * SplashClickEyeManager singleton, and the close path clears the manager's data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.SplashClickEyeManager;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 *  开屏广告适配器
 */
public class CsjSplashAdapter extends BaseExpressAd {

    /**
     * Set only in onSplashRenderSuccess and null before that, so doShow does nothing until a
     * render has succeeded.
     */
    private CSJSplashAd splashAd;
    /**
     * Read once from the position config; it picks the slot built in buildAdSlot4, whether doShow
     * binds the click-eye flow, and the cleanup and logging done on close.
     */
    private final boolean useIcon;


    public CsjSplashAdapter(Context context,AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sspAdapter) {
        super(context,adSource,positionConfigItem,adListener,adWorkerParams,sspAdapter);
        useIcon = positionConfigItem.isUseIcon();
    }


    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void requestS2sPrice() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative mTTAdNative = createAdNative2();
        // Load success alone does nothing; onAdLoaded waits for the render callback, so listeners
        // are told about an ad that can be shown. 5000 is passed as the SDK's load timeout
        // argument.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // On load failure the worker moves to the next source, and the error code and
                // message are recorded joined by a decoded separator.
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Stored before onAdLoaded, so a listener that shows the ad from inside that
                // callback finds splashAd already set.
                splashAd = csjSplashAd;
                applyRequestIds(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                //开始甲方下载监听
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + type);
                        // Runs before the listener dispatch and reads the click-eye manager's
                        // showing state.
                        logSplashClose();
                        // Close types 1 and 3, and any unlisted value, end in onAdClosed, while
                        // types 2 and 4 send onVideoFinish instead. For example, a close with type
                        // 2 reaches the listener only as onVideoFinish and never as onAdClosed.
                        if (type == 1) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 2 || type == 4) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (type == 3) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // Shared click-eye data is cleared here only when the click-eye view is
                        // not showing; if it is showing, the data stays until the animation end or
                        // onSplashClickEyeClose clears it.
                        boolean isShowing = SplashClickEyeManager.getInstance().isShowing();
                        if( useIcon && !isShowing) {
                            SplashClickEyeManager.getInstance().clearSplashData();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                loadNext();
                loadFailStat(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }, 5000);
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a rendered ad, params or a banner container the call returns without showing
        // anything.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());

            // bindClickEye runs after showSplashView and is given the ad's splash view from
            // getSplashView.
            if(useIcon) {
                LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            }
            else {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Creates the handler with the banner container and the splash view and registers it on the
     * ad. It then binds the ad, the view and the window's decor view to the manager singleton and
     * keeps that manager for logSplashClose.
     */
    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View content) {
        if (splashAd == null || content == null) return;
        //实例化 SplashClickEyeListener
        clickEyeHandler = new SplashClickEyeHandler(activity, splashAd,
                params.getBannerContainer(), content,params.isShouldShowTTSplashAnim());//注意这里的 container
        //设置 SplashClickEyeListener
        splashAd.setSplashClickEyeListener(clickEyeHandler);

        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.bindSplashAd(splashAd,content,activity.getWindow().getDecorView());
    }

    /**
     * Both fields are set only by bindClickEye; while clickEyeManager is null, logSplashClose
     * skips its click-eye branch.
     */
    private CsjSplashAdapter.SplashClickEyeHandler  clickEyeHandler;
    private SplashClickEyeManager clickEyeManager;

    /**
     * Holds the activity through a SoftReference, so the activity can still be collected;
     * showClickEyeIfReady checks for that before doing anything.
     */
    public static class  SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<Activity> activityRef;

        private CSJSplashAd ad;
        private ViewGroup container;
        private  View view;
        private boolean showAnim = false;
        private static final String logTag = StringDecoder.decode("");

        public SplashClickEyeHandler(Activity activity, CSJSplashAd ad, ViewGroup container,View view, boolean showAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.ad = ad;
            this.container = container;
            this.view = view;
            this.showAnim = showAnim;
        }



        @Override
        public void onSplashClickEyeClick() {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        }

        /**
         * When the click-eye view closes, the shared splash data on the singleton is cleared.
         */
        @Override
        public void onSplashClickEyeClose() {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
            instance.isShowing();
            instance.clearSplashData();
        }

        /**
         * Marks click-eye as supported on the singleton before trying to start the animation.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
            instance.setClickEyeSupported(true);
            showClickEyeIfReady(ad);
        }
        /**
         * Returns early when the activity has been collected, the stored ad or container is null,
         * or showAnim is false. Once the animation ends, the click-eye view is shown in the
         * container using the ad passed to this method, not the field, and the shared data is
         * cleared.
         */
        private void showClickEyeIfReady(CSJSplashAd ad){
            Activity activity = activityRef.get();
            if (activity == null || this.ad == null || container == null){
                return;
            }
            if (!showAnim) {
                return;
            }
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.startClickEyeAnimation(view,container,new SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationStart(int code) {
                }

                @Override
                public void onAnimationEnd() {
                    ad.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().clearSplashData();
                }
            });

        }
    }

    @Override
    protected String getBidRequestToken() {
        AdSlot adSlot = buildAdSlot4();
        // Uses the same slot as a load, so the token follows the useIcon choice made in
        // buildAdSlot4.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

    @Override
    protected Object getReflectionTarget() {
        return splashAd;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared on the splash ad's superclass and calls a no-argument method
        // declared on that field's value, casting the result to JSONObject. A missing field or
        // method, or a null splashAd, throws out of this method.
        Field field = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object obj = field.get(splashAd);
        Method getEcpmInfo = obj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) getEcpmInfo.invoke(obj);
    }

    /**
     * With useIcon, the size starts at 1080x1920. If a container exists, its laid-out size
     * replaces it; for example, a 720x1280 container gives 720x1280, while a container not yet
     * laid out (0x0) gives the app screen size. A non-empty adm adds the bid payload. Without
     * useIcon, the base class builds the slot.
     */
    private AdSlot buildAdSlot4() {
        if( useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup parent = params.getBannerContainer();
            if(parent != null){
                int width = parent.getWidth();
                int height = parent.getHeight();
                if(width > 0 && height >0){
                    builder.setImageAcceptedSize(width, height);
                }
                else {
                    //这里默认用全屏大小
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),ScreenUtils.getAppScreenHeight());
                }
            }
            if(!TextUtils.isEmpty(adm)) builder.withBid(adm);
            applyPrimeRitConfig(builder);
            return builder.build();
        }else {

            return buildAdSlot();
        }
    }

    /**
     * With useIcon and a bound manager, this logs the showing state and, when logging is enabled
     * and the view is not showing, also shows a toast. With useIcon but no binding, nothing is
     * logged.
     */
    private void logSplashClose(){
        if(useIcon && clickEyeManager != null){
            boolean  isShowing= clickEyeManager.isShowing();
            LogUtils.logw(null, StringDecoder.decode("")+isShowing);
            if(AdCore.isLogEnabled() && !isShowing) {
                Toast.makeText(context, StringDecoder.decode("") + isShowing, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if((!useIcon) ){
            LogUtils.logd(null, StringDecoder.decode(""));
        }
    }
}
