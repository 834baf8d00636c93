// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        /**
         * Drops the value; the real builder stores it.
         */
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
