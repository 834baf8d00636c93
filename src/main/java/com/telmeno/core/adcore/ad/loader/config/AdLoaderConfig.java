/*
 * Gives the ad loader its global settings from one shared instance, reading the bean from
 * CacheConfigManager on first use and keeping it until refresh reads it again. Every getter goes
 * through config(), so a missing server config yields the bean's field defaults instead of null.
 * refresh also passes the new bean to AdFrequencyController, so call it whenever the stored global
 * config changes.
 */
package com.telmeno.core.adcore.ad.loader.config;

import com.telmeno.core.adcore.ad.loader.AdFrequencyController;
import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;

import java.math.BigDecimal;

/**
 * 加载器的全局参数：取自 CacheConfigManager 中保存的全局配置，无配置时用默认值
 */
public class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private GlobalConfigBean config;

    private AdLoaderConfig() {
    }

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 重新读取全局配置，并更新频控
     */
    public void refresh() {
        config = CacheConfigManager.getGlobalConfig();
        AdFrequencyController.updateConfig(config);
    }

    /**
     * Loads lazily. While the stored config is null it retries on every call and returns a fresh
     * default bean, so defaults are never cached.
     */
    private GlobalConfigBean config() {
        if (config == null) {
            config = CacheConfigManager.getGlobalConfig();
        }
        return config != null ? config : new GlobalConfigBean();
    }

    /**
     * Returns the first entry whose adType matches. With no list or no match it builds a new
     * default entry that is not stored, e.g. type 3 gives cacheExpireTime 30 and ecpmPoolSize 1.
     */
    public GlobalConfigBean.AdTypeConfig getAdTypeConfig(int adPositionType) {
        GlobalConfigBean bean = config();
        if (bean.adTypeConfigs != null) {
            for (GlobalConfigBean.AdTypeConfig typeConfig : bean.adTypeConfigs) {
                if (typeConfig.adType == adPositionType) {
                    return typeConfig;
                }
            }
        }
        GlobalConfigBean.AdTypeConfig defaults = new GlobalConfigBean.AdTypeConfig();
        defaults.adType = adPositionType;
        return defaults;
    }

    public boolean isSortEnabled() {
        return config().sortEnabled;
    }

    public boolean isPriorityEnabled() {
        return config().priorityEnabled;
    }

    public boolean isIgnoreZeroPriority() {
        return config().ignoreZeroPriority;
    }

    public boolean isLossNotifyEnabled() {
        return config().lossNotifyEnabled;
    }

    public boolean isBidPriceReplaceDisabled() {
        return config().bidPriceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return config().primeRitEnabled;
    }

    public BigDecimal getWinEcpmOffset() {
        // BigDecimal.valueOf uses the double's string form, so the default 1 becomes 1.0 without
        // binary noise.
        return BigDecimal.valueOf(config().winEcpmOffset);
    }

    public BigDecimal getLossEcpmOffset() {
        return BigDecimal.valueOf(config().lossEcpmOffset);
    }

    public GlobalConfigBean getGlobalConfig() {
        return config();
    }

    public static boolean isAdPoolEnabled() {
        return INSTANCE.config().adPoolEnabled;
    }

    public static boolean isSharePoolEnabled() {
        return INSTANCE.config().sharePoolEnabled;
    }

    public static Double getSharePoolEcpmThreshold() {
        return INSTANCE.config().sharePoolEcpmThreshold;
    }
}
