/*
 * Forwards auth responses and login-authorize results to a replaceable delegate and drops them
 * while none is set. loginCallback is deliberately a no-op.
 */
package com.telmeno.core.support.commonsdk.wxapi;

import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

class WxCallbackProxy implements IWxCallback {

    private IWxCallback delegate;

    /**
     * Can be swapped at any time; later events go to the new delegate.
     */
    public void setDelegate(IWxCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        if (delegate != null) {
            delegate.onWxLoginAuthorizeResult(result);
        }
    }

    @Override
    public void loginCallback(WxUserLoginResult result) {

    }

}
