/*
 * Adapts a KsNativeAd to BaseNativeAd. The text, icon and image getters read straight from the SDK
 * object. bindToViews hands the container and click views to the SDK and relays its click and show
 * callbacks to the base class's notifyAdClick and notifyAdShow.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

/**
 * 快手自渲染广告的素材；点击与曝光交给快手 SDK 回报
 */
public class KuaishouNativeAdData extends BaseNativeAd<KsNativeAd> {

    public KuaishouNativeAdData(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getTitle() {
        return data.getAdDescription();
    }

    @Override
    public String getDescription() {
        return data.getAdDescription();
    }

    @Override
    public String getButtonText() {
        return data.getActionDescription();
    }

    @Override
    public String getIconUrl() {
        return data.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        return data.getImageUrls();
    }

    @Override
    protected void bindToViews(ViewGroup clickableViewContainer, List<View> clickViews) {
        // The SDK decides when a registered view counts as clicked or shown, and this listener
        // only forwards those moments. A new listener is created on every bind.
        data.registerViewForInteraction(clickableViewContainer, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                notifyAdShow();
            }
        });
    }
}
