// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.nativ;

public interface NativeADUnifiedListener {
    default void onADLoaded(java.util.List<NativeUnifiedADData> list) {
    }
    default void onNoAD(com.qq.e.comm.util.AdError error) {
    }
}
