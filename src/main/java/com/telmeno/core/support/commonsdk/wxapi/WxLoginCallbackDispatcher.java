/*
 * Picks the callback that handles a WeChat login response based on an action code. Both handlers
 * react the same way to an authorize result. If login succeeded and the account is already bound,
 * or if login failed, they notify right away. If login succeeded but the account is not bound yet,
 * they first ask the user service to bind it and notify when that finishes. Notifying clears the
 * shared callback list, so each registered listener hears about at most one login result.
 */
package com.telmeno.core.support.commonsdk.wxapi;

import com.android.volley.VolleyError;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.QuavafenServerError;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

class WxLoginCallbackDispatcher {
    private final IWxCallback broadcastCallback;
    private final IWxCallback bindingCallback;

    /**
     * The lists are kept by reference, not copied, so clearing them after notifying also empties
     * the caller's lists.
     */
    WxLoginCallbackDispatcher(List<IWxCallback> originalCallback, List<IWxCallback> broadcastCallbacks, IWxCallback trialCallback) {
        this.broadcastCallback = new LoginCallbackList(broadcastCallbacks);
        this.bindingCallback = new BindingCallback(trialCallback, originalCallback);
    }

    /**
     * Example: 2 gives the binding handler; 1, 0 or any other value gives the broadcast list.
     */
    IWxCallback getCallback(int specialAction) {
        if (specialAction == 1) {
            return broadcastCallback;
        } else if (specialAction == 2) {
            return bindingCallback;
        }else {
            //default
            return broadcastCallback;
        }
    }

    /**
     * Same flow as LoginCallbackList, but a separate trial target is told first. That target is
     * never cleared, so it keeps receiving results on later logins.
     */
    private static final class BindingCallback implements IWxCallback {

        private IWxCallback target;
        private final List<IWxCallback> callbacks;

        public BindingCallback(IWxCallback trialCallback, List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
            this.target = trialCallback;
        }

        private void notifyLoginResult(WxLoginResult result) {
            if (target != null) {
                target.onWxLoginAuthorizeResult(result);
            }
            for(IWxCallback callback:callbacks){
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }
            // Clearing after the loop makes each listener one-shot; a new login needs it to be
            // registered again.
            callbacks.clear();
        }

        private void onBindError(VolleyError error) {
            WxLoginResult result = new WxLoginResult();
            // Server errors keep their own code; any other network error is reported as -1.
            if (error instanceof QuavafenServerError) {
                result.setResultCode(((QuavafenServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            notifyLoginResult(result);
        }

        private void onBindSuccess(WxLoginResult result, WxUserLoginResult successBody) {
            LogUtils.logi(null, StringDecoder.decode("")+successBody);
            // Listeners receive the original authorize result, not the bind response body, which
            // is only logged.
            notifyLoginResult(result);
        }

        @Override
        public void onResp(BaseResp resp) {
            if (target != null) {
                target.onResp(resp);
            }
            for(IWxCallback callback:callbacks){
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            if(result!=null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyLoginResult(result);
                } else {
                    //bind wx account
                    WxLoginResult loginResult = result;
                    // Notification is deferred until the bind request answers; until then, no
                    // listener is called.
                    ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(result,
                            successBody -> onBindSuccess(loginResult, successBody), error -> onBindError(error));
                }
            }else{
                // A null result is turned into a failure with code -1 so listeners always get a
                // non-null object.
                if(result==null){
                    result=new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }
                notifyLoginResult(result);
            }
        }

        @Override
        public void loginCallback(WxUserLoginResult result) {
        }
    }


    /**
     * Fans each result out to every registered listener, then empties the list; a null entry in
     * the list is skipped.
     */
    private static final class LoginCallbackList implements IWxCallback{
        private final List<IWxCallback> callbacks;
        public LoginCallbackList(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        private void notifyLoginResult(WxLoginResult result) {
            for(IWxCallback callback:callbacks){
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }
            callbacks.clear();
        }

        /**
         * Maps a failed bind to a result: the server's code for QuavafenServerError, otherwise -1,
         * with the error message kept.
         */
        private void onBindError(VolleyError error) {
            WxLoginResult result = new WxLoginResult();
            if (error instanceof QuavafenServerError) {
                result.setResultCode(((QuavafenServerError) error).getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            notifyLoginResult(result);
        }

        private void onBindSuccess(WxLoginResult result, WxUserLoginResult successBody) {
            LogUtils.logi(null, StringDecoder.decode("")+successBody);
            notifyLoginResult(result);
        }

        @Override
        public void onResp(BaseResp resp) {
            for(IWxCallback callback:callbacks){
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult result) {
            if(result!=null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    notifyLoginResult(result);
                } else {
                    //bind wx account
                    WxLoginResult loginResult = result;
                    // The bind runs asynchronously; listeners are notified from onBindSuccess or
                    // onBindError.
                    ModuleService.getService(IUserService.class).bindWeChatInfoToAccount(result,
                            successBody -> onBindSuccess(loginResult, successBody), error -> onBindError(error));
                }
            }else{
                // A null result becomes a -1 failure here too, so listeners never receive null.
                if(result==null){
                    result=new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decode(""));
                }
                notifyLoginResult(result);
            }
        }

        @Override
        public void loginCallback(WxUserLoginResult result) {
        }

    }
}
