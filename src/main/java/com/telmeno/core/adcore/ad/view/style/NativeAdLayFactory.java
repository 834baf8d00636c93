/*
 * Chooses the renderer class for a native ad from a numeric style code, with one switch for
 * interstitial renderers and one for feed renderers. Both lookups first check whether the ad has
 * any banner content. When the fallback flag is set and the ad has neither image URLs nor a GIF,
 * they return the no-banner variant whatever the style. The four-argument overloads turn that
 * fallback on, and unknown codes get style 1 of the matching kind.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import unnamed.BaseNativeAd;

public class NativeAdLayFactory {

    /**
     * Same as the five-argument version, with the no-banner fallback enabled.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd) {
        return getInteractionRender(style, context, adContainer, nativeAd, true);
    }

    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd) {
        return getNativeAdRender(style, context, adContainer, nativeAd, true);
    }

    /**
     * True only when the image URL list is null or empty and there is also no GIF. An ad with one
     * URL, or with only a GIF, counts as having a banner. The caller must pass a non-null ad.
     */
    private static boolean isBannerEmpty(@NonNull BaseNativeAd<?> nativeAd) {
        return (nativeAd.getImageUrlList() == null || nativeAd.getImageUrlList().isEmpty())
                && nativeAd.getGifImage() == null;
    }


    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd, boolean insertSafeRenther) {
        // The null check runs before isBannerEmpty, so a null ad skips the fallback and is chosen
        // by style alone. Example: style 17 with an empty URL list and no GIF gives
        // InteractionStyleNoBanner rather than InteractionStyle7.
        if (insertSafeRenther && nativeAd != null && isBannerEmpty(nativeAd)) {
            return new InteractionStyleNoBanner(context, adContainer);
        }
        // Codes are not the class numbers: 6 to 9 map to styles 2 to 5, and 17 to 19 map to styles
        // 7 to 9. Any code not listed, including 0 or negatives, falls to InteractionStyle1.
        switch (style) {
            case 6:
                return new InteractionStyle2(context, adContainer);
            case 7:
                return new InteractionStyle3(context, adContainer);
            case 8:
                return new InteractionStyle4(context, adContainer);
            case 9:
                return new InteractionStyle5(context, adContainer);
            case 16:
                // Code 16 asks for the no-banner layout directly, even when the ad has images or
                // the fallback is off.
                return new InteractionStyleNoBanner(context, adContainer);
            case 17:
                return new InteractionStyle7(context, adContainer);
            case 18:
                return new InteractionStyle8(context, adContainer);
            case 19:
                return new InteractionStyle9(context, adContainer);
            case 20:
                return new InteractionStyle10(context, adContainer);
            case 25:
                return new InteractionStyle11(context, adContainer);
            case 26:
                return new InteractionStyle12(context, adContainer);
            case 33:
                return new InteractionStyle13(context, adContainer);
            case 50:
                return new InteractionStyle14(context, adContainer);
            default:
                return new InteractionStyle1(context, adContainer);
        }
    }

    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd, boolean insertSafeRenther) {
        // Same fallback as in the interstitial lookup, here giving NativeAdStyleNoneBanner.
        if (insertSafeRenther && nativeAd != null && isBannerEmpty(nativeAd)) {
            return new NativeAdStyleNoneBanner(context, adContainer);
        }
        switch (style) {
            case 1:
                return new NativeAdStyle2(context, adContainer);
            case 3:
                return new NativeAdStyle3(context, adContainer);
            case 4:
                // Style 4 needs more than one image URL. With two URLs it gives NativeAdStyle4;
                // with one URL, no URLs or a null ad it gives NativeAdStyle3, the same as code 3.
                if (nativeAd != null && nativeAd.getImageUrlList() != null && nativeAd.getImageUrlList().size() > 1) {
                    return new NativeAdStyle4(context, adContainer);
                } else {
                    return new NativeAdStyle3(context, adContainer);
                }
            case 10:
                return new NativeAdStyle5(context, adContainer);
            case 11:
                return new NativeAdStyle6(context, adContainer);
            case 13:
                return new NativeAdStyle7(context, adContainer);
            case 14:
                return new NativeAdStyle8(context, adContainer);
            case 15:
                return new NativeAdStyleNoneBanner(context, adContainer);
            case 21:
                // Codes 21 and 22 share NativeAdStyle10 and differ only in the style type passed,
                // 3 and 2. Codes 23 and 24 pass 2 and 3 to NativeAdStyle11, the opposite order.
                return new NativeAdStyle10(context, adContainer, 3);
            case 22:
                return new NativeAdStyle10(context, adContainer, 2);
            case 23:
                return new NativeAdStyle11(context, adContainer, 2);
            case 24:
                return new NativeAdStyle11(context, adContainer, 3);
            case 34:
                return new NativeAdStyle12(context, adContainer);
            case 35:
                return new NativeAdStyle13(context, adContainer);
            case 36:
                return new NativeAdStyle14(context, adContainer);
            case 37:
                return new NativeAdStyle15(context, adContainer);
            case 38:
                return new NativeAdStyle16(context, adContainer);
            case 39:
                return new NativeAdStyle17(context, adContainer);
            case 40:
                return new NativeAdStyle18(context, adContainer);
            case 41:
                return new NativeAdStyle19(context, adContainer);
            case 42:
                return new NativeAdStyle20(context, adContainer);
            case 43:
                return new NativeAdStyle21(context, adContainer);
            case 44:
                return new NativeAdStyle22(context, adContainer);
            case 45:
                return new NativeAdStyle23(context, adContainer);
            case 46:
                return new NativeAdStyle24(context, adContainer);
            case 47:
                return new NativeAdStyle25(context, adContainer);
            case 48:
                return new NativeAdStyle26(context, adContainer);
            case 49:
                return new NativeAdStyle27(context, adContainer);
            case 55:
                return new NativeAdStyleLock2(context, adContainer);
            case 56:
                return new NativeAdStyle28(context, adContainer);
            case 57:
                return new NativeAdStyle29(context, adContainer);
            default:
                // Any code without a case, for example 2, 5 to 9 or 12, yields NativeAdStyle1.
                return new NativeAdStyle1(context, adContainer);
        }
    }
}
