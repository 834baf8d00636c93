/*
 * Payment result callback: a failure with an error code and text, or success.
 */
package com.telmeno.core.base.beans.ali;

/**
 * 支付宝支付结果
 */
public interface IAliPayCallBack {
    void payFail(int errCode, String errStr);

    void paySuccess();
}
