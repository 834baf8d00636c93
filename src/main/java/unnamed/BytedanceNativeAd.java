/*
 * Loads one native ad from the Bytedance SDK for the BiddingAdLoader flow. requestS2sPrice builds
 * a slot and loads it. On success it keeps the first ad, records its request ids, wraps it as
 * nativeAdData and notifies the listener. On error or an empty result it moves on to the next
 * source and reports the failure. getBidRequestToken asks the SDK for a token built from the same
 * slot. doShow renders the loaded ad, and destroy frees it before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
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

public class BytedanceNativeAd extends BiddingAdLoader {

    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds;
     * getAdvertisersInformation dereferences it and needs a completed load.
     */
    private TTNativeAd ttNativeAd;


    public BytedanceNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener ad, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, ad, adWorkerParams, requestId);
    }

    /**
     * Shared by the load and the token request so both describe the same slot: 600x257 images,
     * native type 2 and a single ad.
     */
    private AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        // An empty adm means there is no bid payload, so the slot loads without withBid.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        applyPrimeRitConfig(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
    }


    @Override
    protected void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared on the ad's superclass by reflection, then calls a declared
        // method on that field's value and casts the result to JSONObject; a missing member or a
        // failed cast propagates as Throwable.
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object adImpl = field.get(ttNativeAd);
        Method method = adImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) method.invoke(adImpl);
        return jsonObject;
    }

    @Override
    protected void requestS2sPrice() {
        AdSlot adSlot = buildAdSlot3();

        TTAdNative adNativeLoader2 = createAdNative2();
        adNativeLoader2.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Hands off to the next source before recording the failure, which joins the error
                // code and the message.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    ttNativeAd = ads.get(0);
                    applyRequestIds(ttNativeAd.getMediaExtraInfo());
                    nativeAdData = new CsjNativeAdWrapper(ttNativeAd, adListener,
                            BytedanceNativeAd.this);

                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 2);
    }
}
