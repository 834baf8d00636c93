/*
 * Holds the host app's identifiers and server settings, filled once through the Builder and
 * reached statically through getInstance, which returns whatever BucketSdk holds. Device and
 * package values are not stored. Each getter reads them fresh on every call from Build, Locale,
 * Settings or the package manager, and those that need the Application fall back before attach.
 * String fields start as "", so an unset value reads as empty rather than null.
 */
package com.obraren.tool.bucket;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * The app's settings for the tool library (product, channel, keys, server host), built by the
 * Application with {@link Builder} and handed to {@link BucketSdk#attach}. Device values are read
 * from the device.
 */
public class BucketConfig {

    private String appName = "";
    private boolean debug;
    private String appVersionCode = "";
    private String productId = "";
    private String channel = "";
    private String appId = "";
    private String appKey = "";
    private String serverHost = "";
    private String userAgreementUrl = "";
    private String privacyPolicyUrl = "";
    private int appIcon;
    private String wxAppId = "";
    private String wxSecret = "";
    private String companyName = "";
    private String contactInfo = "";
    private String extraAppId = "";
    private String extraAppKey = "";
    private boolean needRequestPermission;

    /** The config attached by the Application, or null before {@link BucketSdk#attach}. */
    public static BucketConfig getInstance() {
        return BucketSdk.getConfig();
    }

    private static Application app() {
        return BucketSdk.getApplication();
    }

    public boolean isDebug() {
        return debug;
    }

    /** 0: the production server, 1: the test server (debug builds). */
    public int getNetMode() {
        // Depends only on the Builder's debug flag, so a config built without debug(true) always
        // gets 0.
        return debug ? 1 : 0;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getPrdId() {
        return productId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelCode() {
        return channel;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return 1;
    }

    public String getAppVersionName() {
        Application app = app();
        if (app == null) {
            return "";
        }
        // Asks the package manager on every call. The result is "" before attach, when versionName
        // is null, or when the lookup throws.
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getPackageName() {
        Application app = app();
        return app == null ? "" : app.getPackageName();
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getRegion() {
        // Empty when the default locale names a language but no country.
        return Locale.getDefault().getCountry();
    }

    public String getDeviceId() {
        Application app = app();
        if (app == null) {
            return "";
        }
        // ANDROID_ID is read through the content resolver each time. A null from Settings, or no
        // Application yet, becomes "".
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Not readable by apps on current Android versions. */
    public String getImei() {
        return "";
    }

    /** Not readable by apps on current Android versions. */
    public String getMacAddress() {
        return "";
    }

    public String getUserAgent() {
        Application app = app();
        try {
            // With an Application attached, this is the WebView default user agent. Without one,
            // or when that call throws, it is the JVM's http.agent property, which is null when
            // that property is unset.
            return app == null ? System.getProperty("http.agent") : WebSettings.getDefaultUserAgent(app);
        } catch (Exception e) {
            return System.getProperty("http.agent");
        }
    }

    public static class Builder {
        /**
         * A Builder owns exactly one config, and its setters write into it directly.
         */
        private final BucketConfig config = new BucketConfig();

        /**
         * Setters store what they are given, so passing null overrides the "" default.
         */
        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder appVersionCode(String appVersionCode) { config.appVersionCode = appVersionCode; return this; }

        public Builder productId(String productId) { config.productId = productId; return this; }

        public Builder channel(String channel) { config.channel = channel; return this; }

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appKey(String appKey) { config.appKey = appKey; return this; }

        public Builder serverHost(String serverHost) { config.serverHost = serverHost; return this; }

        public Builder userAgreementUrl(String url) { config.userAgreementUrl = url; return this; }

        public Builder privacyPolicyUrl(String url) { config.privacyPolicyUrl = url; return this; }

        public Builder appIcon(int appIcon) { config.appIcon = appIcon; return this; }

        public Builder wxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

        public Builder wxSecret(String wxSecret) { config.wxSecret = wxSecret; return this; }

        public Builder companyName(String companyName) { config.companyName = companyName; return this; }

        public Builder contactInfo(String contactInfo) { config.contactInfo = contactInfo; return this; }

        public Builder extraAppId(String extraAppId) { config.extraAppId = extraAppId; return this; }

        public Builder extraAppKey(String extraAppKey) { config.extraAppKey = extraAppKey; return this; }

        public Builder needRequestPermission(boolean need) { config.needRequestPermission = need; return this; }

        public BucketConfig build() {
            // Returns the same object, not a copy, so setter calls made on this builder after
            // build still change the built config.
            return config;
        }
    }
}
