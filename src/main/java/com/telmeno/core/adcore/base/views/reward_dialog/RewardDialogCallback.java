/*
 * Lets a reward dialog ask whether it may close, and report closing, reward and media errors.
 */
package com.telmeno.core.adcore.base.views.reward_dialog;

public interface RewardDialogCallback {
        boolean canClose();
        void onClose();
        /**
         * 领取奖励
         */
        void onReward();

        /**
         * 媒体播放状态异常
         */
        void onError(String origin);
    }
