/*
 * Reports which bidding mode the global config selects by comparing its compareMode to four
 * constants. Each query rereads the config through AdLoaderConfig, so a changed value takes effect
 * on the next call without any reset. The channel queries are the same four tests read as
 * cache-group routes, and the threshold and floor getters pass config values straight through.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 比价模式：全局配置的 compareMode 选出一种（0 分层、1 ecpm 阈值比价、2 抢占、3 底价），
 * 以及缓存分组的渠道线路（同一个值的另一种读法）
 */
final class AdSdkChecker {
    /**
     * Only these four values match a predicate; any other compareMode makes every mode and channel
     * query return false.
     */
    static final int MODE_STRATIFY = 0;
    static final int MODE_ECPM_COMPARE = 1;
    static final int MODE_PREEMPT = 2;
    static final int MODE_PRICE_FLOOR = 3;

    private AdSdkChecker() {
    }

    private static GlobalConfigBean config() {
        return AdLoaderConfig.getInstance().getGlobalConfig();
    }

    private static int mode() {
        return config().compareMode;
    }

    static boolean isEnabled() {
        return AdLoaderConfig.isAdPoolEnabled();
    }

    static boolean isStratifyEnabled() {
        return mode() == MODE_STRATIFY;
    }

    static boolean isEcpmCompareEnabled() {
        return mode() == MODE_ECPM_COMPARE;
    }

    static boolean isPreemptEnabled() {
        return mode() == MODE_PREEMPT;
    }

    static boolean isPriceFloorEnabled() {
        return mode() == MODE_PRICE_FLOOR;
    }

    /**
     * Same test as isStratifyEnabled, so the primary channel and stratify mode are always on or
     * off together.
     */
    static boolean isPrimaryChannel() {
        return isStratifyEnabled();
    }

    static boolean isSecondaryChannel() {
        return isEcpmCompareEnabled();
    }

    static boolean isTertiaryChannel() {
        return isPreemptEnabled();
    }

    static boolean isFallbackChannel() {
        return isPriceFloorEnabled();
    }

    static Double getEcpmThreshold() {
        return config().compareEcpmThreshold;
    }

    static Double getPriceFloor() {
        return config().priceFloor;
    }
}
