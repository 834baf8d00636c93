/*
 * Builds interstitial ad style 10 from its own layout, mapping each view slot the base renderer
 * asks for to a view in mAdContainer. The bottom button pulses without end and serves as the click
 * target. Once the base class has applied the ad data, it also shows the ad's button text.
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

import unnamed.BaseNativeAd;

public class InteractionStyle10 extends BaseInteractionRender {
	private final TextView mBottomBtn;

	public InteractionStyle10(Context context, ViewGroup parent) {
		super(context, parent);
		// This runs straight after super(...), so the base constructor must already have filled
		// mAdContainer. The layout must hold bottom_btn, because the animation below is attached
		// without a null check.
		mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);

		// Scales about the view centre from 90% to 105%. With REVERSE and 200 ms per pass, each
		// grow-and-shrink pulse lasts 400 ms.
		ScaleAnimation scaleAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnim.setRepeatMode(Animation.REVERSE);
		scaleAnim.setRepeatCount(Animation.INFINITE);
		scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnim.setDuration(200);
		mBottomBtn.setAnimation(scaleAnim);
		scaleAnim.start();

	}

	@Override
	public int getAdContainerLayout() {
		return R.layout.ssdk_interction_style_10;
	}

	@Override
	public ImageView getAdTagIV() {
		return mAdContainer.findViewById(R.id.ad_tag);
	}

	@Override
	public TextView getAdTitleTV() {
		return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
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
		return mAdContainer.findViewById(R.id.default_btn);
	}

	@Override
	public TextView getCountdownTV() {
		return mAdContainer.findViewById(R.id.native_interction_countdown_text);
	}

	@Override
	public TextView getDesTV() {
		return mAdContainer.findViewById(R.id.ad_subtitle);
	}

	@Override
	public ImageView getIconIV() {
		return mAdContainer.findViewById(R.id.ad_icon);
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
	public void setNativeDate(BaseNativeAd<?> nativeAd) {
		super.setNativeDate(nativeAd);
		if (nativeAd != null) {
			// Set after the base call, so this is the last write to the label. A null ad still
			// reaches super but leaves this text as it was.
			mBottomBtn.setText(nativeAd.getButtonText());
		}
	}
}
