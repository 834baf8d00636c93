// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.base.view;

public class NativeVideoView extends android.widget.FrameLayout {
    public NativeVideoView(android.content.Context context) {
        super(context);
    }
    public void setMediaListener(com.vivo.mobilead.unified.base.callback.MediaListener listener) {
    }
    /**
     * Start and pause do nothing here; no video plays.
     */
    public void start() {
    }
    public void pause() {
    }
}
