// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        /**
         * The width and height are dropped, and build() gives an empty object, unlike the Baidu
         * SDK, whose builder carries the size into the request.
         */
        public Builder setWidth(int width) {
            return this;
        }
        public Builder setHeight(int height) {
            return this;
        }
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
