/*
 * Shows a vivo interstitial video ad. loadAfterInit creates a UnifiedVivoInterstitialAd for
 * hostActivity with params built from positionId, wires its callbacks to adListener and starts the
 * load. In bidding mode, onAdReady turns the SDK price into an ECPM and records it for the source.
 * A failed load hands over to the next source. biddingECPMWin and biddingECPMLoss report the
 * auction result back to the SDK ad once it exists, and doShow plays the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VivoInterstitialAdWorker extends BaseBannerSource {


    /**
     * Replaced on each loadAfterInit; null until the first one, which the show and bidding
     * callbacks check for.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    public VivoInterstitialAdWorker(Context ctx, AdSource supplier, PositionConfigBean.PositionConfigItem adPositionConfigItem, IAdListener adListener, AdWorkerParams params, String adSdkSourceId) {
        super(ctx, supplier, adPositionConfigItem, adListener, params, adSdkSourceId);
    }

    @Override
    protected void doShow(final Activity act) {
        if(vivoInterstitialAd != null && act != null) {
            vivoInterstitialAd.showVideoAd(act);
        }
    }

    @Override
    protected void loadAfterInit() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(hostActivity, buildAdParams(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The price is read only in bidding mode: getPrice is turned into a string, parsed
                // by parsePriceToEcpm and stored with setCurADSourceEcpmPrice.
                if(isBidding()) {
                    double ecpm = parsePriceToEcpm(String.valueOf(vivoInterstitialAd.getPrice()));
                    setCurADSourceEcpmPrice(ecpm);
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + ecpm);
                }

                if(adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError adError) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + adError.getCode() + StringDecoder.decode("") + adError.getMsg());
                // Hands over to the next source, then records the failure as the code and message
                // joined by a decoded separator.
                loadNext();
                loadFailStat(adError.getCode() + StringDecoder.decode("") + adError.getMsg());
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });

        // The load starts only after the field is assigned, so onAdReady can read
        // vivoInterstitialAd for its price.
        vivoInterstitialAd.loadVideoAd();
    }

    private AdParams buildAdParams() {
        return new AdParams.Builder(positionId).build();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void biddingECPMWin(AdLoader currentAd) {
        super.biddingECPMWin(currentAd);
        if(vivoInterstitialAd != null) {
            // The win notice is sent with 0 as its argument, and only when an ad object exists.
            vivoInterstitialAd.sendWinNotification(0);
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader currentAd) {
        super.biddingECPMLoss(currentAd);
        if(vivoInterstitialAd != null && currentAd != null) {
            // The winner's ECPM is multiplied by 100 and cut to an int, so 12.345 becomes 1234.5,
            // then 1234.
            int currentAdEcpm = (int) (currentAd.getEcpm() * 100);
            // Reports this source's own bid ECPM together with the winning ad's scaled ECPM.
            vivoInterstitialAd.sendLossNotification(getBidEcpm(), currentAdEcpm);
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + getBidEcpm() + StringDecoder.decode("") + currentAdEcpm);
        }

    }
}
