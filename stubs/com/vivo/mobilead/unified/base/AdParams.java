// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String posId) {
        }
        /**
         * The interval is dropped; the params built carry nothing.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }
        public AdParams build() {
            return new AdParams();
        }
    }
}
