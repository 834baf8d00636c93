// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
// The SDK entry: init with an app id succeeds when the id is not empty; ads load only after that.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String appId;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                handler.post(() -> listener.onFailed("empty app id"));
            }
            return;
        }
        this.appId = appId;
        if (listener != null) {
            handler.post(listener::onSuccess);
        }
    }

    public boolean isInitialized() {
        return appId != null;
    }

    /** Runs the answer of an ad request on the main thread, as the SDK does. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
