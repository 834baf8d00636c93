package com.telmeno.core.adcore.core.bean;

/**
 * 广告网络下发的额外奖励信息
 */
public class ExtraRewardInfo {
}
