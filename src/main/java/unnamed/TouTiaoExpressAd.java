/*
 * Loads a TouTiao interaction express ad for a bidding flow and shows it over an activity.
 * requestS2sPrice builds the slot, loads, keeps the first ad, records its request ids, wires a
 * shared interaction listener and renders it. onAdLoaded is reported only once rendering succeeds.
 * getBidRequestToken builds the same slot to obtain a bidding token, doShow reattaches the
 * listeners before showing, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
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

import org.json.JSONObject;

public class TouTiaoExpressAd extends BiddingAdLoader {
    /**
     * Null until a load succeeds and again after destroy, which makes doShow do nothing.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Kept in a field so that doShow can attach the same listener created at load time.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Read once from the position config; it selects the express height ratio below.
     */
    private int adStyle;

    public TouTiaoExpressAd(
            final Context ctx,
            final AdSource source,
            final PositionConfigBean.PositionConfigItem positionConfigItem,
            final IAdListener adListener,
            final AdWorkerParams params,
            final String adViewId) {
        super(ctx, source, positionConfigItem, adListener, params, adViewId);

        adStyle = positionConfigItem.getAdStyle();
    }

    private int getExpressHeight(int expressWidth) {
        // Integer division happens before multiplying. For width 350: style 52 gives 350, 53 gives
        // 175 * 3 = 525, 54 gives 116 * 2 = 232, and any other style gives 0.
        if(adStyle == 52) {
            return expressWidth;
        } else if(adStyle == 53) {
            return expressWidth / 2 * 3;
        } else if (adStyle == 54) {
            return expressWidth / 3 *2;
        }
        return 0;
    }

    private AdSlot buildAdSlot5() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, getExpressHeight(350))
                .setImageAcceptedSize(640, 320);

        // The bid payload is attached only when an adm string is present.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs last, so its settings are applied just before build.
        applyPrimeRitConfig(builder);

        return builder.build();
    }

    @Override
    public void destroy() {
        // The base class cleans up first, then the SDK ad is destroyed and the field cleared so
        // that a later show does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    protected void doShow(Activity ctx) {
        // If no ad is loaded or no activity is given, show does nothing and sends no callback.
        if (expressAd != null
                && ctx != null) {
            expressAd.setDownloadListener(new AdDownloadListener(TouTiaoExpressAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(ctx);
        }
    }

    @Override
    protected String getBidRequestToken() {
        // Built from the same slot settings as the load, so the token and the later request
        // describe the same placement.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 2);
        return token;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // getDeclaredField and getDeclaredMethod look only at the runtime class itself, not its
        // superclasses. A missing member, or a null expressAd, throws out of this method to the
        // caller.
        Field bannerBaseField = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        bannerBaseField.setAccessible(true);
        Object bannerBase = bannerBaseField.get(expressAd);
        Method getExternInfo = bannerBase.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject data = (JSONObject) getExternInfo.invoke(bannerBase);
        return data;
    }

    @Override
    protected void requestS2sPrice() {
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adNative = createAdNative2();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is logged, recorded as a failure stat, and control passes to the
                // next loader.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadFailStat(code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() != 0) {
                    expressAd = list.get(0);
                    // Request ids are taken from the ad's media extra info before rendering
                    // starts.
                    applyRequestIds(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AdDownloadListener(TouTiaoExpressAd.this));
                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        // This is the only place onAdLoaded fires, so a loaded but unrendered ad
                        // never counts as loaded.
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + s);
                            // A render failure moves to the next loader; unlike onError, no
                            // failure stat is recorded here.
                            loadNext();
                        }

                        @Override
                        public void onAdDismiss() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.render();

                } else {
                    // An empty or null list moves to the next loader without logging or recording
                    // a stat.
                    loadNext();
                }
            }
        });
    }
}
