// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceLoadListener {
    void onAdFailed(int code, String msg);
    void onAdSuccess(java.util.List<com.heytap.msp.mobad.api.params.INativeAdvanceData> list);
}
