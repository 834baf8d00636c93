/*
 * Declares WeChat payment for a payment module and a fallback that never starts a payment. Without
 * the module, pay calls payFail with code -1 at once on the caller's thread, or does nothing if
 * the callback is null.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.telmeno.core.base.beans.wx.IWXPayCallBack;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;

/**
 * 微信支付
 */
@Keep
public interface IWeChatService extends IModuleService {

    void pay(Context context, String payInfo, IWXPayCallBack callBack);

    /**
     * 无微信模块：支付不可用，回调失败
     */
    @Keep
    final class EmptyService extends BaseModuleService implements IWeChatService {
        @Override
        public void pay(Context context, String payInfo, IWXPayCallBack callBack) {
            if (callBack != null) {
                callBack.payFail(-1, "wechat pay unavailable");
            }
        }
    }
}
