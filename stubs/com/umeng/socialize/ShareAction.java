// Stand-in for Umeng share/login (com.umeng.socialize), which is not served. Sign-in and share are
// not rebuilt: no platform is installed here, so sign-in fails and a share does nothing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private UMImage media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Share is not rebuilt: no platform is installed, so nothing is sent. */
    public void share() {
    }
}
