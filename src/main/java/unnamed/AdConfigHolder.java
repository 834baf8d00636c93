/*
 * Singleton that reads the ad-source id map from the cached global config on every call, so
 * callers always see the latest cache. A null config or a null map gives an immutable empty map,
 * so callers can iterate without a null check. Otherwise the config's own map is returned.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.cache.CacheConfigManager;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

import java.util.Collections;
import java.util.Map;

/**
 * 服务端全局配置中各广告网络的 id（无配置时为空）
 */
public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getIdConfigs() {
        GlobalConfigBean config = CacheConfigManager.getGlobalConfig();
        if (config == null || config.adSourceIdConfigs == null) {
            return Collections.emptyMap();
        }
        return config.adSourceIdConfigs;
    }
}
