/*
 * Renders an ad's banner area by replacing the container's children with one ImageView that shows
 * the first image URL through ImageLoader. Corner radii given at construction become an outline
 * clip on that view. imageStyle picks the scale type when render runs, so set it before calling
 * render.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.BaseNativeAd;

/**
 * 广告大图区域的渲染：把广告的第一张图片放进容器（按圆角裁剪）；
 * imageStyle 为图片的缩放方式，videoMode 为视频广告的播放方式
 */
public class AdvancedBannerRender extends BaseBannerRender {

    /** 0 默认（裁剪铺满），1 完整显示（居中适应） */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStyle {
    }

    private final ViewGroup container;
    private final float[] radii;
    private int imageStyle;
    private int videoMode;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, 0, 0, 0, 0);
    }

    public AdvancedBannerRender(ViewGroup container, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.container = container;
        // Radii are kept in clockwise order from top left; applyCorners reads only the largest of
        // them.
        this.radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        // ratio and DEFAULT_RATIO come from BaseBannerRender.
        this.ratio = DEFAULT_RATIO;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getVideoMode() {
        return videoMode;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        if (container == null || nativeAd == null) {
            return;
        }
        // Clears earlier content, so calling render again replaces the old image rather than
        // stacking a second one.
        container.removeAllViews();
        ImageView imageView = new ImageView(container.getContext());
        // Only 1 means fit centre; 0 and any other value crop to fill.
        imageView.setScaleType(imageStyle == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        applyCorners(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> images = nativeAd.getImageUrls();
        // With no URLs, an empty list or a null first URL, the ImageView stays empty in the
        // container.
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            ImageLoader.getInstance().displayImage(images.get(0), imageView, ImageOptionUtils.getDefaultOption());
        }
    }

    private void applyCorners(View view) {
        // All four corners get the same radius, the largest one given, e.g. radii 8, 0, 0, 4 round
        // every corner by 8.
        final float radius = Math.max(Math.max(radii[0], radii[1]), Math.max(radii[2], radii[3]));
        // Zero or negative radii leave the view unclipped.
        if (radius <= 0) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Uses the view's size when the outline is computed, so the shape follows layout
                // changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
