/*
 * Loads a vivo banner ad and places its view in the banner container from the worker params.
 * loadAfterInit destroys any earlier banner, creates a new one for positionId with a 30-second
 * refresh and starts loading. onAdReady stores the returned view and reports a load; onAdFailed
 * moves to the next source and records the failure. doShow swaps the container's children for the
 * stored view, and destroy releases the SDK banner after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * 描述: vivo显示banner广告
 */
public class VivoBannerSource extends BaseBannerSource {

    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Set in onAdReady; while it is null, doShow does nothing.
     */
    private View bannerView;

    public VivoBannerSource(Context ctx, AdSource ad, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String adSourceName) {
        super(ctx, ad, configItem, adListener, params, adSourceName);
    }

    private AdParams buildAdParams(){
        AdParams.Builder builder =  new AdParams.Builder(positionId);
        // The SDK refreshes the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        return builder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.logi(null, StringDecoder.decode(""));
        // Null when no load was started.
        if(vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a stored view or container, doShow returns without telling the listener.
        if(bannerView != null
        && params != null
        && params.getBannerContainer() != null){
            // The container is cleared first so only this banner is shown.
            params.getBannerContainer().removeAllViews();
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }


    @Override
    protected void loadAfterInit() {
        // The earlier banner is destroyed so repeated loads do not leave it running.
        if(vivoBannerAd != null){
            vivoBannerAd.destroy();
        }
        // hostActivity is the SDK context; each callback reports to adListener.
        vivoBannerAd = new UnifiedVivoBannerAd(hostActivity, buildAdParams(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null)
                    adListener.onAdShowed();
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if(adListener != null)
                    adListener.onAdClosed();
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + vivoAdError.getCode() + StringDecoder.decode("")+vivoAdError.getMsg());
                // Moves to the next source before the failure code and message are recorded.
                loadNext();
                loadFailStat(vivoAdError.getCode() + StringDecoder.decode("") + vivoAdError.getMsg());
            }

            @Override
            public void onAdReady(@NonNull View view) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The view is only stored here; doShow attaches it to the container later.
                bannerView = view;

                if(adListener != null)
                    adListener.onAdLoaded();
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if(adListener != null)
                    adListener.onAdClicked();
            }
        });
        // Loading is asynchronous; results arrive in the listener above.
        vivoBannerAd.loadAd();
    }
}
