// Stand-in for the GDT ad SDK (com.qq.e), which is not served: the bidding calls every ad object has
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    protected static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    public int getECPM() {
        return -1;
    }
    public String getECPMLevel() {
        return null;
    }
    /**
     * No-op here; the real one reports the win.
     */
    public void sendWinNotification(int price) {
    }
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
