/*
 * Fetches a device identifier through the cn.shuzilm SDK and reports it to an OaidCallback.
 * requestOaid arms a 3-second timeout on the main looper, configures the SDK, then queries it from
 * a worker thread after 200 ms. The SDK listener cancels the timeout and passes on either the
 * value or an error. If the timeout fires first, OnError(500) is sent and the callback is dropped,
 * so a late SDK answer reaches no one.
 */
package com.telmeno.core.adcore.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringDecoder;

public class OaidHelper2 {

    /**
     * Cleared by onTimeout; every delivery checks it for null, so nothing is reported after a
     * timeout.
     */
    private OaidCallback callback;

    /**
     * Each requestOaid call replaces both fields, so only the latest timeout can be cancelled by
     * the SDK listener.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    public OaidHelper2(OaidCallback callback){
        this.callback = callback;
    }

    public interface OaidCallback {
        void OnError(int errorCode);

        void OnOAIDAvalid(@NonNull String oaid);
    }


    private void onTimeout(){
        // A timeout that fires after the callback was cleared does nothing.
        if(callback == null){
            return;
        }
        callback.OnError(500);
        LogUtils.loge(null,StringDecoder.decode(""));
        callback = null;
    }

    public void requestOaid(Context context, String appKey){
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = ()->{
            onTimeout();
        };
        // The 3000 ms window starts before the 200 ms query delay, so the SDK has roughly 2.8 s to
        // answer once the query is dispatched.
        timeoutHandler.postDelayed(timeoutRunnable,3000);


        Main.init(context, appKey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String Anmsid) {
                        // The fields are already null if an earlier answer cancelled the timeout.
                        if(timeoutHandler != null){
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            timeoutRunnable = null;
                            timeoutHandler = null;
                        }

                        // An answer counts as valid only if it is non-empty and unequal to each of
                        // three decoded rejected values; anything else is reported as OnError(-1).
                        if (!TextUtils.isEmpty(Anmsid)
                                &&!StringDecoder.decode("").equals(Anmsid)
                                &&!StringDecoder.decode("").equals(Anmsid)
                                &&!StringDecoder.decode("").equals(Anmsid)){

                            LogUtils.loge(null,StringDecoder.decode("")+Anmsid);
                            if(callback != null){
                                callback.OnOAIDAvalid(Anmsid);
                            }
                        }
                        else {
                            LogUtils.loge(null,StringDecoder.decode("")+Anmsid);
                            if(callback != null)
                                callback.OnError(-1);
                        }
                    }
                });
            }
        },200);

    }
}
