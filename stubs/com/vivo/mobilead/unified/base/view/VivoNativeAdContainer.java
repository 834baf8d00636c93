// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.base.view;

public class VivoNativeAdContainer extends android.widget.FrameLayout {
    public VivoNativeAdContainer(android.content.Context context) {
        super(context);
    }
}
