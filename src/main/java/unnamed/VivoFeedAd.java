/*
 * Loads one native feed ad after initialization, wraps it as nativeAdData for rendering, and in
 * bidding mode reports its price as this source's ECPM. The stored response lets the bidding
 * callbacks send win or loss notices back to the SDK. Show and click events go to nativeAdData,
 * while pause, resume and destroy pause or start the ad view when it is a video view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;

import java.util.List;

/**
 * vivo feed广告
 */
public class VivoFeedAd extends BaseBannerSource {

    private VivoNativeAd vivoAd;
    /**
     * Set to the first response of a successful load; while it is null both bidding callbacks skip
     * their notices.
     */
    private NativeResponse nativeResponse;

    public VivoFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Code 1 starts and 2 pauses the view; any other code, a null nativeAdData or a view that is
     * not a NativeVideoView does nothing.
     */
    private void controlVideoPlayback(int pauseOrResume) {
        BaseNativeAd ad = nativeAdData;
        if (ad == null) {
            return;
        }
        View view = ad.getAdView();
        if (view != null && view instanceof NativeVideoView) {
            if (pauseOrResume == 1) {
                //播放
                ((NativeVideoView) view).start();
            } else if (pauseOrResume == 2) {
                //暂停
                ((NativeVideoView) view).pause();
            }
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null && adLoader != null) {
            // The given loader's ECPM is scaled by 100 and truncated, e.g. 12.345 becomes 1234.
            int price = (int) (adLoader.getEcpm() * 100);
            // A null adLoader skips the notice, which carries the onBiddingWon() value and that
            // scaled price.
            nativeResponse.sendLossNotification(onBiddingWon(), price);
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + onBiddingWon() + StringDecoder.decode("") + price);
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (nativeResponse != null) {
            // The win notice always passes 0, whatever this source's own price.
            nativeResponse.sendWinNotification(0);
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        controlVideoPlayback(2);
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {
        NativeAdParams.Builder builder = new NativeAdParams.Builder(portionId);
        builder.setAdCount(1);
        vivoAd = new VivoNativeAd(context, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // A non-null first element is required, not only a non-empty list.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    nativeResponse = list.get(0);
                    nativeAdData = new VivoNativeAdData(list.get(0), adListener);
                    if (isBiddingMode()) {
                        // The SDK price is turned into a string and parsed back by parsePrice
                        // before it becomes this source's current ECPM.
                        double eCPMPrice = parsePrice(String.valueOf(nativeResponse.getPrice()));
                        setCurADSourceEcpmPrice(eCPMPrice);
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + eCPMPrice);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An unusable result tries the next source, then records the failure.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                // Uses the stored nativeAdData rather than the callback argument, so it relies on
                // onADLoaded having run first.
                nativeAdData.onAdShowed();
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                nativeAdData.onAdClicked();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                // On no fill the next source is tried before the error code and message are
                // recorded.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        });
        // The load starts only after the listener has been attached when vivoAd was built.
        vivoAd.loadAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controlVideoPlayback(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controlVideoPlayback(1);
    }

}
