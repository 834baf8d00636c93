// Stand-in for Umeng share/login (com.umeng.socialize), which is not served. Sign-in and share are
// not rebuilt: no platform is installed here, so sign-in fails and a share does nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
