/*
 * Loads one ByteDance open ad SDK native ad of banner type and wraps it in CsjNativeAdWrapper for
 * custom rendering. The bidding token request and the load use the same slot builder. Both
 * describe a 600×257 banner slot for the current position, with the bid adm added when one is set.
 * A successful load stores the first ad, its media extra info and the wrapper, then notifies
 * adListener. getAdvertisersInformation later reads that stored ad, so it needs a completed load.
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

/**
 * 穿山甲 原生广告容器广告
 */

public class TTNativeAdLoader extends BaseExpressAd {
    private TTNativeAd nativeAd;

    @Override
    public void destroy() {
        // The SDK ad is destroyed before the base class cleans up.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    public TTNativeAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String requestId) {
        super(context, sourceConfig, positionConfigItem, adListener, params,requestId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing only renders from the wrapper stored by the load.
        renderNativeView();
    }

    private AdSlot buildAdSlot7() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                //广告位id
            .setCodeId(positionId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(600, 257)
            .setNativeAdType(AdSlot.TYPE_BANNER)
            .setAdCount(1);
        // The adm is attached only when a bid one has been set.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // The base class adjusts the builder after the fixed settings and before build.
        applyAdSlotConfig(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        return adSlot;
    }

    @Override
    protected void requestS2sPrice() {
        AdSlot adSlot = buildAdSlot7();
        TTAdNative adNativeLoader = getTTAdNative();
        //请求广告，调用feed广告异步请求接口，加载到广告后，拿到广告素材自定义渲染
        adNativeLoader.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Falls back to the next source, then records the code and message joined by a
                // decoded separator.
                loadNext();
                loadFailStat(code+StringDecoder.decode("")+message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list is treated as a load failure too.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                nativeAd = ads.get(0);
                setMediaExtraInfo(nativeAd.getMediaExtraInfo());
                nativeAdData = new CsjNativeAdWrapper(nativeAd, adListener,TTNativeAdLoader.this);
                LogUtils.logi(AD_LOG_TAG,StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        // Uses the same slot as the load, so the token and the request describe the same slot.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(),false,AdSlot.TYPE_BANNER);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable{
        // Reads a field declared on the ad's superclass, then calls a declared no-argument method
        // on that field's value and casts the result to JSONObject. Any reflection failure, or a
        // null nativeAd, is thrown to the caller.
        Class superClass = nativeAd.getClass().getSuperclass();

        Field declaredField = superClass.getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object fieldValue =  declaredField.get(nativeAd);
        Method infoMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject)infoMethod.invoke(fieldValue);
        return jsonObject;
    }

}
