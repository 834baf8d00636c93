// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. A full-screen video: loads
// a plain ad or no fill; showAd shows it as a dialog whose blank video has played to its end;
// dismissing it closes the ad.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialVideoAdListener listener;
    private boolean ready;
    private Dialog dialog;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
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
        if (listener != null) {
            listener.onAdShow();
            // Playback completion is reported the moment the dialog opens, with no video played,
            // unlike the SDK, which reports it only after its video has played through.
            listener.onVideoPlayComplete();
        }
    }

    public void destroyAd() {
        listener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
