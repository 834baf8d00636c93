/*
 * Shows a native ad's first image URL in a single ImageView through the shared ImageLoader, using
 * the default display options. If the view is null or the ad has no image URLs, nothing is loaded.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.BaseNativeAd;

public class ImageViewBannerRender extends BaseBannerRender {
    private ImageView imageView;

    public ImageViewBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        if (imageView != null) {
            // The ad itself must be non-null, since only the view and the list are checked. With
            // URLs [a, b], only a is loaded.
            List<String> images = nativeAd.getImageUrls();
            if (images != null && !images.isEmpty()) {
                String url = images.get(0);
                ImageLoader.getInstance().displayImage(url, imageView, ImageOptionUtils.getDefaultOption());
            }
        }
    }
}
