// Stand-in for the screen-capture tool (com.noah.toolscreen), which is not served: the screen-capture tool is not present: never enabled
package com.noah.toolscreen.utils;

public class CaptureScreenUtils {

    public static class Companion {
        public static boolean isEnabled() {
            return false;
        }
        public static boolean isReady() {
            return false;
        }
        public static void initialize(android.content.Context context) {
        }
    }
}
