/*
 * Contract for drawing a native ad's images into a view chosen by the implementation.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseNativeAd;

public interface BannerRenderer {

    void render(BaseNativeAd<?> nativeAd);

}
