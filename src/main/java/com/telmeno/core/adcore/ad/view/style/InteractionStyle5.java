/*
 * Builds interstitial ad style 5, with a rotating light_bg view, a pulsing ad button and its own
 * countdown renderer that writes HTML-formatted seconds. setNativeDate rewrites the ad's button
 * text before showing it, applying a pattern replacement and removing a trailing newline. The ad
 * button is captured once in the constructor and reused as both the button text slot and the click
 * view.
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

import unnamed.BaseNativeAd;
import unnamed.CountdownTextHolder;
import unnamed.TextViewHelper;

public class InteractionStyle5 extends BaseInteractionRender {
    private TextView mAdBtn;
    public InteractionStyle5(Context context, ViewGroup parent) {
        super(context, parent);
        // 闪电动画
        View ivLight = mAdContainer.findViewById(R.id.light_bg);
        // Each animated view is null-checked, so a layout missing light_bg or ad_btn still builds
        // and just skips that animation.
        if (ivLight != null) {
            // Linear interpolation keeps the turn rate steady across repeats. The view makes one
            // full 360-degree turn about its centre every 3000 ms, which is 120 degrees per
            // second.
            RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            ivLight.startAnimation(rotateAnim);
        }

        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if(mAdBtn != null) {
            // A wider pulse than styles 10 to 12: 70% to 105% in each 200 ms pass, reversing, so
            // one pulse takes 400 ms.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnim.setDuration(200);
            mAdBtn.setAnimation(scaleAnim);
            scaleAnim.start();
        }
    }


    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_5;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdBtn;
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_des);
    }

    @Override@NonNull
    public View getClickView() {
        View btn = mAdBtn;
        return btn;
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    /**
     * Static, so it only touches the view it was given. Its text is parsed with Html.fromHtml, so
     * the format string can carry markup.
     */
    public static class CountdownTimeRender extends CountdownTextHolder {
        CountdownTimeRender(TextView tv) {
            super(tv);
        }
        @Override
        public void render(int leftSecond) {
            TextView tv = getTextView();
            if(tv != null) {
                String content = String.format(StringDecoder.decode(""), leftSecond);
                tv.setText(Html.fromHtml(content));
            }
            // Text is written even for negative counts and the label is hidden afterwards.
            // render(0) leaves the label shown, while render(-1) passes it to TextViewHelper.hide.
            if (leftSecond < 0) {
                TextViewHelper.hide(tv);
            }
        }
    }

    @Override
    protected void initCountdownRender() {
        setCountdownTimeRender(new InteractionStyle5.CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        String btnStr = nativeAd.getButtonText();
        // A button text of 2 characters or fewer, or a missing ad button, leaves mAdBtn untouched
        // here. A 4-character text goes on to the rewrite.
        if(mAdBtn != null && btnStr != null && btnStr.length() > 2) {
            String text = nativeAd.getButtonText().replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            // For "Ab\n", the last newline sits at index 2, which equals length minus one, so one
            // character is cut to give "Ab".
            if(text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            mAdBtn.setText(text);
        }
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

}
