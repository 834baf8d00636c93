// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. A reward video: loads a
// plain ad or no fill; showAd shows it as a dialog whose blank video plays to its end and earns the
// reward; dismissing it closes the ad.
package com.heytap.msp.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd {
    private final Context context;
    private final String posId;
    private IRewardVideoAdListener listener;
    private boolean ready;
    private Dialog dialog;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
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
                listener.onAdSuccess();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onVideoPlayError("ad not ready");
            }
            return;
        }
        ready = false;
        dialog = PlainAd.show(context, posId, () -> {
            if (listener != null) {
                listener.onVideoPlayClose(0);
            }
        });
        if (listener != null) {
            // Start, completion and reward all fire at once as the dialog opens, unlike the SDK,
            // which reports them as its video plays and grants the reward after it is watched.
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
        }
    }

    public void destroyAd() {
        listener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
