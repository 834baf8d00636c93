// Stand-in for the screen-capture tool (com.noah.toolscreen), which is not served: the screen-capture tool is not present: never enabled
package com.noah.toolscreen.utils;

public class CaptureScreenUtils {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public boolean isEnabled() {
            return false;
        }
        public boolean isReady() {
            return false;
        }
    }
}
