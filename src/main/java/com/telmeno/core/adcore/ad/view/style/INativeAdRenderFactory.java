/*
 * Chooses and builds a render for an ad from a type code, a context and the target container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseNativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int type, Context context, ViewGroup adContainer,BaseNativeAd<?> nativeAd);
}
