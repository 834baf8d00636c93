/*
 * Collects the host app's settings for the ad SDK. The builder writes straight into one AdConfig,
 * and build returns that same object, so calling builder methods after build still changes it.
 * Fields without a builder method keep their initial values unless a setter on AdConfig changes
 * them: null, 0, false, or true for the flags that start enabled. setDebugMode is the one setter
 * with a side effect beyond its field.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.base.utils.log.LogUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import unnamed.Callback2;
import unnamed.NatureJudge;

/**
 * 广告 SDK 的接入配置：由接入方用 {@link #builder()} 构建后交给 AdCore.init。
 * 各广告网络的 id 由接入方配置；未给出的为 null（对应网络不注册）。
 */
public class AdConfig {
    /**
     * Each field below is written only by the builder or by a setter of this class, never
     * computed.
     */
    private String tagName;
    private int loginHint;
    /**
     * Held as a String, not a number; the builder stores it unparsed and the getter returns it as
     * given, so any parsing is up to the caller.
     */
    private String retryCount;
    private String buttonText;
    private String descriptionText;
    private String buttonColor;
    private String appSecretCache;
    private String pageTitle;
    private String pageSubtitle;
    private String pageDescription;
    private String footerLabel;
    private String appIdCache;
    /**
     * An int, unlike appIdCache and appSecretCache, which are Strings.
     */
    private int appKeyCache;
    private String appName;
    private String appId;
    private String channelId;
    private String productId;
    private String videoUrl;
    private String sourceSecret;
    private String sourceKey;
    /**
     * getUrlSupplier returns the supplier itself, not a URL, so the value is produced only when a
     * caller invokes get.
     */
    private Supplier<String> urlSupplier;
    private boolean pageLabel;
    private Class<?> logoutHintClass;
    private boolean iconUrlEnabled;
    private boolean appIconUrlEnabled;
    private boolean logoUrlEnabled;
    private boolean packageNameEnabled;
    /**
     * Besides being returned whole, entries in the form tag:value feed getTagList.
     */
    private List<String> packageList;
    private String headerLabel;
    private String sourceType;
    private int channelMatchFlag;
    private String actionUrl;
    private String appIconUrl;
    private String appIdFromConfig;
    private String appVersion;
    private String categoryName;
    private String coverText;
    private String deepLinkTextAlt;
    private String defaultLabel;
    private String defaultLabelAlt;
    private String downloadText;
    private String downloadUrl;
    private String downloadUrlAlt;
    private String extraAppId;
    private String extraAppKey;
    private String footerText;
    private String iconUrl;
    private String imageUrl;
    private String imageUrlAlt;
    private String logTag;
    private String logoText;
    private String logoUrl;
    private String logoUrlAlt;
    private String nativeTag;
    private String playUrl;
    private String shareTitle;
    private String sourceKeyAlt;
    private String sourceLoaderName;
    private String sourceName;
    private String sourceNames;
    private String viewClass;
    private String customChannel;
    /**
     * Starts false. The builder has no method for it, so only setDebugMode, as called by
     * AdCore.init, turns it on.
     */
    private boolean debugMode;
    private boolean skippable;
    private boolean preload;
    private boolean deferSourceInit;
    /**
     * deviceActivateEnabled and installCheckEnabled start true and have no setter here, so they
     * stay true. videoSoundEnable also starts true, but setVideoSoundEnable can clear it.
     */
    private boolean deviceActivateEnabled = true;
    private boolean installCheckEnabled = true;
    private boolean needAuthOnGetUserInfo;
    private boolean videoSoundEnable = true;
    /**
     * Set only through setActivityChannel. AdCore.getCurrentChannel prefers it over footerLabel
     * when it is not empty.
     */
    private String activityChannel;
    private NatureJudge natureJudge;
    private Class<?> taskPosterClass;
    /**
     * Run by AdCore.initAdSdk after the ad source manager is created.
     */
    private Callback2 adSourceObject;

    /**
     * The getters below return the stored fields as they are, with no defaults or copies; a value
     * the builder never set reads as null, 0 or false.
     */
    public String getTagName() {
        return tagName;
    }

    public int getLoginHint() {
        return loginHint;
    }

    public String getRetryCount() {
        return retryCount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getAppSecretCache() {
        return appSecretCache;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public String getFooterLabel() {
        return footerLabel;
    }

    public String getAppIdCache() {
        return appIdCache;
    }

    public int getAppKeyCache() {
        return appKeyCache;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSourceSecret() {
        return sourceSecret;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public Supplier<String> getUrlSupplier() {
        return urlSupplier;
    }

    public boolean isPageLabel() {
        return pageLabel;
    }

    public Class<?> getLogoutHintClass() {
        return logoutHintClass;
    }

    public boolean isIconUrlEnabled() {
        return iconUrlEnabled;
    }

    public boolean isAppIconUrlEnabled() {
        return appIconUrlEnabled;
    }

    public boolean isLogoUrlEnabled() {
        return logoUrlEnabled;
    }

    public boolean isPackageNameEnabled() {
        return packageNameEnabled;
    }

    public List<String> getPackageList() {
        return packageList;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getChannelMatchFlag() {
        return channelMatchFlag;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppIdFromConfig() {
        return appIdFromConfig;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverText() {
        return coverText;
    }

    public String getDeepLinkTextAlt() {
        return deepLinkTextAlt;
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public String getDefaultLabelAlt() {
        return defaultLabelAlt;
    }

    public String getDownloadText() {
        return downloadText;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadUrlAlt() {
        return downloadUrlAlt;
    }

    public String getExtraAppId() {
        return extraAppId;
    }

    public String getExtraAppKey() {
        return extraAppKey;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlAlt() {
        return imageUrlAlt;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getLogoText() {
        return logoText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogoUrlAlt() {
        return logoUrlAlt;
    }

    public String getNativeTag() {
        return nativeTag;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSourceKeyAlt() {
        return sourceKeyAlt;
    }

    public String getSourceLoaderName() {
        return sourceLoaderName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceNames() {
        return sourceNames;
    }

    public String getViewClass() {
        return viewClass;
    }

    public String getCustomChannel() {
        return customChannel;
    }

    /**
     * Same value as isDebugMode; both read debugMode.
     */
    public boolean isDebug() {
        return debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        // Also switches LogUtils logging, so the SDK's log output follows this flag from the
        // moment it is set.
        LogUtils.setDebug(debugMode);
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isDeferSourceInit() {
        return deferSourceInit;
    }

    public boolean isDeviceActivateEnabled() {
        return deviceActivateEnabled;
    }

    public boolean isInstallCheckEnabled() {
        return installCheckEnabled;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public NatureJudge getNatureJudge() {
        return natureJudge;
    }

    public Class<?> getTaskPosterClass() {
        return taskPosterClass;
    }

    public Callback2 getAdSourceObject() {
        return adSourceObject;
    }

    /** 广告源初始化完成后的回调 */
    public void setAdSource(Callback2 adSource) {
        // Replaces any earlier callback. AdCore runs it only when initAdSdk gets a non-null
        // application and config.
        this.adSourceObject = adSource;
    }

    /** 以 tag 开头的配置项（packageList 中 "tag:值" 形式），没有时为空表 */
    public List<String> getTagList(String tag) {
        // A null list or a null tag yields an immutable empty list, while a non-null list always
        // yields a new mutable one, possibly empty.
        if (packageList == null || tag == null) {
            return Collections.emptyList();
        }
        java.util.ArrayList<String> values = new java.util.ArrayList<>();
        for (String item : packageList) {
            // Null entries are skipped, and matching needs the tag plus a colon, so tag ad does
            // not pick up adx:1. For ad:first:2 the value is first:2, everything after the first
            // colon.
            if (item != null && item.startsWith(tag + ":")) {
                values.add(item.substring(tag.length() + 1));
            }
        }
        return values;
    }

    /**
     * Each call starts a fresh AdConfig, so separate builders never share state.
     */
    public static AdConfigBuilder builder() {
        return new AdConfigBuilder();
    }

    public static class AdConfigBuilder {
        /**
         * The one instance that build hands out; builder methods keep writing to it after build.
         */
        private final AdConfig config = new AdConfig();

        public AdConfigBuilder tagName(String tagName) {
            // Every builder method assigns one field and returns this for chaining; calling one
            // twice keeps the last value.
            config.tagName = tagName;
            return this;
        }

        public AdConfigBuilder loginHint(int loginHint) {
            config.loginHint = loginHint;
            return this;
        }

        public AdConfigBuilder retryCount(String retryCount) {
            config.retryCount = retryCount;
            return this;
        }

        public AdConfigBuilder buttonText(String buttonText) {
            config.buttonText = buttonText;
            return this;
        }

        public AdConfigBuilder descriptionText(String descriptionText) {
            config.descriptionText = descriptionText;
            return this;
        }

        public AdConfigBuilder buttonColor(String buttonColor) {
            config.buttonColor = buttonColor;
            return this;
        }

        public AdConfigBuilder appSecretCache(String appSecretCache) {
            config.appSecretCache = appSecretCache;
            return this;
        }

        public AdConfigBuilder pageTitle(String pageTitle) {
            config.pageTitle = pageTitle;
            return this;
        }

        public AdConfigBuilder pageSubtitle(String pageSubtitle) {
            config.pageSubtitle = pageSubtitle;
            return this;
        }

        public AdConfigBuilder pageDescription(String pageDescription) {
            config.pageDescription = pageDescription;
            return this;
        }

        public AdConfigBuilder footerLabel(String footerLabel) {
            config.footerLabel = footerLabel;
            return this;
        }

        public AdConfigBuilder appIdCache(String appIdCache) {
            config.appIdCache = appIdCache;
            return this;
        }

        public AdConfigBuilder appKeyCache(int appKeyCache) {
            config.appKeyCache = appKeyCache;
            return this;
        }

        public AdConfigBuilder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public AdConfigBuilder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public AdConfigBuilder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public AdConfigBuilder productId(String productId) {
            config.productId = productId;
            return this;
        }

        public AdConfigBuilder videoUrl(String videoUrl) {
            config.videoUrl = videoUrl;
            return this;
        }

        public AdConfigBuilder sourceSecret(String sourceSecret) {
            config.sourceSecret = sourceSecret;
            return this;
        }

        public AdConfigBuilder sourceKey(String sourceKey) {
            config.sourceKey = sourceKey;
            return this;
        }

        public AdConfigBuilder urlSupplier(Supplier<String> urlSupplier) {
            config.urlSupplier = urlSupplier;
            return this;
        }

        public AdConfigBuilder pageLabel(boolean pageLabel) {
            config.pageLabel = pageLabel;
            return this;
        }

        /**
         * Stores a class object, not an instance; getLogoutHintClass returns it unchanged.
         */
        public AdConfigBuilder logoutHintClass(Class<?> logoutHintClass) {
            config.logoutHintClass = logoutHintClass;
            return this;
        }

        /**
         * The name differs from the field: iconUrl sets iconUrlEnabled, a flag, not a URL;
         * appIconUrl and logoUrl work the same way.
         */
        public AdConfigBuilder iconUrl(boolean iconUrlEnabled) {
            config.iconUrlEnabled = iconUrlEnabled;
            return this;
        }

        public AdConfigBuilder appIconUrl(boolean appIconUrlEnabled) {
            config.appIconUrlEnabled = appIconUrlEnabled;
            return this;
        }

        public AdConfigBuilder logoUrl(boolean logoUrlEnabled) {
            config.logoUrlEnabled = logoUrlEnabled;
            return this;
        }

        /**
         * Likewise sets the flag packageNameEnabled, not a package name; the names themselves go
         * through packageList.
         */
        public AdConfigBuilder packageName(boolean packageNameEnabled) {
            config.packageNameEnabled = packageNameEnabled;
            return this;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getPackageList and getTagList.
         */
        public AdConfigBuilder packageList(List<String> packageList) {
            config.packageList = packageList;
            return this;
        }

        public AdConfigBuilder headerLabel(String headerLabel) {
            config.headerLabel = headerLabel;
            return this;
        }

        public AdConfigBuilder sourceType(String sourceType) {
            config.sourceType = sourceType;
            return this;
        }

        public AdConfigBuilder channelMatchFlag(int channelMatchFlag) {
            config.channelMatchFlag = channelMatchFlag;
            return this;
        }

        /**
         * Returns the same object on each call, unchecked; AdCore.initAdSdk treats only a null
         * config as not initialised.
         */
        public AdConfig build() {
            return config;
        }
    }
}
