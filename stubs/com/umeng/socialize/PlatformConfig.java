// Stand-in for Umeng share/login (com.umeng.socialize), which is not served. Sign-in and share are
// not rebuilt: no platform is installed here, so sign-in fails and a share does nothing.
package com.umeng.socialize;

/** Keeps the keys the app configures; nothing here uses them. */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
