package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

/**
 * 直客广告的投放计划（按包名缓存，安装后据此上报）
 */
public class AdPlanDto {
}
