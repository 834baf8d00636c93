/*
 * Builds interstitial ad style 2 by mapping each slot the base renderer asks for to a view in its
 * layout. The banner goes into banner_container_inner rather than a single image view. The same
 * btn view serves as both the button text slot and the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;

public class InteractionStyle2 extends BaseInteractionRender {

    public InteractionStyle2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer(){
        return mAdContainer.findViewById(R.id.banner_container_inner);
    }

    @Override
    public ImageView getBannerIV(){
        // There is no separate banner image view; the banner slot is the container returned above.
        return null;
    }

    @Override
    public ImageView getIconIV(){
        return mAdContainer.findViewById(R.id.little_icon);
    }

    @Override
    public ImageView getAdTagIV(){
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV(){
        return mAdContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getDesTV(){
        return mAdContainer.findViewById(R.id.des);
    }

    @Override
    public TextView getBtnTV(){
        return mAdContainer.findViewById(R.id.btn);
    }

    @Override
    public TextView getCountdownTV(){
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseBtn(){
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_2;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Looked up by the same btn id as getBtnTV, so the labelled button is the one users click.
        return mAdContainer.findViewById(R.id.btn);
    }
}
