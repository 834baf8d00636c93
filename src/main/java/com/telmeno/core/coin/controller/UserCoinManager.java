/*
 * Lazily created singleton that sends user-info and coin requests through UserNetController and
 * reports the parsed results as UserEvent messages on the default EventBus. Each event-posting
 * call sends a start code, then parses a successful JSON response with fastjson into a
 * UserInfoBean and posts a success code, or posts a failure code on error. The codes come in sets:
 * 1/2/3 for refresh, 11/12/13 for coin info and 21/22/23 for coin change. getUserInfo reports only
 * to its listener and posts no events.
 */
package com.telmeno.core.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.base.common.account.CoinBean;
import com.telmeno.core.base.common.account.UserEvent;
import com.telmeno.core.base.common.account.UserInfoBean;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.NetRequestNotify;
import com.telmeno.core.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.UserInfoCallback;

public class UserCoinManager {
    private static UserCoinManager instance;
    private Context appContext;
    private UserNetController userNetController;

    private UserCoinManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Activity first called getInstance.
        this.appContext = context.getApplicationContext();
        userNetController = new UserNetController(appContext);
    }

    private void handleUserInfoResult(JSONObject response) {
        UserInfoBean userInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncUserBean(userInfo);
        EventBus.getDefault().post(new UserEvent(22, userInfo));
    }

    /**
     * Used by loadCoinInfo: the event is posted on the thread that runs this handler, while the
     * callback is moved to the UI thread, and a null callback is skipped.
     */
    private void handleSuccessWithCallback(UserInfoCallback callback, JSONObject response) {
        UserInfoBean userInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncUserBean(userInfo);
        EventBus.getDefault().post(new UserEvent(12, userInfo));
        if (callback != null) ThreadUtils.runInUIThread(() -> callback.onSuccess(userInfo));
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from both
     * building an instance. Once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static UserCoinManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserCoinManager.class) {
                if (instance == null) {
                    instance = new UserCoinManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the other handlers, no EventBus event is posted here; the parsed bean goes only to
     * the listener.
     */
    private void notifySuccess(ICommonRequestListener listener, JSONObject response) {
        UserInfoBean bean = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncUserBean(bean);
        NetRequestNotify.success(listener, bean);
    }

    /**
     * 仅在 bean 非空时获取 CoinBean 锁,不做其他处理
     */
    private void syncUserBean(UserInfoBean bean) {

        if (bean != null) {
            synchronized (CoinBean.class) {
            }
        }
    }

    private void handleSimpleResponse(JSONObject response) {
        UserInfoBean userInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncUserBean(userInfo);
        EventBus.getDefault().post(new UserEvent(2, userInfo));
    }

    /**
     * 获取用户详细信息
     */
    public void loadCoinInfo(int type, int source, String extra, UserInfoCallback callback) {
        // Posted before the request is sent, so subscribers always see code 11 before either 12 or
        // 13.
        EventBus.getDefault().post(new UserEvent(11));
        userNetController.requestCoinInfo(type, source, extra,
                response -> handleSuccessWithCallback(callback, response),
                error -> {
                    // The failure event carries the error message, and the callback gets the same
                    // message on the UI thread.
                    EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
                    if (callback != null) ThreadUtils.runInUIThread(() -> callback.onFail(error.getMessage()));
                });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserEvent(1));
        // After code 1, success is handled by handleSimpleResponse (code 2), while the error path
        // posts code 3 without the error message.
        userNetController.requestUserInfo(
                response -> handleSimpleResponse(response),
                error -> EventBus.getDefault().post(new UserEvent(3))
        );
    }

    /**
     * 直接获取新的用户信息
     */
    public void getUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        userNetController.requestUserInfo(
                response -> notifySuccess(listener, response),
                error -> NetRequestNotify.error(listener, error.getMessage())
        );
    }

    /**
     * 变更用户金币信息
     */
    public void submitCoinChange(int actionType, int source, String extra) {
        // After code 21, success goes through handleUserInfoResult (code 22), and failure posts
        // code 23 with no message.
        EventBus.getDefault().post(new UserEvent(21));
        userNetController.requestCoinChange(actionType, source, extra,
                response -> handleUserInfoResult(response),
                error -> EventBus.getDefault().post(new UserEvent(23))
        );
    }
}
