/*
 * Caller-facing callbacks for one ad's load, display, click, close, video and reward events;
 * AdWorker forwards each of them through its internal listener.
 */
package com.telmeno.core.adcore.core;

/**
 * 广告回调：加载、展示、点击、关闭、视频与奖励
 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String reason);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
