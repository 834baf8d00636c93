/*
 * Builds interstitial ad style 3, which maps the same view ids as style 2 except for its layout
 * and its banner container id, banner_container. Every slot is a fresh findViewById on
 * mAdContainer. The btn view is both the button text slot and the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;

public class InteractionStyle3 extends BaseInteractionRender{

    public InteractionStyle3(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_3;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getBannerIV() {
        // Banner content goes to banner_container; no separate image view exists.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.btn);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.des);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.little_icon);
    }

    @Override@NonNull
    public View getClickView() {
        // Uses the same btn id as getBtnTV, so the button label and the click target are one view.
        View btn = mAdContainer.findViewById(R.id.btn);
        return btn;
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

}
