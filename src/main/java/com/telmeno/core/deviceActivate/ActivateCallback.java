/*
 * Callback that receives the result of device activation as a DeviceActivateBean.
 */
package com.telmeno.core.deviceActivate;

/**
 * 设备激活结果回调
 */
public interface ActivateCallback {
    void onActivateResult(DeviceActivateBean bean);
}
