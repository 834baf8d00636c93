/*
 * Defines the account operations that other modules use. These cover reading the logged-in WeChat
 * user, checking and storing WeChat and Alipay bindings, and recording a second-attribution time.
 * Two Volley-style asynchronous calls handle login and WeChat binding. The nested EmptyService
 * stands in when no account module exists: every query reports no user or not bound, and the save
 * methods do nothing. Both asynchronous calls fail at once through the error listener with a
 * VolleyError whose message is "no user module", and their success listeners are never called.
 */
package com.telmeno.core.base.services;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.services.base.IModuleService;

/**
 * 账号服务：登录、绑定微信/支付宝
 */
@Keep
public interface IUserService extends IModuleService {

    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void saveAliInfoToAccount(String aliUserId);

    void saveUserSecondAttributionTime(long time);

    <T> void loginByAdHead(Response.Listener<T> listener, Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    /**
     * 无账号模块：未登录、未绑定
     */
    @Keep
    final class EmptyService extends BaseModuleService implements IUserService {
        @Override
        public WxUserLoginResult getWxUserInfo() {
            return null;
        }

        @Override
        public boolean hasBindWxInfo() {
            return false;
        }

        @Override
        public boolean hasBindAliInfo() {
            return false;
        }

        @Override
        public void saveAliInfoToAccount(String aliUserId) {
        }

        @Override
        public void saveUserSecondAttributionTime(long time) {
        }

        @Override
        public <T> void loginByAdHead(Response.Listener<T> listener, Response.ErrorListener errorListener) {
            // The error is delivered synchronously on the calling thread, before loginByAdHead
            // returns. If errorListener is null, the caller gets no callback at all.
            if (errorListener != null) {
                errorListener.onErrorResponse(new com.android.volley.VolleyError("no user module"));
            }
        }

        @Override
        public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                            Response.ErrorListener errorListener) {
            // Same immediate failure as loginByAdHead; the WxLoginResult passed in is ignored.
            if (errorListener != null) {
                errorListener.onErrorResponse(new com.android.volley.VolleyError("no user module"));
            }
        }
    }
}
