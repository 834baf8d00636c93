/*
 * Interstitial layout variant whose constructor starts two endless animations: a slow spin on a
 * light ring and a pulse on the bottom button. The getters then map the ad's fields onto views of
 * the inflated layout. After the base binding, setNativeDate rewrites longer button text before
 * showing it. Its CountdownTimeRender switches the countdown view between a formatted seconds text
 * and a fixed text. The bottom button is both the button text view and the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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

public class InteractionStyle9 extends BaseInteractionRender {

    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Unlike the optional background in InteractionStyle7, the ring is used without a null
        // check, so the layout must contain fo_light.
        View ViewLightRing = mAdContainer.findViewById(R.id.fo_light);
        // Turns once around the ring's centre every 6000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        rotateAnimation.setDuration(6000);
        //设置重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //设置动画的插入器
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ViewLightRing.startAnimation(rotateAnimation);

        mAdBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);

        // Same 90%-to-105% pulse as InteractionStyle8, 400 ms per grow-and-shrink cycle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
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

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_9;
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
        return mAdBtn;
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
    protected void initCountdownRender() {
        CountdownTimeRender countdownTimeRender = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(countdownTimeRender);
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

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        // The base binding runs first. The code below then replaces whatever button text it may
        // have set.
        super.setNativeDate(nativeAd);
        String btn = nativeAd.getBtnText();
        if (mAdBtn != null && btn != null) {
            // Text of two characters or fewer is left unchanged by this method.
            if (btn.length() > 2){
                // Re-reads the text from the ad instead of reusing btn, then applies a pattern
                // replacement whose pattern and replacement both come from StringDecoder.
                btn = nativeAd.getBtnText().replaceAll(StringDecoder.decode(""),StringDecoder.decode(""));
                // 去掉末尾的换行符
                int index = btn.lastIndexOf("\n");
                // Only one trailing newline is cut. After the replacement, "Open\n" has length 5
                // and its last newline at index 4, so it becomes "Open".
                if (index == btn.length() -1){
                    btn = btn.substring(0, btn.length() - 1);
                }
                mAdBtn.setText(btn);
            }
        }
    }

    public static class CountdownTimeRender extends CountdownTextHolder {


        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int second) {
            TextView textView = getTextView();
            if (textView != null) {
                // Positive values are formatted into the decoded seconds text. Zero and negative
                // values get a fixed decoded text instead.
                if (second > 0) {
                    textView.setText(String.format(StringDecoder.decode(""), second));
                } else {
                    textView.setText(StringDecoder.decode(""));
                }
            }
        }
    }
}
