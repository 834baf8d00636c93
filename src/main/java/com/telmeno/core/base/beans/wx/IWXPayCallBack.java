/*
 * Payment result callback: a failure with an error code and text, or success.
 */
package com.telmeno.core.base.beans.wx;

/**
 * 微信支付结果
 */
public interface IWXPayCallBack {
    void payFail(int errCode, String errStr);

    void paySuccess();
}
