/*
 * Mutable holder of display options for an AdWorker; AdWorker creates an empty one when none is
 * supplied, so any field may still hold its default of null, 0 or false.
 */
package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.view.style.INativeAdRenderFactory;

/**
 * AdWorker 的展示参数：广告放入的容器、调用方的自定义渲染样式、视频提示与按钮颜色
 */
public class AdWorkerParams {
    /**
     * Null by default, so an AdWorker built without params has no container to place the ad into.
     */
    private ViewGroup bannerContainer;
    private INativeAdRenderFactory cusStyleRenderFactory;
    private String videoTips;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory factory) {
        this.cusStyleRenderFactory = factory;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }
}
