// Stand-in for the vivo ad SDK (com.vivo.mobilead / com.vivo.ad), which is not served.
package com.vivo.ad.nativead;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getIconUrl();
    java.util.List<String> getImgUrl();
    String getAdMarkUrl();
    int getAdType();
    int getAPPStatus();
    int getMaterialMode();
    int getPrice();
    void sendWinNotification(int price);
    void sendLossNotification(int reason, int price);
    void registerView(com.vivo.mobilead.unified.base.view.VivoNativeAdContainer container, android.view.View adMarkView, android.view.View clickView);
    void registerView(com.vivo.mobilead.unified.base.view.VivoNativeAdContainer container, android.view.View adMarkView, android.view.View clickView, com.vivo.mobilead.unified.base.view.NativeVideoView videoView);
}
