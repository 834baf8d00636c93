/*
 * Loads one unified native ad from the com.qq.e SDK, wraps it for rendering, and passes bidding
 * outcomes and lifecycle events back to the SDK object. loadAd builds a listener and asks for a
 * single ad, adding the bid token when one is present. onADLoaded keeps the first item in
 * nativeUnifiedAdData, records its eCPM and builds nativeAdData, which doShow later gives a show
 * listener before rendering. Win, loss, resume and destroy are forwarded only when an ad has been
 * stored. An empty result or an error hands control to loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdWorker extends AbstractSdkAdLoader {
    /**
     * Raw SDK ad, set by onADLoaded to the first item of the result list; it stays null until
     * then, so every forwarding method checks it first.
     */
    private NativeUnifiedADData nativeUnifiedAdData;

    public GdtNativeAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String extraParam) {
        super(ctx, source, positionConfigItem, adListener, params, extraParam);
    }

    @Override
    protected void doShow(Activity activity) {
        // nativeAdData exists only after a successful load; without it, renderNativeInteraction
        // still runs but no show listener is attached.
        if (nativeAdData != null) {
            nativeAdData.setAdShowListener(new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks the SDK's internal objects via reflection down to the advertiser info
        Object dataHolder = ReflectHelper.getFieldValue(nativeUnifiedAdData, nativeUnifiedAdData.getClass(), StringDecoder.decode(""));
        Object innerObject = ReflectHelper.getFieldValue(dataHolder, dataHolder.getClass(), StringDecoder.decode(""));
        // The last field is looked up on the superclass of the inner object's class, not on its
        // runtime class.
        JSONObject info = (JSONObject)ReflectHelper.getFieldValue(innerObject, innerObject.getClass().getSuperclass(), StringDecoder.decode(""));
        return info;
    }

    @Override
    protected void notifyWin() {
        if(nativeUnifiedAdData !=null){
            nativeUnifiedAdData.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(nativeUnifiedAdData !=null){
            nativeUnifiedAdData.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(nativeUnifiedAdData !=null){
            nativeUnifiedAdData.resume();
        }
    }

    @Override
    protected void loadAd() {


        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // Only the first ad is used, matching loadData(1). A null or empty list goes to
                // loadNext without a failure stat or bid result.
                if (adList != null && !adList.isEmpty()) {
                    nativeUnifiedAdData = adList.get(0);

                    setEcpmInfo(nativeUnifiedAdData.getECPM(), nativeUnifiedAdData.getECPMLevel());

                    VideoOption option = null;
                    // mutedConfig 0 leaves option null. A value of 1 mutes both autoplay and the
                    // detail page. Any other nonzero value builds an option with both unmuted.
                    if(mutedConfig != 0) {
                        option =new VideoOption.Builder()
                                .setAutoPlayMuted(mutedConfig == 1)
                                .setDetailPageMuted(mutedConfig == 1)
                                .build();
                    }
                    nativeAdData = new NativeUnifiedAdWrapper(nativeUnifiedAdData, option, sceneAdId, getSource().getSourceType(), positionId, adListener);
                    // loadSucceed is set before onAdLoaded, so it already reads true inside the
                    // listener callback.
                    loadSucceed = true;

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                // The bid result is updated before loadNext, so this source's failure is recorded
                // before the next source starts.
                updateBidResult("", 0, 3);

                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty is true for both null and "". Either one takes the constructor without
        // a token.
        if(TextUtils.isEmpty(bidToken)){
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener);
        }else{
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener, bidToken);
        }

        nativeUnifiedAD.loadData(1);
    }

    @Override
    protected void notifyLoss(String winnerPlatform, int ecpm) {
        if(nativeUnifiedAdData !=null){
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerPlatform + StringDecoder.decode("") + ecpm);

            // Sends the competing ecpm, the constant 1 and the winner's name. Nothing is sent, and
            // nothing is logged, if no ad was loaded.
            nativeUnifiedAdData.sendLossNotification(ecpm, 1, winnerPlatform);
        }
    }
}
