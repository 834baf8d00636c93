// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceMediaListener {
    void onVideoPlayStart();
    void onVideoPlayError(int code, String msg);
    void onVideoPlayComplete();
}
