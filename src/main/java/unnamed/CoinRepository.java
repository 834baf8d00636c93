/*
 * Wraps the coin and withdrawal network calls behind one shared instance. Each request method
 * hands its work to runAfterLogin, which runs it at once when a user id is known and otherwise
 * starts a login and runs it whichever way the login ends. The work calls a fetch method, which
 * passes the parameters to the PayNetController or the WithdrawNetController along with a Volley
 * success listener and error listener. On success a deliver method unpacks the reply, usually by
 * reading one field and parsing it with fastjson. Results reach the caller through notifySuccess
 * and errors through notifyError, and both post to the UI thread. The withdrawal-info requests
 * first check for a WeChat or Alipay binding and run an authorization when none exists.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.quavafen.template.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对金币与提现接口数据层的封装
 */
public class CoinRepository
{
    /**
     * Lazy holder: the JVM creates the instance on the first access to this nested class, which
     * happens on the first getInstance call. Class initialization guarantees that this creation
     * happens only once, even when several threads call getInstance at the same moment.
     */
    private static class SingletonHolder
    {
        /**
         * Creating this instance runs the field initializers below, and they call
         * AdCore.getApplication(). So AdCore must already hold an application when getInstance is
         * first called.
         */
        private static final CoinRepository instance = new CoinRepository();
    }

    /**
     * Returns the instance held by SingletonHolder, so every caller that goes through here shares
     * the same two network controllers.
     */
    public static CoinRepository getInstance()
    {
        return SingletonHolder.instance;
    }

    /**
     * Sends the coin, coin-config, user-array and typed-object requests. It is built once with the
     * application context and used by every call on the shared instance.
     */
    private final PayNetController api = new PayNetController(AdCore.getApplication());
    /**
     * Sends the withdrawal requests: the WeChat info request, the typed info request and the two
     * withdrawal list requests.
     */
    private final WithdrawNetController withdrawNetController = new WithdrawNetController(AdCore.getApplication());

    // 已有用户 id 时直接执行，否则先登录，无论成功与否都执行
    private void runAfterLogin(Runnable logicRunner) {
        // If no IUserService is registered, this method does nothing. logicRunner never runs, so
        // neither of the caller's listeners is ever called for that request.
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService != null) {
            WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
            // A non-null user id counts as logged in. In that case the work runs synchronously on
            // the calling thread, before this method returns.
            if (wxUserLoginResult != null && wxUserLoginResult.getUserId() != null) {
                logicRunner.run();
            } else {
                // Without a user id, a login by ad header is tried first, and the work runs later
                // from the login callback. It runs from the success callback and from the error
                // callback alike.
                iUserService.loginByAdHead(new Response.Listener<CommonResp>() {
                    @Override
                    public void onResponse(CommonResp response) {
                        logicRunner.run();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Running the work on login failure too means the caller's request is
                        // still sent. Any failure then comes back through that request's own error
                        // listener, not from the login.
                        logicRunner.run();
                    }
                });
            }
        }
    }

    /**
     * Sends params through sendStringParam. It expects the reply to carry a single CoinConfig as a
     * JSON string under the decoded key.
     */
    private void fetchCoinConfig(String params, final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        api.sendStringParam(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // optString returns an empty string when the key is absent. fastjson returns null
                // for empty text, so the listener can receive a null CoinConfig as a success.
                String data = jsonObject.optString(StringDecoder.decode(""));
                CoinConfig coinConfig = JSON.parseObject(data, CoinConfig.class);
                // The parsed value goes to notifySuccess, which posts the listener call through
                // ThreadUtils.runInUIThread.
                notifySuccess(coinConfig, callBackErrorListener, callBackListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyError(volleyError, callBackErrorListener);
            }
        });
    }

    /**
     * Same shape as fetchCoinConfig, but it uses sendSecureSingleParam and leaves the parsing to
     * deliverUserCoinInfo.
     */
    private void fetchUserCoinInfo(String params, CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        api.sendSecureSingleParam(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverUserCoinInfo(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardUserError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Sends the WeChat withdrawal-info request with params and amount. deliverWxCommonResult
     * reduces the reply to a result code.
     */
    private void fetchWxCommonResult(String params, String amount, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        withdrawNetController.sendWxRequest(params, amount, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverWxCommonResult(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardWxError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Reports a coin change together with the ad figures gathered in requestOperateCoinWithAd. The
     * arguments go to sendEncryptedFullRequest in the order received.
     */
    private void fetchOperateCoinWithAd(String params, int operate, Double count, String adId, double ecpm, String placementId, String sdkType, String sourceId, String adPosId, CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        api.sendEncryptedFullRequest(params, operate, count, adId, ecpm, placementId, sdkType, sourceId, adPosId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateCoinInfoWithAd(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardCoinInfoError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Coin change without ad data. requestOperateCoinWithAd uses it when adId is null or nothing
     * is cached for it.
     */
    private void fetchOperateCoinNoAd(String params, int operate, Double count, CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener) {
        api.sendEncryptedRequest(params, operate, count, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateCoinInfoNoAd(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardOperateError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Takes no parameters. The reply field is parsed as a JSON array of configs, so the listener
     * gets a List<CoinConfig>.
     */
    private void fetchCoinConfigList(final CallBackErrorListener callBackErrorListener, final CallBackListener callBackListener)
    {
        api.sendEmptyRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String data = jsonObject.optString(StringDecoder.decode(""));
                // parseArray returns null for empty text, so a missing key reaches the listener as
                // a null list rather than an empty one.
                List<CoinConfig> coinConfigs = JSON.parseArray(data, CoinConfig.class);
                notifySuccess(coinConfigs, callBackErrorListener, callBackListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardCoinConfigError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Requests a withdrawal list through requestWithdrawArray and passes the reply's array on
     * without parsing it.
     */
    private void fetchWithdrawArray(String params, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener)
    {
        withdrawNetController.requestWithdrawArray(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverNetJsonArray(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardCoinError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Coin change through sendEncryptedPayload, used by requestOperateCoinInfo. Its errors go
     * through forwardCoinError.
     */
    private void fetchOperateCoinByType(String params, int operate, Double count, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener)
    {
        api.sendEncryptedPayload(params, operate, count, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverOperateCoinInfo(callBackErrorListener, callBackListener, jsonObject);
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                forwardCoinError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Second withdrawal list request, through requestWithdrawJsonArray. The reply's array is
     * delivered without parsing.
     */
    private void fetchWithdrawJsonArray(String params, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener)
    {
        withdrawNetController.requestWithdrawJsonArray(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject)
            {
                deliverWithdrawArray(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                forwardWithdrawError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * User array request through sendSingleParam. It shares forwardUserError with
     * fetchUserCoinInfo.
     */
    private void fetchUserArray(String params, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener)
    {
        api.sendSingleParam(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverJsonArray(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardUserError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Sends params with the operate type. It hands back the whole reply object rather than one
     * field of it.
     */
    private void fetchJsonObjectByType(String params, int operate, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener)
    {
        api.sendParamWithType(params, operate, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverJsonObject(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardJsonObjectError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Every success result goes through here. The listener call is posted to the UI thread, and a
     * null listener drops the result. The deliver methods pass raw CallBackListener types, so T is
     * not checked against the listener's declared type for those paths.
     */
    private <T> void notifySuccess(final T t, final CallBackErrorListener callBackErrorListener, final CallBackListener<T> callBackListener) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (callBackListener != null) {
                    callBackListener.onSuccess(t);
                }
            }
        });
    }

    /**
     * The VolleyError is turned into a CommonResp only when an error listener exists. That
     * conversion runs on the UI thread, in the same posted Runnable as the listener call.
     */
    private final void notifyError(final VolleyError error, final CallBackErrorListener callBackErrorListener) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (callBackErrorListener != null) {
                    CommonResp commonError = CommonResp.dealByVolleyError(error);
                    callBackErrorListener.onError(commonError);
                }
            }
        });
    }

    private void deliverWxCommonResult(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        // Reads only an integer result code. optInt returns -2 when the key is missing or its
        // value cannot be read as a number.
        int result = jsonObject.optInt(StringDecoder.decode(""),-2);
        // The message is always empty, so callers of the WeChat info request can branch only on
        // the code.
        CommonResp commonResp = new CommonResp(result, "");
        notifySuccess(commonResp, callBackErrorListener, callBackListener);
    }

    /**
     * Same result-code reduction as deliverWxCommonResult, used for the typed withdrawal-info
     * request from fetchCommonResultByType.
     */
    private void deliverCommonResult(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        String msg = "";
        int result = jsonObject.optInt(StringDecoder.decode(""),-2);
        CommonResp commonResp = new CommonResp(result, msg);
        notifySuccess(commonResp, callBackErrorListener, callBackListener);
    }

    private void deliverUserCoinInfo(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        // The payload is a JSON string under the decoded key, and fastjson parses it into
        // UserCoinInfo. An absent key can therefore deliver null.
        String data = jsonObject.optString(StringDecoder.decode(""));
        UserCoinInfo userCoinInfo = JSON.parseObject(data, UserCoinInfo.class);
        notifySuccess(userCoinInfo, callBackErrorListener, callBackListener);
    }

    /**
     * Parses the payload into OperateCoinInfo. If the reply carries a nested object under a second
     * decoded key, its actual coin value then replaces the parsed one.
     */
    private void deliverOperateCoinInfo(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        String data = jsonObject.optString(StringDecoder.decode(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);

        // optJSONObject returns null when the key is missing or holds something other than an
        // object. In that case actualCoin keeps whatever fastjson set.
        JSONObject coinObj = jsonObject.optJSONObject(StringDecoder.decode(""));
        if(coinObj != null) {
            // optDouble returns -1 when the nested object lacks the field or holds a value that is
            // not a number. So listeners see -1 in actualCoin, for example, when the field is
            // absent.
            double actualCoin = coinObj.optDouble(StringDecoder.decode(""), -1);
            operateCoinInfo.setActualCoin(actualCoin);
        }
        notifySuccess(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    /**
     * Same parsing and actualCoin override as deliverOperateCoinInfo, here for the request that
     * carries ad figures.
     */
    private void deliverOperateCoinInfoWithAd(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        String data = jsonObject.optString(StringDecoder.decode(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);

        JSONObject coinObj = jsonObject.optJSONObject(StringDecoder.decode(""));
        if(coinObj != null) {
            double actualCoin = coinObj.optDouble(StringDecoder.decode(""), -1);
            operateCoinInfo.setActualCoin(actualCoin);
        }

        notifySuccess(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    /**
     * Same parsing and override again, for the coin change sent without ad data.
     */
    private void deliverOperateCoinInfoNoAd(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        String data = jsonObject.optString(StringDecoder.decode(""));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(data, OperateCoinInfo.class);

        JSONObject coinObj = jsonObject.optJSONObject(StringDecoder.decode(""));
        if(coinObj != null) {
            double actualCoin = coinObj.optDouble(StringDecoder.decode(""), -1);
            operateCoinInfo.setActualCoin(actualCoin);
        }

        notifySuccess(operateCoinInfo, callBackErrorListener, callBackListener);
    }

    /**
     * optJSONArray returns null when the key is missing or does not hold an array, and that null
     * is what the listener receives.
     */
    private void deliverWithdrawArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        JSONArray dataArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        notifySuccess(dataArray, callBackErrorListener, callBackListener);
    }

    /**
     * Same array extraction as deliverWithdrawArray, for the list from fetchWithdrawArray.
     */
    private void deliverNetJsonArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        JSONArray dataArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        notifySuccess(dataArray, callBackErrorListener, callBackListener);
    }

    /**
     * Same array extraction, for the user array from fetchUserArray.
     */
    private void deliverJsonArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        JSONArray dataArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        notifySuccess(dataArray, callBackErrorListener, callBackListener);
    }

    /**
     * No unpacking: the reply object is delivered exactly as Volley returned it.
     */
    private void deliverJsonObject(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject)
    {
        notifySuccess(jsonObject, callBackErrorListener, callBackListener);
    }

    /**
     * Sends the WeChat withdrawal-info request only once a WeChat binding exists. Without one, it
     * first asks for WeChat authorization through AdCore, using the application context.
     */
    private void ensureWxBound(final String params, String amount, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {

        IUserService iUserService = ModuleService.getService(IUserService.class);
        if(!iUserService.hasBindWxInfo())
        {
            AdCore.loginWxAuthorize(AdCore.getApplication(), new IWxCallback() {

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    // A non-null result with code 0 counts as authorized, and the request goes
                    // ahead. A null result or any other code sends the caller an error built from
                    // a decoded message, and no request is sent.
                    if (result != null && result.getResultCode() == 0) {
                        fetchWxCommonResult(params, amount, callBackListener, callBackErrorListener);
                    } else {
                        notifyError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
                    }
                }

                // The login and raw-response callbacks are left empty. Only the authorization
                // result moves the flow forward.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                }

                @Override
                public void onResp(BaseResp baseResp) {

                }
            });
        }
        else
        {
            fetchWxCommonResult(params, amount, callBackListener, callBackErrorListener);
        }
    }

    /**
     * params picks the channel: 1 checks the WeChat binding and 2 checks the Alipay binding. Both
     * end in fetchCommonResultByType with the same arguments. Any other value falls through both
     * branches, so no request is sent and neither listener is called.
     */
    private void ensureAuthenticated(final int params, String aliName, String amount, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {

        final IUserService iUserService = ModuleService.getService(IUserService.class);
        if(params == 1){
            if(!iUserService.hasBindWxInfo())
            {
                AdCore.loginWxAuthorize(AdCore.getApplication(), new IWxCallback() {

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        // Same rule as in ensureWxBound: only a non-null result with code 0
                        // continues to the typed request.
                        if (result != null && result.getResultCode() == 0) {
                            fetchCommonResultByType(params, aliName, amount, callBackListener, callBackErrorListener);
                        } else {
                            notifyError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                    }

                    @Override
                    public void onResp(BaseResp baseResp) {

                    }
                });
            }
            else
            {
                fetchCommonResultByType(params, aliName, amount, callBackListener, callBackErrorListener);
            }

        } else if(params == 2){
            if(!iUserService.hasBindAliInfo()) {
                // Alipay authorization needs a foreground activity. With none, the caller gets an
                // error at once and no authorization is attempted.
                if(ActivityUtils.getTopActivity() == null) {
                    notifyError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
                    return;
                }
                // The top activity is fetched a second time here, after the null check above, and
                // passed to the Alipay authorization.
                AdCore.loginAliAuthorize(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        // A successful Alipay login goes straight to the request. The
                        // AliLoginResult itself is not read.
                        fetchCommonResultByType(params, aliName, amount, callBackListener, callBackErrorListener);
                    }

                    @Override
                    public void onLoginFailure(String errMessage) {
                        // The Alipay failure text is appended to the decoded prefix, so the
                        // VolleyError message carries both parts.
                        notifyError(new VolleyError(StringDecoder.decode("")+errMessage), callBackErrorListener);
                    }
                });
            } else {
                fetchCommonResultByType(params, aliName, amount, callBackListener, callBackErrorListener);
            }
        }
    }

    // 完善提现基础信息
    private void fetchCommonResultByType(int params, String aliName, String amount, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        // Sends the channel type, aliName and amount. The reply becomes a CommonResp that holds
        // only a result code.
        withdrawNetController.sendTypedRequest(params, aliName, amount, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                deliverCommonResult(callBackErrorListener, callBackListener, jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                forwardAliError(callBackErrorListener, volleyError);
            }
        });
    }

    /**
     * Like the other forward methods below, this passes the error to notifyError unchanged. Each
     * fetch method uses one of them.
     */
    private void forwardUserError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardCoinError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardWithdrawError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardOperateError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardCoinConfigError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardCoinInfoError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardWxError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardAliError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }

    private void forwardJsonObjectError(CallBackErrorListener callBackErrorListener, VolleyError volleyError)
    {
        notifyError(volleyError, callBackErrorListener);
    }



    //////////////////////////////////////////////////////////////////////////////////////////////
    public void requestUserArray(final String params, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        // The public request methods share one pattern: the fetch is wrapped in a Runnable and
        // deferred through runAfterLogin, so it is sent only after the login check.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchUserArray(params, callBackErrorListener, callBackListener);
            }
        });
    }

    // 用户金币信息协议
    public void requestUserCoinInfo(final String params, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener) {
        // Login check, then fetchUserCoinInfo. The listener's UserCoinInfo can be null when the
        // reply lacks the payload field.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchUserCoinInfo(params, callBackErrorListener, callBackListener);
            }
        });
    }

    /**
     * operate is passed through as the request type, and the listener receives the whole reply
     * object.
     */
    public void requestJsonObject(final String params, final int operate, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener) {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchJsonObjectByType(params, operate, callBackErrorListener, callBackListener);
            }
        });
    }

    // 完善提现基础信息
    public void requestCommonResult(final int params, String aliName, String amount, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // The login check comes first, and ensureAuthenticated then adds the binding check for the
        // chosen channel. Up to two interactive steps can come before the request is sent.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                ensureAuthenticated(params, aliName, amount, callBackListener, callBackErrorListener);
            }
        });
    }

    // 完善提现微信信息
    public void requestWxCommonResult(final String params, String amount, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // Same two-stage flow for the WeChat-only request: the login check, then ensureWxBound.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                ensureWxBound(params, amount, callBackListener, callBackErrorListener);
            }
        });
    }

    // 获取金币配置
    public void requestCoinConfig(final String params, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // Login check, then fetchCoinConfig with the given params.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchCoinConfig(params, callBackErrorListener, callBackListener);
            }
        });
    }

    // 获取金币配置列表
    public void requestCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // Login check, then fetchCoinConfigList. This request takes no parameters of its own.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchCoinConfigList(callBackErrorListener, callBackListener);
            }
        });
    }

    // 提升金币减少金币
    public void requestOperateCoinInfo(final String params, final int operate, final Double count, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // Coin change with no ad lookup. count is a boxed Double and is passed on as given,
        // including null.
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchOperateCoinByType(params, operate, count, callBackErrorListener, callBackListener);
            }
        });
    }

    // 提升金币减少金币 (带广告上报)
    public void requestOperateCoinWithAd(final String params, final int operate, final Double count, String adId, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        // The ad statistics are read at call time, before the login check. So the values sent are
        // the ones cached when this method is called, not when the request goes out.
        StatisticsAdBean adBean = AdStatisticsCache.getInstance().getStatisticsAdBean(adId);
        // A null adId or a missing cache entry falls back to the request without ad data.
        if(adId == null || adBean == null)
        {
            runAfterLogin(new Runnable() {
                @Override
                public void run() {
                    fetchOperateCoinNoAd(params, operate, count, callBackErrorListener, callBackListener);
                }
            });
        }
        else{
            String placementId = adBean.getPlacementId();
            // The ad position type is sent as its string form. For example, a value of 3 becomes
            // "3".
            final String finalSdkType = String.valueOf(adBean.getAdPositionType());
            final double finalTrueEcpm = adBean.getTrueEcpm();
            final String finalSourceType = adBean.getSourceId();
            final String finalAdPosId = adBean.getAdPosId();
            // The ad fields are copied into locals first so the Runnable captures them. Only these
            // values, not adBean, reach fetchOperateCoinWithAd.
            runAfterLogin(new Runnable() {
                @Override
                public void run() {
                    fetchOperateCoinWithAd(params, operate, count, adId, finalTrueEcpm, placementId, finalSdkType, finalSourceType, finalAdPosId, callBackErrorListener, callBackListener);
                }
            });
        }
    }


    /**
     * Login check, then fetchWithdrawArray. The listener gets the raw JSONArray, or null.
     */
    public void requestWithdrawArray(final String params, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchWithdrawArray(params, callBackErrorListener, callBackListener);
            }
        });
    }

    /**
     * Despite its general name, this goes to the withdrawal controller's requestWithdrawJsonArray,
     * not to the user-array path behind requestUserArray.
     */
    public void requestJsonArray(final String params, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener)
    {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                fetchWithdrawJsonArray(params, callBackErrorListener, callBackListener);
            }
        });
    }
}
