/*
 * Adds a close button to feed-style native ad renders. The base class first fills and registers
 * the ad views. setNativeDate then shows the close button, because SHOW_BUTTON is true, and wires
 * its click to a handler. The handler detaches the ad container, and in some cases its parent,
 * from the screen. It then tells the ad's listener the ad was closed and reports the click to the
 * analytics SDK.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringDecoder;

import unnamed.BaseNativeAd;
import unnamed.TextViewHelper;

public abstract class BaseFeedRender extends BaseNativeAdRender {


    public BaseFeedRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        View closeBtn = getCloseBtn();
        // Nothing is wired when the ad is null or the layout has no close button.
        if (nativeAd != null && closeBtn != null) {
            closeBtn.setVisibility(BaseNativeAdRender.SHOW_BUTTON ? View.VISIBLE : View.GONE);
            closeBtn.setOnClickListener(v -> handleCloseClick(nativeAd, v));
        }
    }

    /**
     * Each removal sits in its own try block that ignores exceptions. So a failed removal never
     * stops onAdClosed or the click tracking from running.
     */
    @SensorsDataInstrumented
    private void handleCloseClick(BaseNativeAd<?> nativeAd, View v) {
            ViewGroup parent = (ViewGroup) mAdContainer.getParent();
            if (parent != null) {
                try {
                    // the parent is removed too when it is one of the known wrapper classes
                    String className = parent.getClass().getName();
                    // The parent's exact runtime class name is compared with four decoded names.
                    // On a match the parent is removed first, and the container is then still
                    // removed from it.
                    if (StringDecoder.decode("")
                            .equals(className) || StringDecoder.decode("")
                            .equals(className) || StringDecoder.decode("")
                            .equals(className) || StringDecoder.decode(""
                    ).equals(className)) {
                        TextViewHelper.removeView(parent);
                    }
                } catch (Exception e) {
                }
            }
            try {
                TextViewHelper.removeView(mAdContainer);
            } catch (Exception e) {
            }
            // The listener is told only after the views are gone, and a null listener is skipped.
            IAdListener listener = nativeAd.getAdListener();
            if (listener != null) {
                listener.onAdClosed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

}
