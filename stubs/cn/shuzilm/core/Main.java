// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which is not served: no device-id service here: the id query answers null
package cn.shuzilm.core;

public class Main {
    private static final android.os.Handler HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Empty here; the SDK's init sets itself up with this key.
     */
    public static void init(android.content.Context context, String appKey) {
    }
    public static void setConfig(String key, String value) {
    }
    public static void getOpenAnmsID(android.content.Context context, Listener listener) {
        HANDLER.post(() -> listener.handler(null));
    }
}
