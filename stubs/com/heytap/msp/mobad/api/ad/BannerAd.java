// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. A banner: loads a plain ad
// (a blank view with the title) or no fill; the view reports its showing when attached.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * A load here makes no network request and fills with a blank view showing the title, unlike the
 * SDK, which fetches a real banner creative from its ad server.
 */
public class BannerAd {
    private final Activity activity;
    private final String posId;
    private IBannerAdListener listener;
    private View adView;

    public BannerAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String reason = PlainAd.noFillReason(posId);
        MobAdManager.getInstance().post(() -> {
            if (listener == null) {
                return;
            }
            if (reason != null) {
                listener.onAdFailed(PlainAd.NO_FILL, reason);
                return;
            }
            adView = PlainAd.blankView(activity, posId);
            adView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroyAd() {
        listener = null;
        adView = null;
    }
}
