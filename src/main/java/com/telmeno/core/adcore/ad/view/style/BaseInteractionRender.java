/*
 * Base for interstitial-style native ad renders, adding a countdown display and a different banner
 * renderer. The superclass constructor inflates the layout and calls initBannerRender. This
 * constructor then binds the countdown TextView, so both hooks can use mAdContainer. Callers
 * afterwards push seconds through renderCountdownTime.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.BaseNativeAd;
import unnamed.CountdownCallback;
import unnamed.CountdownTextRender;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender{
    private CountdownCallback mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        initCountdownRender();
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
    }

    @Override
    protected void initBannerRender() {
        // An image style of 0 leaves the renderer's own default untouched. Subclasses pick another
        // style by overriding getImageStyle.
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        if (imageStyle !=0){
            render.setImageStyle(imageStyle);
        }
        setBannerRender(render);
    }

    @AdvancedBannerRender.ImageStyle
    protected int getImageStyle(){
        return 0;
    }

    protected void initCountdownRender(){
        // If the layout has no countdown TextView, no callback is set and renderCountdownTime does
        // nothing.
        TextView countdownTV = getCountdownTV();
        if (countdownTV != null){
            setCountdownTimeRender(new CountdownTextRender(countdownTV));
        }

    }

    @Override
    public void renderCountdownTime(int seconds) {
        if (mCountdownRender != null){
            mCountdownRender.render(seconds);
        }
    }
    void setCountdownTimeRender(CountdownCallback callback){
        mCountdownRender = callback;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);

    }


}
