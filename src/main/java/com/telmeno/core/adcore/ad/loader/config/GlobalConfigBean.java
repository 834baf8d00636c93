/*
 * Carries the server-sent global ad settings as public fields, read through AdLoaderConfig. Field
 * initialisers are the defaults used when a value is absent or no config exists, so sorting, the
 * ad pool and loss notification start enabled and both price offsets start at 1.
 */
package com.telmeno.core.adcore.ad.loader.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 全局广告配置（服务端下发）：各广告类型的缓存/比价参数、频控与竞价开关
 */
public class GlobalConfigBean implements Serializable {
    public List<AdTypeConfig> adTypeConfigs;
    public List<ImpressionLimit> impressionLimits;
    public AdFrequencyConfig adFrequencyConfig;
    /** 各广告网络的 id（key 为网络类型） */
    public Map<String, AdSourceIDConfig> adSourceIdConfigs;
    /** 比价模式（见 AdSdkChecker）及其 ecpm 阈值、底价 */
    public int compareMode;
    /**
     * Boxed, so null means no threshold was given; the same holds for priceFloor.
     */
    public Double compareEcpmThreshold;
    public Double priceFloor;
    public boolean sortEnabled = true;
    public boolean priorityEnabled;
    public boolean ignoreZeroPriority;
    public boolean adPoolEnabled = true;
    public boolean sharePoolEnabled;
    public double sharePoolEcpmThreshold;
    public boolean lossNotifyEnabled = true;
    public boolean bidPriceReplaceDisabled;
    public boolean primeRitEnabled;
    /** S2S 竞价胜出/落败时回传价格的系数 */
    public double winEcpmOffset = 1;
    public double lossEcpmOffset = 1;

    /** 一种广告类型（adPositionType）的缓存过期分钟数与比价池大小 */
    public static class AdTypeConfig implements Serializable {
        public int adType;
        /**
         * These defaults of 30 and 1 apply to any ad type without its own entry, since
         * AdLoaderConfig builds such entries on demand.
         */
        public int cacheExpireTime = 30;
        public int ecpmPoolSize = 1;
    }

    /** 一种广告类型下各广告源的请求间隔 */
    public static class ImpressionLimit implements Serializable {
        public String positionType;
        public List<SourceLimit> sourceLimits;
    }

    public static class SourceLimit implements Serializable {
        public String sourceType;
        /** 秒 */
        public Integer interval;
        public boolean biddingEnabled;
    }

    /** 缓存池展示规则：缓存至少存放的分钟数、各广告类型的最低 ecpm */
    public static class AdFrequencyConfig implements Serializable {
        public int cacheExpireMinutes = 10;
        /** 1 时开启缓存监控 */
        public int cacheMonitorSwitch;
        public List<EcpmThreshold> ecpmThresholds;
    }

    public static class EcpmThreshold implements Serializable {
        public int positionType;
        public double minEcpm;
    }
}
