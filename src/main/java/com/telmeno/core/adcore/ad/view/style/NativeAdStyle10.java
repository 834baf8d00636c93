/*
 * Feed layout with an optional marquee whose colours depend on the style type passed in;
 * NativeAdLayFactory passes 3 or 2. The constructor configures the marquee and hides it, and
 * setDisplayMarquee shows it again. The ad's description fills the tv_ad_title view, and there is
 * no title or icon view. The tv_ad_btn view is both the button text and the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.TextViewHelper;

public class NativeAdStyle10 extends BaseFeedRender {

    /**
     * Looked up once and cast to AdMarqueeView before use, so a view with this id must be of that
     * type.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle10(Context context, ViewGroup adContainer, int styleType) {
        super(context, adContainer);
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        if (mAdMarqueeView != null) {
            ((AdMarqueeView)mAdMarqueeView).setAdMarqueeViewStyle(styleType);
            // Type 2 sets a pair of identical colours, and type 3 sets two gradient arrays of
            // three colours each. Any other type sets no colours here.
            if (styleType == 2) {
                ((AdMarqueeView)mAdMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (styleType == 3){
                ((AdMarqueeView)mAdMarqueeView).setGradientColors(
                        new int[]{0xFF3ADCFF,0xFFF74DFF,0xFF49FF41},
                        new int[] {0xFFFF5959,0xFFF3FF32,0xFF4BFFFC});
            }
            // Hidden from the start, so the marquee stays out of sight until setDisplayMarquee
            // runs.
            TextViewHelper.hide(mAdMarqueeView);
        }
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_10;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView)mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    protected void initBannerRender() {
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(advancedBannerRender);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        super.setDisplayMarquee(display);
        // After the base handling, the marquee is passed to TextViewHelper.show, reversing the
        // hide done in the constructor.
        TextViewHelper.show(mAdMarqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
    }
}
