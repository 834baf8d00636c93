// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
