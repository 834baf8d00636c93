/*
 * Adds show-failure details and extra-reward callbacks, which AdWorker delivers only to listeners
 * implementing this interface.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

/**
 * 广告回调（带展示失败原因与额外奖励）
 */
public interface IAdListener2 extends IAdListener {
    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdExtraReward(ExtraRewardInfo reward);
}
