/*
 * Carries out Alipay authorized login and binds the resulting Alipay user id to the local account.
 * If the account is already bound, the call succeeds at once with the stored id. Otherwise a sign
 * string is fetched from the server through AliLoginNetController, decoded, and passed to the
 * Alipay SDK's AuthTask on a worker thread. A successful auth sends the auth code and user id back
 * to the server, and that reply saves the id and reports success. Each outcome goes to the
 * IAliCallback and is recorded as a statistics event. init must run first, because it creates the
 * net controller.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.StatisticsTracker;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TextCodec;

/**
 * 支付宝登录服务
 */
@Keep
public class AliLoginService extends BaseModuleService implements IAliLoginService {
    private static final String TAG = StringDecoder.decode("");

    /**
     * Stays null until init runs. A login that reaches the sign request before then throws.
     */
    private AliLoginNetController aliLoginNetController;

    @Override
    public void init(Application application) {
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        IUserService accountService = ModuleService.getService(IUserService.class);
        // An account that is already bound skips the network and the SDK. The stored id is tracked
        // as a successful binding and returned directly.
        if(accountService.hasBindAliInfo()){
            bindingAliUserIdTrack(true, StringDecoder.decode(""), accountService.getWxUserInfo().getAliUserId(), null);
            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(accountService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(aliLoginResult);
            return;
        }
        getAiLoginSign(activity, callback);
    }

    /**
     * Time in milliseconds of the last sign request, or 0 before the first. Used to drop repeated
     * calls.
     */
    private long aiLoginTime;
    //和服务器交互获取登录签名信息
    private void getAiLoginSign(Activity activity, IAliCallback callback) {

        // Throttles calls to one a second. For example, with a request at 5000 ms, a call at 5600
        // ms gives 600 < 1000 and returns. That call never reaches the callback. A call at 6100 ms
        // proceeds. The zero check lets the first call through.
        if(aiLoginTime != 0 && (System.currentTimeMillis() - aiLoginTime) < 1000) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        // Stamped before the request is sent, so the window counts from the start of the request
        // and not from its completion.
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.requestLoginSign(jsonObject -> {
            handleLoginSign(activity, callback, jsonObject);
        }, volleyError -> {
            handleLoginSignError(callback, volleyError);
        });
    }

    private void handleLoginSignError(IAliCallback callback, VolleyError volleyError) {
        // The VolleyError detail is dropped. The caller gets a fixed message.
        loginSignFailure(StringDecoder.decode(""), callback);
    }

    private void handleLoginSign(Activity activity, IAliCallback callback, JSONObject jsonObject) {
        try {
            // A null reply or one missing the sign key counts as failure without throwing.
            if(jsonObject == null || !jsonObject.has(StringDecoder.decode(""))) { //请求签名参数错误
                loginSignFailure(StringDecoder.decode(""), callback);
                return;
            }
            String signStr = jsonObject.getString(StringDecoder.decode(""));
            // The sign value passes through TextCodec.decode before it is handed to the SDK.
            aliLogin(activity, TextCodec.decode(signStr), callback);
        } catch (JSONException e) {
            e.printStackTrace();
            loginSignFailure(StringDecoder.decode(""), callback);
        }
    }

    /**
     * The caller is told first, then the failure is tracked with code 3.
     */
    private void loginSignFailure(String msg, IAliCallback callback) {
        callback.onLoginFailure(msg);
        aliLoginTrack(3, msg, null, null);
    }

    //支付宝登录
    private void aliLogin(final Activity activity, final String signStr, final IAliCallback callback) {
        // AuthTask.authV2 blocks while the Alipay flow runs, so it is called on a pooled thread.
        // Failure callbacks from performAliLogin therefore arrive on that thread.
        CommonCachedExecutors.runInThread(() -> performAliLogin(activity, signStr, callback));
    }

    private void performAliLogin(final Activity activity, String signStr, final IAliCallback callback){
        // 构造AuthTask 对象
        String userId;
        String authCode;
        try{
            // Probes for a class by name. If it cannot be loaded, the catch below reports failure
            // before AuthTask is touched.
            Class.forName(StringDecoder.decode(""));

            // Both branches track code 1. Only the message differs, so the event records whether
            // the Alipay app is installed.
            boolean installAli = AppUtils.isInstallAlipay(activity.getApplicationContext());
            if(installAli) {
                aliLoginTrack(1, StringDecoder.decode(""), null, null);
            } else {
                aliLoginTrack(1, StringDecoder.decode(""), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            final boolean fullLogin = true;
            Map<String, String> result = authTask.authV2(signStr, fullLogin);
            AliAuthResult authResult = new AliAuthResult(result, fullLogin);
            String resultStatus = authResult.getResultStatus();
            LogUtils.logi(TAG, StringDecoder.decode("") + resultStatus);

            // Only this one status counts as success. Any other status, including null, takes the
            // else branch.
            if (StringDecoder.decode("").equals(resultStatus)) {

                authCode = authResult.getAuthCode();
                userId = authResult.getUserId();
                // Code 2 records that auth succeeded, along with the user id and auth code.
                aliLoginTrack(2, StringDecoder.decode(""), userId, authCode);

                // The server call binds the auth result to the account. Its reply decides the
                // final callback.
                aliLoginNetController.requestAliLogin(authCode, userId, jsonObject -> {
                    handleAliLoginSuccess(userId, callback, authCode, jsonObject);
                }, volleyError -> {
                    handleAliLoginError(callback, userId, authCode, volleyError);
                });

            } else {
                String resultMemo = authResult.getResultMemo();
                // The full text with status and memo goes only to tracking. The caller sees the
                // status alone appended to a fixed prefix.
                String msg = String.format(StringDecoder.decode(""), resultStatus, // 错误码
                        resultMemo); // 错误描述
                callback.onLoginFailure(StringDecoder.decode("") + resultStatus);
                aliLoginTrack(3, msg, null, null);
            }
        }catch (ClassNotFoundException e){
            String msg = StringDecoder.decode("");
            callback.onLoginFailure(msg);
            aliLoginTrack(3, msg, null, null);
        }
    }

    /**
     * Builds and sends one login-progress event. The shown callers use code 1 for start, 2 for
     * auth success and 3 for failure. userId and authCode are added only when non-empty. A
     * JSONException is printed and the event is still sent with whatever fields were already put.
     */
    private void aliLoginTrack(int code, String msg, String userId, String authCode){
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), code);
            object.put(StringDecoder.decode(""), msg);
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if(!TextUtils.isEmpty(userId)){
                object.put(StringDecoder.decode(""), userId);
            }
            if(!TextUtils.isEmpty(authCode)){
                object.put(StringDecoder.decode(""), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsTracker.track(StringDecoder.decode(""), object);
    }

    /**
     * Like aliLoginTrack, but it records a success flag instead of a code and has no fixed extra
     * field. It is used for the bound-account shortcut and for the server's bind reply.
     */
    private void bindingAliUserIdTrack(boolean success, String msg, String userId, String authCode){
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), success);
            object.put(StringDecoder.decode(""), msg);
            if(!TextUtils.isEmpty(userId)){
                object.put(StringDecoder.decode(""), userId);
            }
            if(!TextUtils.isEmpty(authCode)){
                object.put(StringDecoder.decode(""), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsTracker.track(StringDecoder.decode(""), object);
    }

    //登录成功
    private void handleAliLoginSuccess(String userId, IAliCallback callback, String authCode, JSONObject jsonObject) {

        // The id is saved to the account before success is reported to the caller.
        ModuleService.getService(IUserService.class).saveAliInfoToAccount(userId);

        AliLoginResult aliLoginResult = new AliLoginResult();
        aliLoginResult.setAliUserId(userId);
        callback.onLoginSuccessful(aliLoginResult);
        String msg = StringDecoder.decode("");
        LogUtils.logi(TAG, msg);
        bindingAliUserIdTrack(true, msg, userId, authCode);
    }

    private void handleAliLoginError(IAliCallback callback, String userId, String authCode, VolleyError volleyError) {
        // Assumes a non-null error. Its text is appended to the message that is logged, passed to
        // the caller and tracked.
        String msg = StringDecoder.decode("") + volleyError.toString();
        LogUtils.logi(TAG, msg);
        callback.onLoginFailure(msg);
        bindingAliUserIdTrack(false, msg, userId, authCode);
    }





}
