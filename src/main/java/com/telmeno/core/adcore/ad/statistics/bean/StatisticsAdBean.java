/*
 * Holds the figures gathered for one ad source's load and show, from ids and ecpm values to
 * timings and failure reasons; Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString over all fields.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import lombok.Data;

/**
 * 一个广告源一次加载/展示的统计数据
 */
@Data
public class StatisticsAdBean {
    private String sessionId;
    private String sceneAdId;
    private String adPosId;
    private int adPositionType;
    private String placementId;
    private String placementRequestId;
    private String sourceId;
    private int priority;
    private int weight;
    /**
     * Primitive fields start at 0 or false until set, so an unset ecpm or time reads as 0 rather
     * than as missing.
     */
    private double trueEcpm;
    private double adEcpm;
    private double adEcpmReveal;
    private double adPoolCachePlacementEcpm;
    private long stratifyBestWaiting;
    private long loadTime;
    private long finishRequestTime;
    private long s2sRequestPriceTime;
    private long s2sStartRequestMaterialTime;
    private boolean biddingResult;
    private String failReason;
    private String showFailReason;
    private String cachePoolStrWhenAdShow;
    private String csjRequestId;
    private String adFromId;
    private String aderIds;
    private String adTitle;
    private String adDesc;
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String adReflectionAbnormalClassName;
    private boolean install;
    private long lastUpdateTime;
}
