/*
 * A serializable holder for one ad position's server config, with getters, setters and no logic.
 * The nested item is Serializable too, since Java serialization of the outer bean must also write
 * every element of its lists. AdLoader uses the whole bean as its limit config, which supplies the
 * position id and type. It also gives each loader one PositionConfigItem, which supplies the ad
 * id, type, style, ecpm, priority, weight and bidding flag.
 */
package com.telmeno.core.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告位配置（服务端下发）：瀑布流各层的广告源、竞价源与展示限制
 */
public class PositionConfigBean implements Serializable {
    /**
     * AdLoader.getAdPosId returns this, and setLimitConfig copies it into the statistics as the ad
     * position id.
     */
    private String stgId;
    private String stgName;
    private String adPosName;
    /**
     * When this bean is a loader's limit config, this type takes precedence over the item's own
     * type in AdLoader.getPositionType.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String crowdId;
    private String vAdPosId;
    private String vadPosName;
    /**
     * Starts at Integer.MAX_VALUE, so a bean whose limit is never set holds the largest int rather
     * than 0.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * These four flags start false.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * Both lists start empty, but the setters accept any list, null included.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean b) { this.enableCacheHighEcpmAdPool = b; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean b) { this.cacheEmptyAutoPush = b; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean b) { this.cacheNotEmptyAutoBidding = b; }
    /**
     * The getters return the stored list itself, so a caller's changes alter this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }

    /**
     * 一个广告源：平台、广告 id、类型、层级（priorityS）、层内权重（weightL）与参考 ecpm
     */
    public static class PositionConfigItem implements Serializable {
        /**
         * AdLoader takes this as its positionId, which appears in its logs, its statistics and its
         * reward callback data.
         */
        private String adId;
        private String adPlatform;
        private int adType;
        private int adStyle;
        private int adPositionType;
        /**
         * AdLoader copies priority and weight into its statistics, and returns 0 for both when it
         * has no item.
         */
        private int priorityS;
        private int weightL;
        /**
         * Boxed so that it can be absent. AdLoader starts its ecpm from it, and getEcpm turns null
         * into 0.
         */
        private Double thirdEcpm;
        /**
         * Starts at Integer.MAX_VALUE when never set.
         */
        private int maxShowCount = Integer.MAX_VALUE;
        /**
         * When this is non-null and the loader was told to record show counts, every AdLoader.show
         * passes it to AdShowCounter.incrementSceneCount.
         */
        private String recordShowCountKey;
        /**
         * AdLoader.isBiddingMode returns this flag.
         */
        private boolean bidding;

        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String key) { this.recordShowCountKey = key; }
        public boolean isBidding() { return bidding; }
        public void setBidding(boolean bidding) { this.bidding = bidding; }
    }
}
