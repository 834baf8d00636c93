/*
 * Loads one GDT native express ad, keeps its view, reports its events to IAdListener and adds it
 * to the banner container when shown. requestS2sPrice builds the listener and a width in dp from
 * the container, creates NativeExpressAD with or without bidToken, and requests one ad. onADLoaded
 * keeps the first view, applies its eCPM and sets loadSucceed. Bid win and loss notices and doShow
 * need that view, and adding it to a container binds destroyAd as its release action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.telmeno.core.adcore.ad.controller.AdViewReleaseHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import java.util.List;

import org.json.JSONObject;

/**
 *  广点通 模板渲染信息流广告
 */
public class GdtNativeExpressAdapter extends AbstractSdkAdLoader {
    /**
     * Null until onADLoaded gets a non-empty list; while it is null, bid notices and doShow do
     * nothing.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAdapter(Context context,AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sspAdapter) {
        super(context,adSource,positionConfigItem,adListener,adWorkerParams,sspAdapter);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // eCPM is taken from the loaded ad's AdData in onADLoaded.
        return true;
    }

    @Override
    protected void sendBidLoss(String ecpm, int lossType) {
        if (adView != null) {
            LogUtils.logd(AD_LOG_TAG,StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + lossType);
            // Passes the loss type, a fixed 1 and the eCPM string to the SDK.
            adView.sendLossNotification(lossType, 1, ecpm);
        }
    }

    @Override
    protected void notifyBidWin() {
        if(adView != null) {
            adView.sendWinNotification(winPrice);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Follows a chain of four private fields, looking each one up on the previous object's
        // class or superclass. A null anywhere in the chain throws out of this method.
        Object target = ReflectHelper.getFieldValue(adView,adView.getClass(), StringDecoder.decode(""));
        Object object = ReflectHelper.getFieldValue(target, target.getClass(),StringDecoder.decode(""));
        Object holder = ReflectHelper.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(""));
        Object info = ReflectHelper.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) info;
    }

    @Override
    protected void requestS2sPrice() {
        NativeExpressAD.NativeExpressADListener mGdtNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                // A null or empty list counts as a failure and moves to the next source, without
                // onAdLoaded or failure stats.
                if (list != null && !list.isEmpty()) {
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        applyEcpm(adData.getECPM(), adData.getECPMLevel());
                    }
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Updates the bid status, moves to the next source, then records the error code
                // and message.
                updateBidStatus("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        NativeExpressAD nativeExpressAD;
        // Falls back to the application context when no context wrapper is set.
        Context context = this.contextWrapper;
        if (context == null) {
            context = this.application;
        }
        // The width defaults to 320 dp. With a container, its width minus horizontal padding is
        // converted from px to dp; for example, 1080 px with 30 px padding on each side gives 1020
        // px, which is 340 dp at density 3. An unmeasured container (width 0) keeps 320.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup parent = params.getBannerContainer();
            int paddingLeft = parent.getPaddingLeft();
            int paddingRight = parent.getPaddingRight();
            int w = parent.getWidth() - paddingLeft - paddingRight;
            if (w > 0) {
                width = SizeUtils.px2dp(w);
            }
        }
        // An empty bidToken uses the plain constructor; otherwise the token is passed to the SDK.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(width, ADSize.AUTO_HEIGHT), positionId, mGdtNativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(width, ADSize.AUTO_HEIGHT), positionId, mGdtNativeExpressADListener, bidToken);
        }
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    protected void doShow(Activity activity) {
        // The parent check stops the same view from being added to a layout twice.
        if (adView != null && adView.getParent() == null && params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                // The view is rendered, then wrapped in a full-width, wrap-height FrameLayout,
                // with both the wrapper and the ad view centered.
                adView.render();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout adContainer = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                container.addView(adContainer, params);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params1.gravity = Gravity.CENTER;
                adContainer.addView(adView, params1);
                AdViewReleaseHelper.bindRelease(adContainer, adView, () -> destroyAd());
            }
        }
    }

    /**
     * Null-guarded because destroyAd may run as the release action even when no ad view exists.
     */
    private void destroyAd() {
        if (adView != null)
            adView.destroy();
    }
}
