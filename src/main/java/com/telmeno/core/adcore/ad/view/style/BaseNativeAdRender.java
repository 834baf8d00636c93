/*
 * Inflates a native ad layout and fills it from a BaseNativeAd. Subclasses name the layout and
 * each child view through the INativeAdRender getters. The constructor inflates the layout without
 * attaching it and picks a banner renderer. setNativeDate then copies the title, tag, button text,
 * description, banner images and icon into those views, optionally adds a shake layer, and hands
 * the container and clickable views to the ad. Setters such as setAdStyle and setShakeEnable must
 * be called before setNativeDate to take effect.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageViewBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRenderer;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.TextViewHelper;

public abstract class BaseNativeAdRender implements INativeAdRender{
    /**
     * Fixed switches: the marquee defaults to off, and feed close buttons are shown.
     */
    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;
    protected static final boolean SHOW_BUTTON = true;

    protected ViewGroup mAdContainer;
    protected BannerRenderer mBannerRender;
    boolean mEnableDownloadGuide = false;

    private boolean enableShakeView = false;
    boolean needDisplayMarquee = SHOW_AD_MARQUEE_VIEW;

    protected boolean wrapHeight = false;

    private int adStyle;

    /**
     * Application context, returned by getContext. Layout inflation uses the context as it was
     * passed in.
     */
    private Context mContext;

    public BaseNativeAdRender(Context context,ViewGroup adContainer){
        // Inflated with attachToRoot false, so adContainer only supplies layout params and the
        // caller adds getAdContainer() to the screen. initBannerRender runs from here, so subclass
        // overrides run before the subclass constructor body. Those overrides can rely on
        // mAdContainer but not on subclass fields.
        mContext = context.getApplicationContext();
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), adContainer,false);
        initBannerRender();
    }


    /**
     * Used only when the layout has a banner ImageView. Otherwise mBannerRender stays null and
     * setNativeDate skips the banner.
     */
    protected void initBannerRender(){
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null){
            setBannerRender(new ImageViewBannerRender(bannerIV));
        }
    }
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T)mAdContainer;
    }


    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Nullable
    public ViewGroup getShakeContainer(){
        return null;
    }

    /**
     * Views are collected in a fixed order, nulls are skipped and duplicates are kept. In
     * DemoNativeAdStyle the icon and description are null and getClickView returns the button. So
     * the list there is button, banner container, title, button.
     */
    protected List<View> getClickViews(){
        ArrayList<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews,getBtnTV());
        checkAndSetView(clickViews,getBannerContainer());
        checkAndSetView(clickViews,getIconIV());
        checkAndSetView(clickViews,getAdTitleTV());
        checkAndSetView(clickViews,getDesTV());
        checkAndSetView(clickViews, getClickView());
        return clickViews;
    }

    protected void checkAndSetView(List<View> views, View view){
        if (view != null){
            views.add(view);
        }
    }

    public void setAdStyle(int style){
        adStyle = style;
    }

    public BannerRenderer getBannerRender() {
        return mBannerRender;
    }

    protected void setBannerRender(BannerRenderer bannerRender) {
        this.mBannerRender = bannerRender;
    }


    @Override
    public void setEnableDownloadGuide(boolean enable) {
        mEnableDownloadGuide = enable;
    }

    @Override
    public void setDisplayMarquee(boolean flag) {
        needDisplayMarquee = flag;
    }

    public void setShakeEnable(boolean flag) {
        enableShakeView = flag;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        LogUtils.logi(null, StringDecoder.decode(""));
        // A null ad leaves the views untouched and registers nothing.
        if (nativeAd == null) {
            return;
        }
            ViewGroup bannerContainer;
            ViewGroup shakeContainer;
            ImageView adTagIV;
            ImageView iconIV;
            TextView adTitleTV;
            TextView desTV;
            TextView btnTV1;

            if ((adTitleTV = getAdTitleTV()) != null) {
                adTitleTV.setText(nativeAd.getTitle());
            }
            // Tag source by priority: a non-zero resource id first, then a non-empty URL;
            // otherwise the tag view is hidden.
            if (nativeAd.getAdTagRes() != 0) {
                adTagIV = getAdTagIV();
                if (adTagIV != null) {
                    adTagIV.setImageResource(nativeAd.getAdTagRes());
                }
                TextViewHelper.show(adTagIV);
            } else if (!TextUtils.isEmpty(nativeAd.getAdTagUrl())) {
                adTagIV = getAdTagIV();
                if (adTagIV != null) {
                    ImageLoader.getInstance().displayImage(nativeAd.getAdTagUrl(), adTagIV, ImageOptionUtils.getDefaultOption());
                }
                TextViewHelper.show(adTagIV);
            } else {
                adTagIV = getAdTagIV();
                TextViewHelper.hide(adTagIV);
            }
            if ((btnTV1 = getBtnTV()) != null) {
                btnTV1.setText(nativeAd.getButtonText());
            }
            if ((desTV = getDesTV()) != null) {
                desTV.setText(nativeAd.getDescription());
            }


            if (mBannerRender != null) {
                mBannerRender.render(nativeAd);
            }
            // The layer is inflated into the render's shake container when there is one. Without
            // it, only ad style 51 gets a floating layer placed over the banner after layout.
            if (enableShakeView) {
                shakeContainer = getShakeContainer();
                if (shakeContainer != null) {
                    LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer, true);
                } else if (adStyle == 51) {
                    addShakeViewWhenCustomRender();
                }
            }
            // The icon falls back to the first image URL when the icon URL is null or empty.
            // INVISIBLE keeps the icon's space in the layout.
            if ((iconIV = getIconIV()) != null) {
                String url = nativeAd.getIconUrl();
                if (TextUtils.isEmpty(url)) {
                    List<String> imgs = nativeAd.getImageUrls();
                    if (imgs != null && imgs.size() > 0) {
                        url = imgs.get(0);
                    }
                }
                if (url != null) {
                    iconIV.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(url, iconIV, ImageOptionUtils.getDefaultOption());
                } else {
                    iconIV.setVisibility(View.INVISIBLE);
                }
            }
            // getBannerContainer must not return null here. The tags let code that holds only the
            // banner view find the layout id and this render.
            bannerContainer = getBannerContainer();
            bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
            bannerContainer.setTag(R.id.tag_native_render, this);
            List<View> bannerViews = getClickViews();
            ViewGroup container = getAdContainer();
            // The ad receives the render first, then the banner and outer containers, then the
            // click views from getClickViews.
            nativeAd.bindRender(this);
            nativeAd.registerContainer(bannerContainer, container);
            nativeAd.registerClickViews(bannerContainer, bannerViews);

        }



    /**
     * Deferred to the first global layout so the banner has a measured size and position. The
     * listener removes itself, so the layer is added once.
     */
    private void addShakeViewWhenCustomRender(){
        LogUtils.logd(null, StringDecoder.decode(""));
        final ViewGroup bannerContainer = getBannerContainer();
        ViewTreeObserver observer = bannerContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                LayoutInflater inflator = LayoutInflater.from(bannerContainer.getContext());
                View childView = inflator.inflate(R.layout.ssdk_layout_shake_layer, parent,false);
                // The layer goes into the banner's parent, which must be a ViewGroup, with the
                // banner's measured size. It is then moved to the banner's x and y so it covers
                // it. A 300×200 px banner at (16, 40) gets a 300×200 layer at (16, 40).
                parent.addView(childView,new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(),bannerContainer.getMeasuredHeight()));
                childView.setX(bannerContainer.getX());
                childView.setY(bannerContainer.getY());
            }
        });
    }
}
