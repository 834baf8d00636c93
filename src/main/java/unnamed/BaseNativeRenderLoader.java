/*
 * Requests one feed ad through the ad SDK, keeps it for showing, and hands its advertiser data and
 * a bidding token to the bidding base class. requestFeedAd and getBidRequestToken both build their
 * request with buildAdSlot9, so bid data, render control and reward-callback data match in both. A
 * successful load stores the first ad in feedAd and wraps it in nativeAdData before notifying the
 * listener, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class BaseNativeRenderLoader extends BiddingAdLoader {

    private TTFeedAd feedAd;

    public BaseNativeRenderLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, adWorkerParams, sceneAdId);
        // While this flag stays true, every slot built by buildAdSlot9 asks for render control.
        this.supportRenderControl = true;
    }

    private AdSlot buildAdSlot9() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640,320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyPrimeRitConfig(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // A non-empty adm turns the slot into a bid request carrying it; a null or empty adm
        // leaves a plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or a second time without touching an
        // absent ad.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads the advertiser data from a private field two levels up the ad's class hierarchy
        Field textField = feedAd.getClass().getSuperclass()
                .getSuperclass().getDeclaredField(StringDecoder
                  .decode(""));
        // The field is private, so access must be opened first; the method needs feedAd set by a
        // successful load, and any reflection failure propagates to the caller as a Throwable.
        textField.setAccessible(true);
        Object tTNativeText = textField.get(feedAd);
        // Calls a no-argument method on the field's value and casts its result to JSONObject.
        return (JSONObject) tTNativeText.getClass()
                .getDeclaredMethod(StringDecoder.decode(""))
                .invoke(tTNativeText);
    }

    @Override
    protected void requestFeedAd() {
        createAdNative2().loadFeedAd(buildAdSlot9(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
                // On an error the next source is tried first, then the failure is recorded with
                // code and message joined.
                loadNext();
                loadFailStat(errCode + StringDecoder.decode("") + errMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                // Only the first ad is used even if several arrive; a null or empty list moves to
                // the next source without recording a failure.
                if (ads != null && !ads.isEmpty()) {
                    feedAd = ads.get(0);
                    nativeAdData = new CsjNativeAdWrapper(feedAd, adListener, BaseNativeRenderLoader.this);
                    applyRequestIds(ads.get(0).getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }
        });
    }

    @Override
    protected String getBidRequestToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 5);
    }
}
