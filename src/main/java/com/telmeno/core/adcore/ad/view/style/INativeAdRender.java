/*
 * Contract between an ad and its layout. It provides the layout resource and a getter for each
 * child view, which returns null where a layout lacks that view. setNativeDate fills and registers
 * the views, and the display switches are set before filling.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import unnamed.BaseNativeAd;

public interface INativeAdRender {

    @LayoutRes
    int getAdContainerLayout();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ImageView getIconIV();

    ImageView getBannerIV();

    TextView getDesTV();

    TextView getBtnTV();

    /**
     * Declared non-null; BaseNativeAdRender adds it as the last entry of its click views.
     */
    @NonNull
    View getClickView();

    View getCloseBtn();


    void setNativeDate(BaseNativeAd<?> nativeAd);

    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    Context getContext();


    void setDisplayMarquee(boolean isDisplayMarquee);

    @Deprecated
    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

}
