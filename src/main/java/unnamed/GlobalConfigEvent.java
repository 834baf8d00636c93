/*
 * Immutable event that carries the updated global config bean to whoever receives it.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 全局广告配置更新的事件
 */
public class GlobalConfigEvent {
    private final GlobalConfigBean globalConfig;

    public GlobalConfigEvent(GlobalConfigBean globalConfig) {
        this.globalConfig = globalConfig;
    }

    public GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }
}
