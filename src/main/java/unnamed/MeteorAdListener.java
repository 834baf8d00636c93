/*
 * Every callback has an empty default, so an implementer overrides only the events it needs.
 * Reporter calls onAdClicked with a Bundle carrying slot_id and posts onAdEvent on the main
 * thread.
 */
package unnamed;

import android.os.Bundle;

/**
 * 自有广告（meteor）页面与播放视图回调给广告加载方的事件；
 * 加载方把实现放进 {@link ListenerRegistry}，页面凭参数里的 key 取出
 */
public interface MeteorAdListener {
    /** 素材已展示 */
    default void onAdShowed() {
    }

    default void onVideoPrepared() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    /** 展示前失败（无素材、图片或视频加载失败） */
    default void onAdError(int code, String message) {
    }

    /** 播放中出错 */
    default void onVideoError(int code, String message) {
    }

    default void onSkip() {
    }

    /** 激励达成 */
    default void onReward(boolean verified, Bundle extra) {
    }

    default void onAdClosed() {
    }

    default void onAdClicked(Bundle extra) {
    }

    /** 展示（1000）、落地卡片（1001）等事件 */
    default void onAdEvent(int event, Bundle extra) {
    }
}
