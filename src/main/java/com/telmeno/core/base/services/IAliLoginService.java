/*
 * Declares the module service for Alipay authorized login, which takes the calling Activity and a
 * callback that receives the result. The nested EmptyService starts no login. It only logs a
 * warning.
 */
package com.telmeno.core.base.services;

import android.app.Activity;

import androidx.annotation.Keep;

import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

/**
 * 支付宝登录
 */
@Keep
public interface IAliLoginService extends IModuleService {

    /**
     * 支付宝授权登录
     */
    void callAliLoginAuthorize(Activity activity, IAliCallback callback);


    @Keep
    final class EmptyService extends BaseModuleService implements IAliLoginService {
        public static final String ERROR_MSG = StringDecoder.decode("");
        @Override
        public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
            // The callback is never invoked, so a caller waiting on it gets neither success nor
            // failure.
            LogUtils.logw(null, ERROR_MSG);
        }

    }
}
