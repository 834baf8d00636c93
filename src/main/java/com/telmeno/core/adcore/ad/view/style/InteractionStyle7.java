/*
 * Builds one interstitial native-ad layout. The constructor finds views in mAdContainer and starts
 * two endless animations: a rotation on an optional light background and a pulsing scale on the ad
 * button. The getters tell the base renderer which views in the inflated layout carry the
 * description, close button, countdown, ad tag and banner. The ad button is also the click target.
 * The nested CountdownTimeRender, installed by initCountdownRender, writes each remaining second
 * into the countdown view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.quavafen.template.StringDecoder;

import unnamed.CountdownTextHolder;
import unnamed.TextViewHelper;

/**
 * 原生插屏广告样式7
 */
public class InteractionStyle7 extends BaseInteractionRender {


    /**
     * Set once in the constructor. It is null when the layout has no ad_btn; then no scale
     * animation is started and getClickView returns null.
     */
    private TextView mAdBtn;

    public InteractionStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // mAdContainer is read right after super(...), so the base constructor must already have
        // filled it. The light background is optional and is skipped when absent.
        View mLightBg = mAdContainer.findViewById(R.id.light_bg);
        if (mLightBg != null) {
            // Pivots at half the view's own width and height, so the view spins in place around
            // its centre, one full turn every 3000 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            //设置动画持续时间
            rotateAnimation.setDuration(3000);
            //设置重复次数
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            //设置动画的插入器
            rotateAnimation.setInterpolator(new LinearInterpolator());
            mLightBg.startAnimation(rotateAnimation);
        }

        mAdBtn = (TextView) mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null) {
            // Scales from 70% to 105% around the centre. With REVERSE and 200 ms per pass, one
            // grow-and-shrink pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //让动画往返执行
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            //表示动画可以重复执行的次数
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            //设置动画的插入器
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            //设置动画的持续时间
            scaleAnimation.setDuration(200);
            mAdBtn.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_7;
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getBtnTV() {
        return null;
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
        return mAdContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    protected void initCountdownRender() {
        // The renderer is bound to whatever view getCountdownTV finds at the moment this runs.
        CountdownTimeRender countdownTimeRender = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(countdownTimeRender);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.banner_container);
    }

    public static class CountdownTimeRender extends CountdownTextHolder {


        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        /**
         * Formats the seconds into a decoded format string and parses the result as HTML, so
         * markup in it takes effect. Once second drops below zero, the view is also passed to
         * TextViewHelper.hide. For example, second = -1 still sets the text first and then hides
         * the view, while zero is rendered normally.
         */
        @Override
        public void render(int second) {
            TextView textView = getTextView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(""), second)));
            }

            if (second < 0) {
                TextViewHelper.hide(textView);
            }
        }
    }
}
