/*
 * Builds interstitial ad style 13, whose layout has no countdown label and uses its own ids for
 * the tag, title, subtitle, action text, icon, click and close views. After the base banner setup,
 * it sizes a status-bar spacer view to the device's status bar height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;

import unnamed.StatusBarUtils;

public class InteractionStyle13 extends BaseInteractionRender {

    public InteractionStyle13(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_13;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_action_text);
    }

    @Override
    public TextView getCountdownTV() {
        // This style has no countdown label, so callers get null.
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    /**
     * The click target is a dedicated view, separate from the action text returned by getBtnTV.
     */
    @Override@NonNull
    public View getClickView() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    protected void initBannerRender() {
        super.initBannerRender();
        // Runs after super.initBannerRender so the base setup comes first. The spacer's existing
        // layout params are edited in place, using a pixel height taken from StatusBarUtils.
        mAdContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
    }
}
