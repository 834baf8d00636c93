/*
 * Loads and shows a unified interstitial ad through the SDK's UnifiedInterstitialAD, following the
 * base loader's load, show, bidding and destroy steps. loadAd needs hostActivity: without it the
 * load fails at once and the next source is tried; otherwise one listener turns SDK callbacks into
 * adListener events, eCPM updates and failure handling. The ad is built with or without bidToken.
 * The mute setting from mutedConfig is applied before loading and again before each show. Bid
 * results go back to the SDK as win or loss notifications, and advertiser details are read from
 * SDK fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAdLoader extends AbstractSdkAdLoader {
    /**
     * Set only in loadAd; doShow, destroy, notifyWin and biddingLoss each do nothing while it is
     * null.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {
        // The SDK constructor needs hostActivity, so without it the load fails at once: the
        // failure is logged and counted, the next source is loaded, and in debug mode a toast
        // shows sceneAdId with the reason.
        if (hostActivity == null) {
            String str = com.quavafen.template.StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, str);
            loadNext();
            loadFailStat(str);
            if (AdCore.getConfig().isDebugMode()) {
                Toast.makeText(context, com.quavafen.template.StringDecoder.decode("") + sceneAdId + " " + str, Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps interstitialAd unset, so later show, win and loss calls do
            // nothing.
            return;
        }

        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            /**
             * 广告加载成功
             */
            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                // The price is updated from both eCPM and eCPM level before loadSucceed is set and
                // listeners are told, so it is in place when onAdLoaded arrives.
                updateEcpm(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (GdtInterstitialAdLoader.this.adListener != null){
                    GdtInterstitialAdLoader.this.adListener.onAdLoaded();
                }
            }

            /**
             * 视频素材加载完成
             */
            @Override
            public void onVideoCached() {
            }

            /**
             * 渲染广告素材成功
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 曝光
             */
            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            /**
             * 渲染广告失败
             */
            @Override
            public void onRenderFail() {
            }

            /**
             * 广告被点击
             */
            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onADClosed() {
                LogUtils.logi(null, com.quavafen.template.StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 广告离开应用
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 广告展开
             */
            @Override
            public void onADOpened() {
            }

            /**
             * 广告加载失败
             *
             * @param adError 失败的错误码和错误信息填充参数
             */
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, com.quavafen.template.StringDecoder.decode("") + adError.getErrorMsg());
                // Reports the result, moves on to the next source, and records the error code and
                // message joined into one failure text.
                reportAdResult("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + com.quavafen.template.StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        // A null or empty bidToken builds the plain ad; otherwise the constructor that takes the
        // token is used, with null for the argument before it.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(hostActivity, positionId, interstitialListener, null, bidToken);
        }
        // Mute options are set before loadAD so the loaded video starts with them.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always true, matching the eCPM values passed to updateEcpm when the ad is received.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        // The mute option is applied again on every show; with no ad loaded, nothing is shown and
        // no failure is reported.
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }
    private void applyVideoOption() {
        // A mutedConfig of 0 leaves the SDK default, 1 mutes both autoplay and the detail page,
        // and any other value unmutes both; for example, 2 gives muted false.
        if (interstitialAd != null && mutedConfig != 0) {
            boolean muted = mutedConfig == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
    }

    @Override
    protected void notifyWin() {
        if (interstitialAd != null) {
            // Sends biddingWinPrice to the SDK as the winning price; this does nothing before
            // loadAd has built the ad.
            interstitialAd.sendWinNotification(biddingWinPrice);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // 通过反射逐层读取 SDK 内部字段
        Object obj1 = FieldReflector.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), com.quavafen.template.StringDecoder.decode(""));
        // Each step reads a named field from the previous object, looked up on its runtime class;
        // the first lookup uses the ad's grandparent class and the last uses obj6's parent class.
        // A null anywhere in the chain throws, and the throws clause passes that to the caller.
        Object obj2 = FieldReflector.getFieldValue(obj1, obj1.getClass(), com.quavafen.template.StringDecoder.decode(""));
        Object obj3 = FieldReflector.getFieldValue(obj2, obj2.getClass(), com.quavafen.template.StringDecoder.decode(""));
        Object obj4 = FieldReflector.getFieldValue(obj3, obj3.getClass(), com.quavafen.template.StringDecoder.decode(""));
        Object obj5 = FieldReflector.getFieldValue(obj4, obj4.getClass(), com.quavafen.template.StringDecoder.decode(""));
        Object obj6 = FieldReflector.getFieldValue(obj5, obj5.getClass(), com.quavafen.template.StringDecoder.decode(""));
        // The final field is cast to JSONObject, so a field of any other type throws
        // ClassCastException to the caller.
        JSONObject result = (JSONObject) FieldReflector.getFieldValue(obj6, obj6.getClass().getSuperclass(), com.quavafen.template.StringDecoder.decode(""));
        return result;
    }

    @Override
    protected void biddingLoss(String adnId, int highestEcpmPrice) {
        if(interstitialAd != null){
            LogUtils.logd(AD_LOG_TAG,com.quavafen.template.StringDecoder.decode("")+getSource().getSourceType()+com.quavafen.template.StringDecoder.decode("")+positionId+com.quavafen.template.StringDecoder.decode("")+adnId+com.quavafen.template.StringDecoder.decode("")+highestEcpmPrice);
            // Passes the highest competing price and the winner's adnId to the SDK as the loss
            // notice, after logging them with source type and position.
            interstitialAd.sendLossNotification(highestEcpmPrice, 1, adnId);
        }
    }
}
