/*
 * Loads a full-screen interstitial through UnifiedInterstitialAD and maps its callbacks onto the
 * AbstractSdkAdLoader lifecycle. loadAd builds one listener that turns SDK events into IAdListener
 * calls and base-class bookkeeping (reportEcpm, loadSucceed, loadNext, loadFailStat), then creates
 * the ad and starts a full-screen load. doShow, the win and loss notices and destroy all act on
 * the same interstitialAd field, so they do nothing until loadAd has created it. The media
 * listener for video events is attached only after an ad is received. getAdvertisersInformation
 * pulls a JSON object out of the loaded ad through a chain of reflective field reads.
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
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class InterstitialAd2 extends AbstractSdkAdLoader {

    /**
     * Assigned only in loadAd, and only when an activity is present; it stays null before that,
     * which turns doShow, sendWinNotice and sendLossNotice into no-ops.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAd2(Context context, AdSource sceneAdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, sceneAdConfig, positionConfigItem, adListener, adWorkerParams, sceneId);
    }

    @Override
    public void destroy() {
        // Base-class cleanup runs first, then the SDK object is released if one was ever created.
        super.destroy();
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
    }

    @Override
    protected boolean isVideo() {
        // Always reports video content, which matches the media listener attached in onADReceive.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if(interstitialAd != null){
            // Shown in full-screen mode to match the loadFullScreenAD request made in loadAd.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Follows five private fields in turn. The first is read on the ad's grandparent class,
        // the next three on each object's own class, and the last on adModel's superclass, and
        // that value is cast to JSONObject. A missing field or a null link throws, and the throws
        // Throwable clause hands that to the caller. interstitialAd must already be loaded.
        Object adContainer = ReflectHelper.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object uipair = ReflectHelper.getFieldValue(adContainer, adContainer.getClass(),StringDecoder.decode(""));
        Object uimodel = ReflectHelper.getFieldValue(uipair, uipair.getClass(), StringDecoder.decode(""));
        Object adModel = ReflectHelper.getFieldValue(uimodel, uimodel.getClass(),StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) ReflectHelper.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(""));
        return jsonObject;
    }

    @Override
    protected void sendWinNotice() {
        if(interstitialAd != null){
            // The win is reported with the base class's fallbackEcpmCents, not with the eCPM read
            // from the ad.
            interstitialAd.sendWinNotification(fallbackEcpmCents);
        }
    }

    @Override
    protected void loadAd() {
        // The SDK object needs an activity, so without one the load fails at once. It logs, moves
        // on to the next source, records the failure, and in debug mode shows a toast that
        // includes sceneAdId.
        if(activity == null){
            String msg = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if(AdCore.getConfig().isDebugMode()){
                Toast.makeText(context, StringDecoder.decode("")+sceneAdId + " "+msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null,StringDecoder.decode(""));
                // Reports eCPM and level before setting loadSucceed and calling onAdLoaded.
                reportEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if(adListener != null){
                    adListener.onAdLoaded();
                }

                // Video callbacks are hooked up only once an ad has been received. Most of them
                // only log; onVideoComplete is the only one that forwards to adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.logi(null, StringDecoder.decode("")+duration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null,StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null,StringDecoder.decode(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // A null AdError gives an empty detail string instead of throwing.
                        String error = adError != null? StringDecoder.decode("")+adError.getErrorMsg()+StringDecoder.decode("")+adError.getErrorCode():"";
                        LogUtils.logi(null, StringDecoder.decode("")+error);
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    //模板广告在全屏视频播放过程中页面显示时回调
                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    //模板广告在全屏视频播放过程中页面关闭时回调
                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    //模板广告在全屏视频播放过程中缓冲条形动画开始时回调
                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                });
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null,StringDecoder.decode(""));
                if(adListener != null){
                    // Exposure is what counts as the ad being shown for adListener.
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null,StringDecoder.decode(""));

                if(adListener != null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if(adListener != null){
                    // onRewardFinish is always sent before onAdClosed, in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }
            // 广告加载失败的回调
            @Override
            public void onNoAD(AdError adError) {
                // Records no-fill with the literal arguments, then moves to the next source and
                // logs the failure as the error code followed by the message.
                reportNoAd("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decode("") + adError.getErrorMsg());
            }

            //视频预加载完成
            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }
        };

        //loadData
        if(TextUtils.isEmpty(bidId)){
            // With an empty bidId the ad is a plain position request; otherwise the five-argument
            // constructor carries the bid id, with null in the fourth slot.
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);

        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, bidId);
        }


        // The load starts only after both the listener and the ad object exist; results come back
        // through the listener above.
        interstitialAd.loadFullScreenAD();
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }



    @Override
    protected void sendLossNotice(final String reason, final int lossPrice) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() +
                    StringDecoder.decode("") + positionId +
                    StringDecoder.decode("") + reason + StringDecoder.decode("") + lossPrice);
            // Logs the source type, positionId, reason and price, then passes lossPrice, the
            // constant 1 and the reason to the SDK.
            interstitialAd.sendLossNotification(lossPrice, 1, reason);
        }
    }
}
