/*
 * Base for banner renderers that adds an aspect ratio value a subclass may read.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

public abstract class BaseBannerRender implements BannerRenderer {
    public static final float DEFAULT_RATIO = 16f / 9f;

    /**
     * Starts at 0f until setRatio is called. It is package-private, so renderers in this package
     * can read it. DEFAULT_RATIO, 16f / 9f, is about 1.78.
     */
    float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
