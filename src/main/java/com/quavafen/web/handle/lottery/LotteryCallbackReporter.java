/*
 * Sends a lottery callback event as JSON through AdCore.postEvent. It first asks EcpmModel for a
 * timestamp. On success, the timestamp goes into an EncryptBean, and that bean's JSON is encrypted
 * with the account token and key info. The result is stored as signE with code 0. On failure, code
 * 1 and a fixed error message are sent instead. Both beans are created before the request and
 * captured by the callback.
 */
package com.quavafen.web.handle.lottery;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.quavafen.web.handle.ecpm.model.EcpmModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.utils.EncryptUtils;

public class LotteryCallbackReporter {

    public static void reportLotteryCallback() {
        EncryptBean encryptBean = new EncryptBean();
        LotteryCallbackBean callbackBean = new LotteryCallbackBean();
        new EcpmModel(Utils.getApp()).requestTimestamp(new IResponse<Long>() {
            @Override
            public void onSuccess(Long o) {
                try {
                    encryptBean.setTimestamp(o);

                    String token = RouterManager.getInstance().getAccountService().getToken();
                    String keyInfo = RouterManager.getInstance().getAccountService().getKeyInfo();
                    // With no token or key info, the method only logs and returns, so no event is
                    // posted on this path.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(keyInfo)){
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    //加密
                    String signE = EncryptUtils.getInstance().encrypt(new GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                            .toJson(encryptBean), StringDecoder.decode(""), token, keyInfo);
                    callbackBean.setSignE(signE);
                    callbackBean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block even when an exception was caught. In that case
                // callbackBean goes out without signE or code having been set.
                AdCore.postEvent(StringDecoder.decode(""), new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure code and message from the callback are not forwarded; only code 1
                // and the decoded text are sent.
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecoder.decode(""));
                AdCore.postEvent(StringDecoder.decode(""), new GsonBuilder()
                        .disableHtmlEscaping()
                        .create()
                        .toJson(callbackBean));
            }
        });
    }
}
