// Stand-in for Umeng share/login (com.umeng.socialize), which is not served. Sign-in and share are
// not rebuilt: no platform is installed here, so sign-in fails and a share does nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    public static final int ACTION_DELETE = 1;
    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public UMShareConfig getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    /** No platform app is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Sign-in is not rebuilt: the request fails because the platform is not installed. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Both callbacks run on the calling thread before this returns, and no platform app is
        // opened; the real SDK answers later, through the platform app.
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
    }

    /** Nothing is ever authorised here, so removing the authorisation always completes. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, null);
    }
}
