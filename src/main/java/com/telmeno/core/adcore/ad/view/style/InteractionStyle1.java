/*
 * Interstitial render for the ssdk_interction_style_1 layout. It maps the title, tag, description,
 * button, close button, countdown and an extra click view to the layout. It also installs its own
 * banner renderer. An ad with two or more image URLs shows up to three thumbnails in a
 * LinearLayout; otherwise one large image is drawn by an AdvancedBannerRender in the big image
 * container. It returns no icon or banner ImageView, so the base class leaves those parts alone.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;
import com.telmeno.core.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.DensityUtils3;
import unnamed.TextViewHelper;

public class InteractionStyle1 extends BaseInteractionRender {
    /**
     * Upper bound on thumbnails; any further image URLs are ignored.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;


    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_1;
    }


    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }


    @Override
    protected void initBannerRender() {
        setBannerRender(new BannerRender(getBannerContainer(),
                (LinearLayout)mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getDesTV() {

        return (TextView) mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);

    }
    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.interction_title_img);
    }

    @Override
    public View getCloseBtn() {
        return (View) mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public TextView getCountdownTV() {
        return (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }


    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }


    /**
     * Holds both targets, the single-image container and the thumbnail row. One ImageLoader
     * options object is reused for every thumbnail.
     */
    private static class BannerRender extends BaseBannerRender {
        private DisplayImageOptions mImageLoaderOpt;
        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;

        public BannerRender(ViewGroup simpleBannerContainer,LinearLayout multBannerContainer) {
            mImageLoaderOpt = ImageOptionUtils.getDefaultOption();
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        @Override
        public void render(BaseNativeAd<?> nativeAd) {
            // Choosing the layout: a null or empty list, or a single URL, takes the big layout;
            // [a, b] or more takes the thumbnails.
            if (nativeAd != null) {
                List<String> images = nativeAd.getImageUrls();
                if (images != null && images.size() > 1) {
                    renderSmallImgLayout(nativeAd);
                } else {
                    renderBigImgLayout(nativeAd);
                }
            }
        }

        /**
         * Builds a new AdvancedBannerRender on each call with image style 1, then makes the
         * container visible.
         */
        private void renderBigImgLayout(BaseNativeAd<?> nativeAd) {
            AdvancedBannerRender render = new AdvancedBannerRender(simpleBannerContainer);
            render.setImageStyle(1);
            render.render(nativeAd);
            TextViewHelper.show(simpleBannerContainer);
        }

        private void renderSmallImgLayout(BaseNativeAd<?> nativeAd) {
            LinearLayout mBannerContainer = multBannerContainer;
            if(mBannerContainer == null){
                return;
            }
            // Clearing first means a repeated render replaces the thumbnails instead of appending
            // to them.
            mBannerContainer.removeAllViews();
            List<String> images = nativeAd.getImageUrls();
            // Empty URLs are skipped but still count toward the limit. For a, an empty entry, b,
            // c, the limit is 3, so only a and b get views.
            int minNum = Math.min(images.size(), MAX_SMALL_IMG_COUNT);
            for (int i = 0; i < minNum; i++) {
                String imgUrl = images.get(i);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageView imageView = new ImageView(mBannerContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(mBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    // The view is added before its params are read, because addView gives it
                    // default LinearLayout params. That is what makes the cast and the edits below
                    // work; read earlier, getLayoutParams would return null.
                    mBannerContainer.addView(imageView);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104 dp wide and fills the row height, with a 2.5 dp left
                    // and 2 dp right margin. Three thumbnails therefore take 3 × 108.5 = 325.5 dp.
                    params.width = DensityUtils3.dpToPx(104);
                    params.setMargins(DensityUtils3.dpToPx(2.5f), 0, DensityUtils3.dpToPx(2), 0);
                    imageView.setLayoutParams(params);

                    ImageLoader.getInstance().displayImage(imgUrl, imageView, mImageLoaderOpt);
                }
            }
            TextViewHelper.show(mBannerContainer);
        }
    }
}
