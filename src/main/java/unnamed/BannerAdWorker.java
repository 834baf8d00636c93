/*
 * Loads and shows a banner ad through the BannerAd SDK inside the ActivityAdLoader flow.
 * loadAfterInit creates the ad for the inherited activity and position id, registers a listener
 * that turns SDK callbacks into IAdListener calls, and starts loading. On ready, the ad view is
 * kept in bannerView. doShow later attaches that view to the banner container from the worker
 * params, and destroy releases the SDK ad after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

//OPPO Banner广告加载
public class BannerAdWorker extends ActivityAdLoader{
    public BannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    private BannerAd bannerAd;
    /**
     * Decides how an SDK error is reported: as a show failure when true, otherwise as a load
     * failure that moves on to the next source.
     */
    private boolean adShown = false;
    /**
     * Set when the ad is ready. While it is null, doShow has nothing to attach.
     */
    private View bannerView;

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // This source reports no eCPM of its own.
        return false;
    }

    @Override
    protected void loadAfterInit() {
        // A new BannerAd is created on each load, replacing any earlier one in the field.
        bannerAd = new BannerAd(activity, positionId);
        bannerAd.setAdListener(new IBannerAdListener() {

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdFailed(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                if (adListener != null) {
                    if (adShown) {
                        // Listeners implementing IAdListener2 get an ErrorInfo with the SDK code,
                        // and plain listeners get the no-argument callback.
                        if (adListener instanceof IAdListener2) {
                            ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code, StringDecoder.decode("")));
                        } else if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        // Moves on to the next ad source, then records the code and message as a
                        // load failure.
                        loadNext();
                        loadFailStat(code +  StringDecoder.decode("") + msg);
                    }
                }
            }

            @Override
            public void onAdReady() {
                bannerView = bannerAd.getAdView();
                // A ready callback without a view is treated as a failure, so onAdLoaded is only
                // sent when a view exists for doShow.
                if (bannerView == null) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdFailed(StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
        bannerAd.loadAd();
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing is added if the ad never produced a view or no container was supplied in the
        // params.
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released. If loading never started, bannerAd
        // is null and only the base cleanup happens.
        super.destroy();
        if (bannerAd != null) {
            bannerAd.destroyAd();
        }
    }
}
