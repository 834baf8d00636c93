/*
 * Builds interstitial ad style 14, a news-style layout with title, info text, icon and a single
 * image container, but no countdown label. It replaces the base banner setup with an
 * AdvancedBannerRender that takes a corner radius. Clicks go through the same default_btn view
 * that it reports as the button.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class InteractionStyle14 extends BaseInteractionRender{

    public InteractionStyle14(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_14;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_title);
    }


    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    protected void initBannerRender() {
        // The dimension is resolved to whole pixels. super.initBannerRender is not called, so this
        // method alone builds and installs the banner render.
        int radius = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // The radius goes to the first two corner arguments and zero goes to the last two.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer(), radius, radius, 0, 0);
        render.setImageStyle(1);
        setBannerRender(render);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Resolves default_btn through getBtnTV, so the button slot and the click view stay the
        // same widget.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
