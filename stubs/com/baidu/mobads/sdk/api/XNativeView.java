// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: the view a video native ad plays in
package com.baidu.mobads.sdk.api;

public class XNativeView extends android.widget.FrameLayout {
    public XNativeView(android.content.Context context) {
        super(context);
    }
    /**
     * Takes no ad, and render() draws nothing, unlike the Baidu SDK view, which plays the ad's
     * video.
     */
    public void setNativeItem(NativeResponse item) {
    }
    public void render() {
    }
    public void setShowProgress(boolean show) {
    }
    public void setProgressBarColor(int color) {
    }
    public void setProgressBackgroundColor(int color) {
    }
    public void setProgressHeightInDp(int dp) {
    }
}
