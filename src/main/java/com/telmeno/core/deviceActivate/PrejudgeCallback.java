/*
 * Callback that receives the prejudge result as a PrejudgeNatureBean, whose code field tells the
 * outcome.
 */
package com.telmeno.core.deviceActivate;

/**
 * 设备预判结果回调（code：200 成功，-1 无网络，-2 用户拒绝，500 请求失败）
 */
public interface PrejudgeCallback {
    void onPrejudgeResult(PrejudgeNatureBean bean);
}
