/*
 * Runs a GDT unified interstitial as a rewarded full-screen video. loadAd needs an Activity. It
 * builds a listener, creates the SDK ad with or without a bid token, applies mute options and
 * starts the load. The listener's callbacks record ECPM, report load, show, click, video-finish,
 * reward and close events to the outer adListener, and on no-ad move to the next source. Win and
 * loss notices and destroy act on the same interstitialAd field, so each does nothing if loading
 * never created it.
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
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

/** 激励插屏 */
public class RewardVideoInterstitialAd extends GdtBaseAdLoader {

    /**
     * Created in loadAd; every other method checks it for null or assumes a load has run.
     */
    private UnifiedInterstitialAD interstitialAd;

    public RewardVideoInterstitialAd(
            Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Must run after the ad object exists and before loadFullScreenAD, which is the order loadAd
     * uses.
     */
    private void applyVideoOption() {
        if (interstitialAd == null) {
            return;
        }

        // A mutedConfig of 0 leaves the SDK defaults unchanged; 1 mutes both autoplay and the
        // detail page, and any other value, for example 2, sets both to unmuted.
        if (mutedConfig != 0) {
            boolean isMuted = mutedConfig == 1;

            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();

            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is destroyed first, then the SDK ad if one was ever created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // The source is reported as a reward video even though the SDK object is an interstitial.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks a chain of private fields: the first read uses the ad's grandparent class, three
        // more use each object's own class, and the last uses the controller's superclass. A null
        // at any step fails on getClass(), and the final cast requires a JSONObject.
        Object adapter = ReflectHelper.readField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object unifiedInterstitialAD = ReflectHelper.readField(adapter, adapter.getClass(), StringDecoder.decode(""));
        Object unifiedInterstitialADImpl =  ReflectHelper.readField(unifiedInterstitialAD, unifiedInterstitialAD.getClass(), StringDecoder.decode(""));
        Object controller =  ReflectHelper.readField(unifiedInterstitialADImpl, unifiedInterstitialADImpl.getClass(), StringDecoder.decode(""));
        JSONObject adMaterial = (JSONObject) ReflectHelper.readField(controller, controller.getClass().getSuperclass(), StringDecoder.decode(""));
        return adMaterial;
    }

    @Override
    protected void notifyWin() {
        if (interstitialAd != null) {
            // winPrice is inherited state that the bidding flow sets before this call.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAd() {
        // The SDK constructor needs an Activity, so without one the load fails at once: log, try
        // the next source, record the stat, and in debug builds show a toast with the scene id.
        if (activity == null) {
            String msg = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdCore.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // This local is also named adListener and hides the field, so the callbacks below reach
        // the outer listener through RewardVideoInterstitialAd.this.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // The price is recorded before onAdLoaded, so the listener already sees the ECPM
                // when it is told of the load.
                recordEcpm(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (RewardVideoInterstitialAd.this.adListener != null) {
                    RewardVideoInterstitialAd.this.adListener.onAdLoaded();
                }

                // The media listener is attached only after the ad is received, so video events
                // before this point are not observed.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringDecoder.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        // Playback completion is forwarded as onVideoFinish, separate from the
                        // reward that is signalled on close.
                        if (RewardVideoInterstitialAd.this.adListener != null) {
                            RewardVideoInterstitialAd.this.adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtils.logi(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The bid status is set with an empty id, zero price and status 3 before the
                // failure is passed on.
                updateBidStatus("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                // The failure stat joins the error code, a decoded separator and the message.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (RewardVideoInterstitialAd.this.adListener != null) {
                    RewardVideoInterstitialAd.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (RewardVideoInterstitialAd.this.adListener != null) {
                    RewardVideoInterstitialAd.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (RewardVideoInterstitialAd.this.adListener != null) {
                    // Every close fires onRewardFinish and then onAdClosed, whether or not the
                    // video finished.
                    RewardVideoInterstitialAd.this.adListener.onRewardFinish();
                    RewardVideoInterstitialAd.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        // With no bid token the plain constructor is used; with one, the bidding constructor
        // receives the token, with null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, adListener, null, bidToken);
        }

        // Options are applied here because interstitialAd was only just assigned.
        applyVideoOption();
        // The load result arrives only through the listener callbacks above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void notifyLoss(String winnerAdnId, int ecpm) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerAdnId + StringDecoder.decode("") + ecpm);
            // The loss notice passes the winning ECPM, reason code 1 and the winner's id; nothing
            // is sent if the ad was never created.
            interstitialAd.sendLossNotification(ecpm, 1, winnerAdnId);
        }
    }
}
