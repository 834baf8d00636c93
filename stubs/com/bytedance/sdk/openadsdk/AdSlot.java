// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk), which is not served.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERACTION_AD = 2;

    public static class Builder {
        /**
         * Every setter drops its argument, and build() gives an empty slot, unlike the Pangle SDK,
         * whose slot carries these settings into the ad request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }
        public Builder setAdCount(int count) {
            return this;
        }
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }
        public Builder setUserID(String userId) {
            return this;
        }
        public Builder setMediaExtra(String extra) {
            return this;
        }
        public Builder setOrientation(int orientation) {
            return this;
        }
        public Builder setNativeAdType(int type) {
            return this;
        }
        public Builder withBid(String adm) {
            return this;
        }
        public Builder setPrimeRit(String rit) {
            return this;
        }
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }
        public Builder setWidth(int width) {
            return this;
        }
        public Builder supportRenderControl() {
            return this;
        }
        public Builder setDownloadType(int type) {
            return this;
        }
        public Builder setAdLoadType(Object type) {
            return this;
        }
        public Builder setRewardName(String name) {
            return this;
        }
        public Builder setRewardAmount(int amount) {
            return this;
        }
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
