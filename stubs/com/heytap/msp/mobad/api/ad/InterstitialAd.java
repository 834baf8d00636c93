// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. An interstitial: loads a
// plain ad or no fill; showAd shows it as a dialog, dismissing it closes the ad.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * showAd here opens a blank full-screen dialog and reports the show at once, while the SDK renders
 * a creative fetched from its ad server.
 */
public class InterstitialAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean ready;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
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
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onAdFailed(PlainAd.NO_FILL, "ad not ready");
            }
            return;
        }
        ready = false;
        dialog = PlainAd.show(activity, posId, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        dialog.getWindow().getDecorView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void destroyAd() {
        listener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
