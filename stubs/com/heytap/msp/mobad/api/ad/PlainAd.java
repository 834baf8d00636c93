// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. What every ad of the
// stand-in shares: a request is answered (on the main thread) with a plain ad when the SDK was
// initialized and the position id is set, else with no fill; a full-screen ad shows as a dialog with a
// blank view and the ad's title, and closing the dialog closes the ad.
package com.heytap.msp.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

final class PlainAd {
    static final int NO_FILL = 40001;

    private PlainAd() {
    }

    /** null when the request is filled, else the reason of no fill */
    static String noFillReason(String posId) {
        // Fill here depends only on init and a non-empty position id, never on a server answer as
        // in the SDK.
        if (!MobAdManager.getInstance().isInitialized()) {
            return "sdk not initialized";
        }
        if (TextUtils.isEmpty(posId)) {
            return "no ad for position";
        }
        return null;
    }

    static String title(String posId) {
        return "ad " + posId;
    }

    static TextView blankView(Context context, String posId) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(200);
        view.setText(title(posId));
        return view;
    }

    /** Shows the ad full screen; onClose runs when the dialog is dismissed. */
    static Dialog show(Context context, String posId, Runnable onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(blankView(context, posId));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
