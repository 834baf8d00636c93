/*
 * Loads one template-rendered ad for a position through the ad SDK and places the rendered view
 * into the banner container when shown. requestS2sPrice builds the ad slot and loads. On success
 * it keeps the first ad, records its request ids, attaches an interaction listener and starts
 * rendering. Only a successful render stores the view and its pixel size and reports the ad as
 * loaded. Load errors, an empty result and render failures instead go to loadNext. doShow later
 * rebinds the listeners and wraps the stored view in a centered frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeExpressAdWorker extends BiddingAdLoader {
    private TTNativeExpressAd expressAd;
    /**
     * Created when the ad loads and kept so doShow can attach it again before display.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    private View expressView;
    /**
     * Rendered size in pixels; 0 until a render succeeds, in which case doShow lets the view size
     * itself.
     */
    private int expressWidth;
    private int expressHeight;
    public NativeExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String spKey) {
        super(context, adSource, mPositionConfigItem, adListener, params, spKey);
    }
    @Override
    public void destroy() {
        // The parent is cleaned up first; afterwards the ad is released and nulled, so doShow
        // skips binding and getAdvertisersInformation returns null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }


    @Override
    protected void doShow(Activity activity) {
        // The dislike callback and the wrapper frame both need the activity, so nothing can be
        // shown without it.
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // When the user picks a dislike reason, the ad view is taken off screen and the close
            // is reported.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    if(expressAd != null) {
                        TextViewHelper.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
        // A view that already has a parent is not added again, because Android rejects adding a
        // child that is already attached. Without a banner container, nothing is added.
        if (expressView != null && expressView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each show that passes the check adds a new full-width wrapper, centered in the
                // container.
                FrameLayout frameLayout = new FrameLayout(activity);
                lp.gravity = Gravity.CENTER;
                bannerContainer.addView(frameLayout, lp);
                // With a known rendered size, the view is pinned to that size and centered;
                // otherwise it gets the frame's default params.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    frameLayoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(expressView, frameLayoutParams);
                } else {
                    frameLayout.addView(expressView);
                }
            }
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        if (expressAd == null) {
            return null;
        }
        // Reads a private field of the loaded ad by reflection and invokes a no-argument method on
        // its value, expecting a JSONObject. A missing field or method throws to the caller
        // through the declared Throwable.
        Field field = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object fieldValue = field.get(expressAd);
        Method infoMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject adInformation =(JSONObject) infoMethod.invoke(fieldValue);
        return adInformation;
    }

    @Override
    protected String getBidRequestToken() {
        // Uses the same slot as loading, so the token matches the requested position and width.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 5);
    }

    @Override
    protected void requestS2sPrice() {

        AdSlot adSlot = buildAdSlot6();

        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                // Error code and message are combined into one failure record before the next
                // source is tried.
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result skips to the next source without recording a failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first ad is used, matching the ad count of 1 in the slot.
                expressAd = ads.get(0);
                Map map = expressAd.getMediaExtraInfo();
                // Request ids are taken from the ad's media extra map.
                applyRequestIds(map);
                expressAd.setDownloadListener(new AdDownloadListener(NativeExpressAdWorker.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + msg);
                        loadFailStat(code + StringDecoder.decode("") + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The SDK reports the rendered size in dp, which is converted to pixels
                        // for the layout params used in doShow.
                        expressView = view;
                        expressWidth = DensityUtils3.dp2px(width);
                        expressHeight = DensityUtils3.dp2px(height);
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Loaded is reported only here, after render, so doShow always has a
                            // view to attach.
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Rendering ends in onRenderSuccess or onRenderFail on the listener set just
                // above.
                expressAd.render();
            }
        });
    }

    private AdSlot buildAdSlot6() {
        // Width is in dp. It defaults to 320 and otherwise is the container's inner width
        // converted from pixels; for example, 1080px minus 40+40 padding gives 1000px, about 333dp
        // at density 3.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int padding = container.getPaddingLeft() + container.getPaddingRight();
            width = container.getWidth() - padding;
            // A container that has not been laid out yet has width 0, which falls back to 320.
            if (width > 0) {
                width = DensityUtils3.px2dp(width);
            } else {
                width = 320;
            }
        }
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // When a bid response is held, it is attached to the slot so the load serves the bid's ad.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyPrimeRitConfig(builder);
        return builder.build();
    }

}
