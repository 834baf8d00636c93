/*
 * Loads one draw-feed ad through the TTAdNative SDK and adapts it to the base express-ad flow.
 * loadAd keeps the first returned ad, wraps it as nativeAdData and reports onAdLoaded. An empty
 * list or an SDK error moves on with loadNext and records a failure stat. doShow and
 * getAdvertisersInformation use drawFeedAd without a null check, so they rely on a successful load
 * first. wrapperRender swaps in a VideoDrawStyle render when the params supply a banner container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWorker extends BaseExpressAd {

    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        // drawFeedAd stays null when no load succeeded, so an ad is destroyed only if one was
        // loaded, and the base cleanup runs in every case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    protected void doShow(final Activity ctx) {
        // Only the download activity depends on a non-null activity; rendering still happens
        // without it.
        if (ctx != null) {
            drawFeedAd.setActivityForDownloadApp(ctx);
        }
        renderNativeView();
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads the advertiser data from a private field two levels up the SDK's class hierarchy
        Field field = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        // setAccessible lets the private field be read. A declared no-argument method on that
        // value's runtime class then returns the advertiser JSON.
        field.setAccessible(true);
        Object object = field.get(drawFeedAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(object);
    }

    @Override
    protected void loadAd() {
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // Only the first ad is kept, and any extra ads in the list are ignored.
                if (ads != null && !ads.isEmpty()) {
                    drawFeedAd = ads.get(0);
                    applyMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                    drawFeedAd.setCanInterruptVideoPlay(true);
                    nativeAdData = new CsjNativeAdWrapper(drawFeedAd, adListener, DrawFeedAdWorker.this);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list is treated like an error, so the next source is tried
                    // and the failure is recorded.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int code, String message) {
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        // Builds the slot the same way loadAd does, so the token matches the request that a later
        // load would make. The false and 9 arguments go to the SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        render = super.wrapperRender(render);
        // A render that is already draw-style is returned as is. So is any render when there is no
        // banner container to host a new one.
        if (render instanceof VideoDrawStyle) {
            return render;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            return render;
        }
        VideoDrawStyle drawRender = new VideoDrawStyle(application, container);
        if (this.params.getDrawVideoBtnColors() != null) {
            drawRender.setBtnBackgroundColors(this.params.getDrawVideoBtnColors());
        }
        // A text colour of 0 counts as unset, and then no text colour is applied.
        if (this.params.getDrawVideoBtnTextColor() != 0) {
            drawRender.setBtnTextColor(this.params.getDrawVideoBtnTextColor());
        }
        return drawRender;
    }
}
