/*
 * Interstitial layout for ads shown without a banner image. It sets up no banner renderer and no
 * banner image view, and the whole bottom container takes the clicks. In setNativeDate, after the
 * base binding, a second set of icon, title and description views is filled with the same ad data.
 * NativeAdLayFactory picks this class for style 16 and whenever its fallback finds neither image
 * URLs nor a GIF.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import unnamed.BaseNativeAd;

public class InteractionStyleNoBanner extends BaseInteractionRender {


    public InteractionStyleNoBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);

    }

    @Override
    public int getAdContainerLayout() {
        // Uses the layout resource named for interstitial style 6.
        return R.layout.ssdk_interction_style_6;
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.title);
    }

    @NonNull
    @Override
    public View getClickView() {

        // The whole bottom container takes the clicks, not only the button text.
        return mAdContainer.findViewById(R.id.bottom_container);
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_view);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.iv_close);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    /**
     * Left empty, so this style installs no banner renderer.
     */
    @Override
    protected void initBannerRender() {

    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> localNativeAd) {
        super.setNativeDate(localNativeAd);

        // A null ad gets only the base handling. Otherwise, Universal Image Loader loads the icon
        // URL into the small icon view with the default options, and title and description are
        // copied into title_2 and sub_title_2.
        if (localNativeAd != null) {
            ImageLoader.getInstance().displayImage(localNativeAd.getIconUrl(),
                    (ImageView) mAdContainer.findViewById(R.id.iv_app_icon_small),
                    ImageOptionUtils.getDefaultOption());
            ((TextView) mAdContainer.findViewById(R.id.title_2)).setText(localNativeAd.getTitle());
            ((TextView) mAdContainer.findViewById(R.id.sub_title_2)).setText(localNativeAd.getDescription());
        }
    }
}
