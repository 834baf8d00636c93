// Stand-in for the BeiZi ad SDK (com.beizi), which is not served: SDK init only
package com.beizi.fusion;

public class BeiZis {
    private static String appId;
    public static void setOaidVersion(String version) {
    }
    /**
     * Only records appId so that isInit() turns true, unlike the BeiZi SDK, which sets up its ad
     * services here.
     */
    public static void init(android.content.Context context, String appId, Object customController, String config, String oaid) {
        BeiZis.appId = appId;
    }
    public static boolean isInit() {
        return appId != null;
    }
}
