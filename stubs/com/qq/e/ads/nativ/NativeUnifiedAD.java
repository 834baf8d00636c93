// Stand-in for the GDT ad SDK (com.qq.e), which is not served: a native request; every load answers no fill
package com.qq.e.ads.nativ;

public class NativeUnifiedAD extends com.qq.e.ads.LiteAbstractAD {
    private final NativeADUnifiedListener listener;
    public NativeUnifiedAD(android.content.Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }
    public NativeUnifiedAD(android.content.Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }
    /**
     * Ignores count; the real call requests up to count ads.
     */
    public void loadData(int count) {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
}
