// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.nativ;

public class NativeExpressADView extends android.widget.FrameLayout {
    public NativeExpressADView(android.content.Context context) {
        super(context);
    }
    public com.qq.e.comm.pi.AdData getBoundData() {
        return null;
    }
    /**
     * No-op; the real view renders its ad.
     */
    public void render() {
    }
    public void destroy() {
    }
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
