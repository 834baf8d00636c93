// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getECPM();
    String getECPMLevel();
    void sendWinNotification(int price);
    void sendLossNotification(int price, int reason, String winner);
    void destroy();
    void resume();
    AppMiitInfo getAppMiitInfo();

    public interface AppMiitInfo {
        String getAuthorName();
        String getPermissionsUrl();
        String getPrivacyAgreement();
        String getVersionName();
    }
}
