// Stand-in for the GDT ad SDK (com.qq.e), which is not served: a template native request; every load answers no fill
package com.qq.e.ads.nativ;

public class NativeExpressAD extends com.qq.e.ads.LiteAbstractAD {
    private final NativeExpressADListener listener;
    public NativeExpressAD(android.content.Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }
    public NativeExpressAD(android.content.Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.listener = listener;
    }
    /**
     * count is ignored here; the real call requests up to count ads.
     */
    public void loadAD(int count) {
        HANDLER.post(() -> listener.onNoAD(new com.qq.e.comm.util.AdError(5004, "no ad")));
    }
    /**
     * Ignored; the real request applies the option to video ads.
     */
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption option) {
    }

    public interface NativeExpressADListener {
        default void onNoAD(com.qq.e.comm.util.AdError error) {
        }
        default void onADLoaded(java.util.List<NativeExpressADView> list) {
        }
        default void onRenderFail(NativeExpressADView view) {
        }
        default void onRenderSuccess(NativeExpressADView view) {
        }
        default void onADExposure(NativeExpressADView view) {
        }
        default void onADClicked(NativeExpressADView view) {
        }
        default void onADClosed(NativeExpressADView view) {
        }
        default void onADLeftApplication(NativeExpressADView view) {
        }
    }
}
