/*
 * Interstitial layout variant whose constructor looks up the bottom button and starts a pulsing
 * scale on it. The getters map title, icon, description, close button, countdown, ad tag and
 * banner container to views in the inflated layout. The same bottom button serves as both the
 * button text view and the click target, and there is no separate banner image view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Found once in the constructor. The animation setup that follows calls methods on it
     * directly, so the layout must contain bottom_btn.
     */
    private final TextView mBtn;

    public InteractionStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);

        // Grows from 90% to 105% around its centre. With REVERSE repeat and 200 ms per pass, the
        // pulse repeats every 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        //让动画往返执行
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //表示动画可以重复执行的次数
        scaleAnimation.setRepeatCount(scaleAnimation.INFINITE);
        //设置动画的插入器
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        //设置动画的持续时间
        scaleAnimation.setDuration(200);
        mBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_8;
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.title);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Delegates to getBtnTV, so clicks are taken on the pulsing bottom button.
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getBtnTV() {
        return mBtn;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
    }
}
