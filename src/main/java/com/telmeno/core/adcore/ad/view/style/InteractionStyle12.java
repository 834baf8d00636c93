/*
 * Builds interstitial ad style 12, which shares style 11's slots and pulsing bottom button but
 * installs its own countdown renderer. While seconds remain, the countdown text is rewritten on
 * each tick. Once the count reaches zero or below, the countdown title row is hidden and the scene
 * title image is shown in its place. The inner renderer is non-static so it can reach the two
 * views captured in the constructor.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.quavafen.template.StringDecoder;

import unnamed.BaseNativeAd;
import unnamed.CountdownTextHolder;

public class InteractionStyle12 extends BaseInteractionRender{

	private TextView mBottomBtn;
	private LinearLayout llCountdownTitle;
	private ImageView sceneTitleIv;


	public InteractionStyle12(Context context, ViewGroup parent) {
		super(context, parent);
		mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);

		// Captured once so the countdown renderer can swap these views when time runs out. The
		// layout must contain both ids for that swap to work.
		llCountdownTitle=mAdContainer.findViewById(R.id.ll_countdown_title);
		sceneTitleIv=mAdContainer.findViewById(R.id.scene_title_iv);

		ScaleAnimation scaleAnim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setRepeatMode(Animation.REVERSE);
		scaleAnim.setRepeatCount(Animation.INFINITE);
		scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnim.setDuration(200);
		mBottomBtn.setAnimation(scaleAnim);
		scaleAnim.start();

	}

	@Override
	public int getAdContainerLayout() {
		return R.layout.ssdk_interction_style_12;
	}

	@Override
	public ImageView getAdTagIV() {
		return mAdContainer.findViewById(R.id.ad_tag);
	}

	@Override
	public TextView getAdTitleTV() {
		return null;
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
		return mAdContainer.findViewById(R.id.bottom_btn);
	}

	@Override
	public TextView getCountdownTV() {
		return mAdContainer.findViewById(R.id.native_interction_countdown_text);
	}

	@Override
	public TextView getDesTV() {
		return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
	}

	@Override
	public ImageView getIconIV() {
		return null;
	}

	@Override
	protected int getImageStyle() {
		return 1;
	}

	@Override
	public View getCloseBtn() {
		return mAdContainer.findViewById(R.id.close_btn);
	}

	@NonNull
	@Override
	public View getClickView() {
		return mBottomBtn;
	}

	@Override
	protected void initCountdownRender() {
		// Replaces the base countdown renderer with the inner one, bound to the view from
		// getCountdownTV.
		setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
	}

	@Override
	public void setNativeDate(BaseNativeAd<?> nativeAd) {
		super.setNativeDate(nativeAd);
		if (nativeAd != null) {
			mBottomBtn.setText(nativeAd.getButtonText());
		}
	}

	private class CountdownTimeRender extends CountdownTextHolder {
		CountdownTimeRender(TextView tv) {
			super(tv);
		}
		@Override
		public void render(int leftSecond) {
			TextView tv = getTextView();
			if(tv != null) {
				// For leftSecond 3, the count is formatted into the label. For 0 or below, the
				// title row is swapped for the image instead. If the countdown view is missing,
				// neither step happens.
				if(leftSecond > 0) {
					tv.setText(String.format(StringDecoder.decode(""), leftSecond));
				}else{
					llCountdownTitle.setVisibility(View.GONE);
					sceneTitleIv.setVisibility(View.VISIBLE);
				}

			}

		}
	}
}
