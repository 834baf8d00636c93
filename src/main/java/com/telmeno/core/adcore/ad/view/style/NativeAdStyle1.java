/*
 * Default feed layout, which NativeAdLayFactory returns for unknown feed style codes. Its getters
 * map title, icon, description, button, close button, ad tag and a shake container to views in the
 * inflated layout. The button is also the click target. Banner content goes through an
 * AdvancedBannerRender built over the advanced_view_container view, since getBannerIV returns
 * null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle1 extends BaseFeedRender {


    public NativeAdStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_1;
    }

    @Override
     public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are taken on the default_btn view found by getBtnTV.
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    protected void initBannerRender() {
        // Built over the view that getBannerContainer finds at the time of this call.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(advancedBannerRender);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
    }
}
