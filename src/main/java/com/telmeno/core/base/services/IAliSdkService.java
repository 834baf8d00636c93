/*
 * Declares the Alipay pay and sign entry points that a payment module provides, plus a fallback
 * for builds without that module. The fallback never opens any payment UI. Its pay reports failure
 * code -1 straight to the callback, and its subscribe only logs a warning.
 */
package com.telmeno.core.base.services;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.beans.ali.IAliPayCallBack;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;

/**
 * 支付宝支付与签约
 */
@Keep
public interface IAliSdkService extends IModuleService {

    void pay(Activity activity, String payInfo, IAliPayCallBack callBack);

    void subscribe(Context context, String signInfo);

    /**
     * 无支付宝模块：支付不可用，回调失败
     */
    @Keep
    final class EmptyService extends BaseModuleService implements IAliSdkService {
        @Override
        public void pay(Activity activity, String payInfo, IAliPayCallBack callBack) {
            // A null callback is accepted, and the failure is then dropped without any report.
            if (callBack != null) {
                callBack.payFail(-1, "alipay unavailable");
            }
        }

        @Override
        public void subscribe(Context context, String signInfo) {
            LogUtils.logw(null, "IAliSdkService.EmptyService");
        }
    }
}
