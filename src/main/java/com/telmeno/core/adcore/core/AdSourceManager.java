/*
 * Builds and holds the single map from ad type to AdSource. The constructor registers each
 * built-in type whose ids in AdConfig are all non-empty, creating it through AdLoaderFactory or a
 * TypedAdSource placeholder, and records loaded types upper-cased in loadedIds. Depending on the
 * global config flags, it then initializes the default sources eagerly. loadConfigs later adds
 * types from AdConfigHolder's id table that were not loaded yet. createInstance must run before
 * getInstance.
 */
package com.telmeno.core.adcore.core;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.AdLoaderFactory;
import com.telmeno.core.adcore.ad.loader.AdVersionRegistry;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.CacheableAdSource;
import com.telmeno.core.adcore.ad.source.TypedAdSource;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.deviceActivate.DeviceActivateChecker;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdConfigHolder;

/**
 * Only the config passed to the first createInstance call is used; later config arguments are
 * ignored.
 */
public class AdSourceManager {
    private static AdSourceManager instance;
    /**
     * Maps an ad type to the class instantiateSource creates reflectively; a type missing here
     * makes instantiateSource throw IllegalArgumentException.
     */
    private static final Map<String, Class<? extends AdSource>> adSourceClasses
            = new HashMap<>();
    /**
     * Keyed by the ad type in registerSource, but by the instance's getSourceType() in
     * addSourceClass and instantiateSource.
     */
    private Map<String, AdSource> adSources;
    private AdConfig config;
    /**
     * Types that initSources initializes, but only if each is already present in adSources.
     */
    private final String[] defaultSourceIds = new String[]{
            StringDecoder.decode("")
    };
    /**
     * Set at the end of the first initSources pass, so that later calls return at once.
     */
    private boolean initialized = false;

    /**
     * Upper-cased ad types that have been registered or instantiated; loadConfigs skips a type
     * found here.
     */
    private Set<String> loadedIds;

    private AdSourceManager(AdConfig config) {
        this.config = config;
        this.loadedIds = new HashSet<>();
        registerAllSources();
    }

    /**
     * Double-checked creation: only the first call builds the manager, and every later call
     * returns that same instance.
     */
    public static AdSourceManager createInstance(AdConfig config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true if any id is null or empty, for example ("a", "") gives true. A null or
     * zero-length array gives false, so a type passed with no ids counts as having no empty id.
     */
    private boolean hasEmptyId(String... ids) {
        if (ids == null || ids.length == 0) {
            return false;
        }
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true at once when logging is off. Otherwise it compares the build version info with
     * the loaded one and throws a RuntimeException, naming the type and the loaded target name,
     * when the build target code is lower. It never returns false.
     */
    private boolean checkSdkVersion(String adType) {
        if (!AdCore.isLogEnabled()) {
            return true;
        }
        AdVersionRegistry.VersionInfo buildVersionInfo = AdVersionRegistry.loadVersionInfo(adType);
        AdVersionRegistry.VersionInfo sdkLoadedInfo = AdVersionRegistry.getVersionInfo(adType);

        // 检查是否有可用的新版本SDK
        if (buildVersionInfo != null && (buildVersionInfo.getTargetCode() < sdkLoadedInfo.getTargetCode())) {
            throw new RuntimeException(StringDecoder.decode("") + adType + StringDecoder.decode("") + sdkLoadedInfo.getTargetName());
        }
        return true;
    }

    /**
     * Registers the type only when every id is non-empty; for example (t, "id1", null) returns
     * false without touching adSources. It returns whether the factory produced a real source
     * rather than a placeholder, and only then can the type be marked as loaded.
     */
    private boolean registerSourceById(String adType, String... ids){
        //检查广告id,id=null则不注册
        if (hasEmptyId(ids)) {
            return false;
        }

        boolean hasSource = registerSource(adType);
        if (hasSource) {
            if(checkSdkVersion(adType)) {
                loadedIds.add(adType.toUpperCase());
            }
        }

        return hasSource;
    }

    /**
     * Creates clz through its no-arg constructor. Any exception is printed and nothing is added. A
     * successful source is keyed by its own getSourceType(), while loadedIds receives adType
     * upper-cased.
     */
    private void addSourceClass(String adType, Class<? extends AdSource> clz) {
        AdSource source = null;
        try {
            source = clz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            adSources.put(source.getSourceType(), source);
            loadedIds.add(adType.toUpperCase());
        }
    }

    /**
     * Stores the created source even when it is a TypedAdSource placeholder, so getSource returns
     * non-null for this type. The result is false only for such a placeholder.
     */
    private boolean registerSource(String adType) {

        AdSource source = createSource(adType);
        adSources.put(adType,source);
        return (! (source instanceof TypedAdSource));
    }

    /**
     * Only adSources is reset here; loadedIds keeps its entries. A later put under the same key
     * replaces the earlier source.
     */
    private void registerAllSources() {
        if (adSources==null) {
            adSources = new HashMap<>();
        }else {
            adSources.clear();
        }
        registerSourceById(StringDecoder.decode(""), config.getAppId());
        registerSourceById(StringDecoder.decode(""), config.getNativeTag());
        registerSourceById(StringDecoder.decode(""), config.getImageUrlAlt());
        registerSourceById(StringDecoder.decode(""), config.getDownloadText(), config.getSourceName());
        registerSourceById(StringDecoder.decode(""), config.getAppIconUrl());
        registerSourceById(StringDecoder.decode(""), config.getDeepLinkTextAlt());
        registerSourceById(StringDecoder.decode(""), config.getVideoUrl());
        registerSourceById(StringDecoder.decode(""), config.getPlayUrl(), config.getLogoUrlAlt());
        registerSourceById(StringDecoder.decode(""), config.getActionUrl());
        registerSourceById(StringDecoder.decode(""), config.getDefaultLabel(), config.getDefaultLabelAlt());
        registerSourceById(StringDecoder.decode(""), config.getCategoryName());
        registerSourceById(StringDecoder.decode(""), config.getDownloadUrl(), config.getDownloadUrlAlt());
        registerSourceById(StringDecoder.decode(""), config.getAppIdFromConfig());
        registerSourceById(StringDecoder.decode(""), config.getSourceKeyAlt());
        registerSourceById(StringDecoder.decode(""), config.getLogoText());
        registerSourceById(StringDecoder.decode(""), config.getSourceNames(), config.getViewClass());
        registerSourceById(StringDecoder.decode(""), config.getLogTag());
        registerSourceById(StringDecoder.decode(""), config.getSourceLoaderName());
        registerSourceById(StringDecoder.decode(""), config.getAppVersion());
        registerSourceById(StringDecoder.decode(""), config.getSourceKey());
        registerSourceById(StringDecoder.decode(""), config.getCoverText());
        registerSourceById(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSourceById(StringDecoder.decode(""), config.getExtraAppId(), config.getExtraAppKey());

        // This type is registered by class rather than through AdLoaderFactory, and without any id
        // check.
        addSourceClass(StringDecoder.decode(""), CacheableAdSource.class);

        registerSourceById(StringDecoder.decode(""), config.getSourceSecret(), config.getIconUrl());
        registerSourceById(StringDecoder.decode(""), config.getImageUrl());
        registerSourceById(StringDecoder.decode(""), config.getLogoUrl());
        registerSourceById(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSourceById(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSourceById(StringDecoder.decode(""), config.getShareTitle());
        registerSourceById(StringDecoder.decode(""), config.getFooterText());

        // When this check is false, initSources has to be called later for the default sources to
        // be initialized.
        if (needsDeviceCheck()) {
            initSources();
        }
    }

    /**
     * Returns false when there is no global config. In preload mode it returns true only when
     * isNature() is false; otherwise it returns true unless isDeferSourceInit() is set.
     */
    private boolean needsDeviceCheck() {
        if(AdCore.getConfig() == null) return false;
        if(AdCore.getConfig().isPreload()) {
            return !DeviceActivateChecker.getInstance().isNature();
        } else {
            return !AdCore.getConfig().isDeferSourceInit();
        }
    }

    /**
     * Called by loadConfigs for types that have a registered class. An unregistered type throws,
     * empty ids only log a warning, and a failed instantiation is logged and leaves the map
     * unchanged.
     */
    private void instantiateSource(String adType, String... ids) {
        Class<? extends AdSource> clz = adSourceClasses.get(adType);
        if(clz == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        //检查广告id,id=null则不实例化
        if (hasEmptyId(ids)) {
            LogUtils.logw(null, StringDecoder.decode("") + clz.getSimpleName() + StringDecoder.decode(""));

        }else {//实例化该广告源

            AdSource source = null;
            try {
                source = clz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logw(null, clz.getSimpleName() + StringDecoder.decode(""));
            }
            if (source != null) {
                adSources.put(source.getSourceType(), source);
                loadedIds.add(adType.toUpperCase());
                LogUtils.logi(null, StringDecoder.decode("") + source.getClass().getSimpleName());
            }
        }

    }


    /**
     * Throws until createInstance has run at least once.
     */
    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * When the factory returns null, it logs an error and substitutes a TypedAdSource, so the
     * result is never null.
     */
    public AdSource createSource(String adType) {
        AdSource source =AdLoaderFactory.createAdSource(adType);
        if (source !=null) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adType);
        } else {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + adType + StringDecoder.decode("") + adType
                    + StringDecoder.decode("") + adType
                    + StringDecoder.decode(""));
            source = new TypedAdSource(adType);
        }
        return source;
    }


    /**
     * Returns null for a type that was never registered or instantiated.
     */
    public AdSource getSource(String adType) {
        return adSources.get(adType);
    }

    /**
     * 加载sources中初始化比较耗时的sdk
     */
    public void initSources() {
        // The method is not synchronized as a whole. Each source is instead locked on its id
        // string from the array, and isReady is checked again inside the lock, so two concurrent
        // callers do not both initialize it.
        if (initialized) return;
        for (String defaultSourceId : defaultSourceIds) {
            AdSource source = getSource(defaultSourceId);
            // A source absent from the map is skipped, and so is one that is already ready.
            if (source!=null && ! source.isReady()) {
                synchronized (defaultSourceId) {
                    if (! source.isReady()) {
                        source.init(AdCore.getApplication(), AdCore.getConfig());
                    }
                }
            }
        }
        // This is set even if some default source was missing, so a source registered afterwards
        // is not initialized by a later call.
        initialized = true;
    }

    /**
     * 从配置表中实例化广告源alt-id数据 和 platform
     */
    public void loadConfigs(){
        Map<String, AdSourceIDConfig> configMap = AdConfigHolder.getInstance().getIdConfigs();
        Set<String> adTypes = configMap.keySet();
        for (String adType : adTypes) {
            AdSourceIDConfig idConfig = configMap.get(adType);
            // adType is looked up exactly as it is keyed in the config map, while loadedIds holds
            // upper-cased names.
            if (loadedIds.contains(adType)|| idConfig ==null) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adType + StringDecoder.decode(""));
                continue;
            }
            // Collects appId, appKey and appSecret in that order and drops the empty ones, so
            // hasEmptyId never fails for this list. If all three are empty, the array has zero
            // length, which also passes the check.
            List<String> idList = new ArrayList<>();
            if (!TextUtils.isEmpty(idConfig.appId)) {
                idList.add(idConfig.appId);
            }
            if (!TextUtils.isEmpty(idConfig.appKey)) {
                idList.add(idConfig.appKey);
            }
            if (!TextUtils.isEmpty(idConfig.appSecret)) {
                idList.add(idConfig.appSecret);
            }

            String[] ids = idList.toArray(new String[0]);
            if (AdCore.isLogEnabled()) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adType + " " + idConfig.toString());
                // only the count is logged, the ids include the app secret
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adType + " " + ids.length);
            }
            // The branch depends on adType, but both branches act on idConfig.platform.
            if (adSourceClasses.containsKey(adType)) {
                LogUtils.logd(StringDecoder.decode(""),StringDecoder.decode(""));
                instantiateSource(idConfig.platform, ids);
            }else {
                LogUtils.logd(StringDecoder.decode(""),StringDecoder.decode(""));
                registerSourceById(idConfig.platform, ids);
            }
        }
    }

}
