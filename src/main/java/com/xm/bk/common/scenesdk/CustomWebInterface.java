/*
 * Serves native actions to web page scripts through @JavascriptInterface methods, each taking a
 * JSONObject argument and, when it replies, passing a JSON string to the dsbridge
 * CompletionHandler. Account and membership answers come from AccountManager, AccountSession, the
 * user database and MemberManager. Navigation and dialogs go through ARouter and the fragment
 * manager of the top activity. Purchases go through AdCore's in-app-buy service and reply with a
 * CommonData object serialized by Gson. The JSON keys and ARouter paths written in the code are
 * decoded through StringDecoder.
 */
package com.xm.bk.common.scenesdk;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.services.function.FunctionInnerBuy;
import com.telmeno.core.base.utils.net.NetUtil;
import com.quavafen.template.StringDecoder;
import com.tools.base.utils.ext.RouterKt;
import com.tools.base.utils.ext.ToastKt;
import com.xm.bk.common.services.UserDialogProvider;
import com.xm.bk.common.ui.dialog.NoInstallWXDialog;
import com.xm.bk.common.wallpaper.DynamicWallpaperManager;
import com.xm.bk.model.AccountManager;
import com.xm.bk.model.MemberManager;
import com.xm.bk.model.db.DBManager;
import com.xm.bookkeeping.model.db.entity.UserEntity;
import com.xm.bk.model.db.AccountSession;
import com.xm.bk.model.net.bean.UserInfo;
import com.obraren.tool.utils.AsyncRunner;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PackageUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WxMiniProgramLauncher;

import wendu.dsbridge.CompletionHandler;

@Keep
public class CustomWebInterface {
    /**
     * Log tag used by the LogUtils2 calls in wechartPay.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 是否安装微信
     */
    public static boolean isWeixinInstall() {
        // Uses the application context from Utils, so the check needs no activity and works
        // whatever screen is on top.
        return PackageUtils.isAppInstalled(Utils.getApp(), StringDecoder.decode(""));
    }

    /**
     * The reply holds a single key: the current user's uid, or an empty string when getCurrentUser
     * returns null.
     */
    @JavascriptInterface
    public void getUID(JSONObject msg, CompletionHandler<String> handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            UserInfo userInfo = AccountManager.INSTANCE.getCurrentUser();
            if (userInfo != null) {
                jsonObject.put(StringDecoder.decode(""), userInfo.getUid());
            } else {
                jsonObject.put(StringDecoder.decode(""), "");
            }
        } catch (Exception e) {

        }
        // This runs even after the catch, so the page always gets a reply, possibly just {} if the
        // put failed.
        handler.complete(jsonObject.toString());
    }

    @JavascriptInterface
    public void getWechatMsg(JSONObject msg, CompletionHandler<String> handler) {
        JSONObject jsonObject = new JSONObject();
        // An empty session token answers at once, on the calling thread, with a false flag and
        // three empty strings, without touching the database.
        if (AccountSession.INSTANCE.getToken().isEmpty()) {
            try {
                jsonObject.put(StringDecoder.decode(""), false);
                jsonObject.put(StringDecoder.decode(""), "");
                jsonObject.put(StringDecoder.decode(""), "");
                jsonObject.put(StringDecoder.decode(""), "");
                LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""));
                handler.complete(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The database lookup runs off the main thread and the reply is posted back with
            // runOnMain; the JSONObject is captured by both lambdas.
            AsyncRunner.runAsync(() -> {
                try {
                    // The session token is the lookup key for findByWechatId; when no row matches,
                    // the reply has the same false-and-empty shape as the signed-out path.
                    UserEntity entity = DBManager.INSTANCE.getDatabase(Utils.getApp()).userDao().findByWechatId(AccountSession.INSTANCE.getToken());
                    if (entity != null) {
                        jsonObject.put(StringDecoder.decode(""), true);
                        jsonObject.put(StringDecoder.decode(""), entity.getIconUrl());
                        jsonObject.put(StringDecoder.decode(""), entity.getWxName());
                        jsonObject.put(StringDecoder.decode(""), entity.getWechatId());
                    } else {
                        jsonObject.put(StringDecoder.decode(""), false);
                        jsonObject.put(StringDecoder.decode(""), "");
                        jsonObject.put(StringDecoder.decode(""), "");
                        jsonObject.put(StringDecoder.decode(""), "");
                    }
                    AsyncRunner.runOnMain(() -> {
                        handler.complete(jsonObject.toString());
                    });
                } catch (JSONException e) {
                    // On a JSONException only the stack trace is printed and the handler is not
                    // completed, so the page gets no reply.
                    e.printStackTrace();
                }
            });


        }
    }

    /**
     * 设置动态壁纸
     */
    @JavascriptInterface
    public void setWallpaper(JSONObject msg, CompletionHandler<String> handler) {
        // Opens the picker from whichever activity is currently on top; nothing is sent back to
        // the handler.
        DynamicWallpaperManager.getInstance().launchWallpaperPicker(ActivityUtils.getTopActivity());
    }


    /**
     * 跳转
     */
    @JavascriptInterface
    public void gotoPage(JSONObject args, CompletionHandler<String> handler) {
        try {
            // Two optional keys are handled independently: one holds a URI string that ARouter
            // navigates to, the other holds text shown as a toast. If both are present, navigation
            // happens first and the toast follows; a missing key only skips its own step.
            if (args.has(StringDecoder.decode(""))) {
                String url = args.getString(StringDecoder.decode(""));
                // Parsing to a Uri lets ARouter resolve the route from a full URI string rather
                // than a bare path.
                ARouter.getInstance().build(Uri.parse(url)).navigation();
            }
            if (args.has(StringDecoder.decode(""))) {
                String msg = args.getString(StringDecoder.decode(""));
                ToastKt.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请码
     */
    @JavascriptInterface
    public void shareInviteCode(JSONObject args, CompletionHandler<String> handler) {
        try {
            Activity activity = ActivityUtils.getTopActivity();
            // Navigation happens only when the top activity is an AppCompatActivity. The invite
            // code read from args goes as one extra pair to the decoded route. A missing code key
            // makes getString throw, so nothing is opened and no reply is sent.
            if (activity instanceof AppCompatActivity) {
                RouterKt.navigateWith(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), args.getString(StringDecoder.decode(""))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject args, CompletionHandler<String> handler) {
        // The decoded path resolves to a provider object. If it is not a UserDialogProvider, or
        // the top activity is not an AppCompatActivity, the call does nothing and the handler is
        // never completed.
        Object service = ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        if (service != null && service instanceof UserDialogProvider) {
            UserDialogProvider provider = (UserDialogProvider) service;
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof AppCompatActivity) {
                // The dialog's boolean result becomes a one-key JSON reply, so the page only gets
                // its answer once the dialog reports back.
                provider.showLoginDialog(((AppCompatActivity) activity).getSupportFragmentManager(),
                        (Function1<Boolean, Unit>) aBoolean -> {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (aBoolean) {
                                    jsonObject.put(StringDecoder.decode(""), true);
                                } else {
                                    jsonObject.put(StringDecoder.decode(""), false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.complete(jsonObject.toString());
                            // Returning null satisfies the Kotlin Function1<Boolean, Unit>
                            // signature from Java.
                            return null;
                        });
            }
        }
    }

    /**
     * 签到
     */
    @JavascriptInterface
    public void signIn(JSONObject args, CompletionHandler<String> handler) {
        // Follows the same lookup and guard pattern as wechatLogin, but shows
        // showForeverMemberBackDialog and relays its boolean in the same way.
        Object service = ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        if (service != null && service instanceof UserDialogProvider) {
            UserDialogProvider provider = (UserDialogProvider) service;
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof AppCompatActivity) {
                provider.showForeverMemberBackDialog(((AppCompatActivity) activity).getSupportFragmentManager(),
                        (Function1<Boolean, Unit>) aBoolean -> {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (aBoolean) {
                                    jsonObject.put(StringDecoder.decode(""), true);
                                } else {
                                    jsonObject.put(StringDecoder.decode(""), false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.complete(jsonObject.toString());
                            return null;
                        });
            }
        }
    }

    /**
     * 挽留弹窗
     */
    @JavascriptInterface
    public void showForeverMemberBackDialog(JSONObject args) throws JSONException {
        // The VIP dialog appears 1200 ms after the call. The provider and top activity are
        // resolved when the delay ends, so the dialog attaches to whatever activity is on top at
        // that moment.
        AsyncRunner.runDelayed(new Runnable() {
            @Override
            public void run() {
                Object service = ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                if (service != null && service instanceof UserDialogProvider) {
                    UserDialogProvider provider = (UserDialogProvider) service;
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity != null && activity instanceof AppCompatActivity) {
                        provider.showVipDialog(((AppCompatActivity) activity).getSupportFragmentManager(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                // The dialog result is dropped; this method has no handler, so the
                                // page gets no answer.
                                return null;
                            }
                        });
                    }
                }
            }
        }, 1200L);
    }

    /**
     * vip分组
     */
    @JavascriptInterface
    public void vipGroup(JSONObject args, CompletionHandler<String> handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reports MemberManager.isSupported under one key; any exception is swallowed and a
            // reply is still sent.
            jsonObject.put(StringDecoder.decode(""), MemberManager.INSTANCE.isSupported());
        } catch (Exception e) {

        }
        handler.complete(jsonObject.toString());
    }

    /**
     * 查询可支付商品
     */
    @JavascriptInterface
    public void queryCommodityList(JSONObject args, CompletionHandler<String> handler) {
        // Without a network connection only a toast is shown and the handler is not completed.
        if (!NetUtil.isNetworkConnected(Utils.getApp())) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return;
        }
        // Both callbacks reply with a CommonData JSON: code 200 with the commodity list on
        // success, or code 0 with null data and the error's message on failure.
        AdCore.getInnerBuyService().queryCommodityList(commodities -> {
            CommonData data = new CommonData<>();
            data.setCode(200);
            data.setData(commodities);
            data.setMessage(StringDecoder.decode(""));
            handler.complete(new Gson().toJson(data));
        }, error -> {
            CommonData data = new CommonData<>();
            data.setCode(0);
            data.setData(null);
            data.setMessage(error.getMessage());
            handler.complete(new Gson().toJson(data));
        });

    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wechartPay(JSONObject args, CompletionHandler<String> handler) {
        // args is logged only when non-null, but the order path below reads args without a null
        // check.
        if (args != null)
            LogUtils2.log(TAG, args.toString());

        Activity activity = ActivityUtils.getTopActivity();
        // Orders go ahead when there is no top activity or isWeixinInstall is true. Otherwise, if
        // an AppCompatActivity is on top, NoInstallWXDialog is shown instead; with any other
        // activity type no reply is sent.
        if (activity == null || isWeixinInstall()) {
            try {
                LogUtils2.log(StringDecoder.decode(""), args.toString());
                FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
                // Both commodity fields are required. A missing count or id, or a count that is
                // not numeric, throws a JSONException, which is only printed, so no order is
                // placed and no reply is sent.
                int commodityNum = args.getInt(StringDecoder.decode(""));
                String commodityId = args.getString(StringDecoder.decode(""));
                orderConfig.setCommodityNum(commodityNum);
                orderConfig.setCommodityID(commodityId);

                // On success the page is answered first, then membership data is refreshed and the
                // price is reported.
                AdCore.getInnerBuyService().orderWithCommodity(orderConfig, orderInfo -> {
                    LogUtils2.log(TAG, orderInfo.toString());

                    CommonData data = new CommonData<>();
                    data.setCode(200);
                    data.setData(orderInfo);
                    data.setMessage(StringDecoder.decode(""));
                    handler.complete(new Gson().toJson(data));

                    MemberManager.INSTANCE.refreshAll();

                    // The price defaults to 0 when its key is absent or unreadable. For example,
                    // 12.5 is reported as "12.5", while an absent key is reported as "0.0".
                    double price = 0d;
                    if (args.has(StringDecoder.decode(""))) {
                        try {
                            price = args.getDouble(StringDecoder.decode(""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Passes the fixed code 10677 and the price string after every successful
                    // order.
                    AdCore.reportError(10677, Double.valueOf(price).toString());
                }, throwable -> {
                    // On failure the reply carries code 0, null data and the throwable's message,
                    // so the page can tell failure from success by the code.
                    LogUtils2.log(TAG, throwable.getMessage());

                    CommonData data = new CommonData<>();
                    data.setCode(0);
                    data.setData(null);
                    data.setMessage(throwable.getMessage());
                    handler.complete(new Gson().toJson(data));
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (activity instanceof AppCompatActivity) {
                // The dialog is shown before the reply, which carries code 0, null data and a
                // decoded message.
                new NoInstallWXDialog().show(((AppCompatActivity) activity).getSupportFragmentManager(), StringDecoder.decode(""));

                CommonData data = new CommonData<>();
                data.setCode(0);
                data.setData(null);
                data.setMessage(StringDecoder.decode(""));
                handler.complete(new Gson().toJson(data));
            }
        }
    }

    /**
     * 支付成功跳转
     */
    @JavascriptInterface
    public void jumpVipPaySuccess(JSONObject args, CompletionHandler<String> handler) {

    }

    /**
     * 看视频
     */
    @JavascriptInterface
    public void seeFreeVideo(JSONObject args, CompletionHandler<String> handler) {

    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void closeCurrentPage(JSONObject args, CompletionHandler<String> handler) {

    }

    @JavascriptInterface
    public void launchMiniProgram(JSONObject args) throws JSONException {
        // A null argument returns early. Otherwise optString supplies an empty string for either
        // missing string key, and the boolean defaults to true.
        if (args == null) {
            return;
        }
        WxMiniProgramLauncher.launchMiniProgram(Utils.getApp(),
                args.optString(StringDecoder.decode("")),
                args.optString(StringDecoder.decode("")),
                args.optBoolean(StringDecoder.decode(""), true));
    }

    @JavascriptInterface
    public void notifyRefreshVip(JSONObject args, CompletionHandler<String> handler) {
        // Refreshes membership data but never completes the handler, so the page gets no reply.
        MemberManager.INSTANCE.refreshAll();
    }
}
