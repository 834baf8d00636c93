// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.mobilead.nativead;

public class NativeAdParams {

    public static class Builder {
        public Builder(String posId) {
        }
        /**
         * The count is dropped; the params built carry nothing.
         */
        public Builder setAdCount(int count) {
            return this;
        }
        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
