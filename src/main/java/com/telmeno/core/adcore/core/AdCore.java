/*
 * Holds the SDK's process-wide state in static fields: the Application and AdConfig stored by
 * initAdSdk, plus services that are made lazily. init is the debug entry point that forces logging
 * on before doing the same work. The other methods read this state, so they return null or
 * defaults until initAdSdk has run with a non-null application and config.
 */
package com.telmeno.core.adcore.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.launch.Launcher;
import com.telmeno.core.adcore.core.managers.AdCacheMonitorManager;
import com.blankj.utilcode.util.Utils;
import com.telmeno.core.base.services.function.FunctionInnerBuy;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.AESUtils;
import com.telmeno.core.support.functions.innerbuy.InnerBuyFunction;

/**
 * 广告 SDK 入口：保存接入方的 Application 与配置，提供全局参数
 */
public class AdCore {
    private static final String TAG = "AdCore";
    private static Application sApplication;
    private static AdConfig sConfig;
    private static volatile boolean sInitialized;
    private static String sDeviceId;
    private static String sUserId;
    private static FunctionInnerBuy sInnerBuyService;
    private static AdCacheMonitorManager sCacheMonitorManager;
    private static MdidInfo sMdidInfo;
    private static AppInstallReceiver sInstallReceiver;

    /**
     * 调试模式初始化：打开日志
     */
    public static void init(Application application, AdConfig config) {
        if (config != null) {
            // Forces debug on even if the caller built the config without it, which also enables
            // LogUtils.
            config.setDebugMode(true);
        }
        initAdSdk(application, config);
    }

    public static void initAdSdk(Application application, AdConfig config) {
        sApplication = application;
        sConfig = config;
        if (config != null) {
            LogUtils.setDebug(config.isDebugMode());
        }
        // Both arguments must be non-null. Otherwise the fields are still overwritten, but
        // isInitialized reports false and nothing else runs.
        sInitialized = application != null && config != null;
        if (sInitialized) {
            // Runs on every successful call, while the cache monitor below is created and
            // registered on the event bus only once, even across repeated init.
            AdSourceManager.createInstance(config);
            if (sCacheMonitorManager == null) {
                sCacheMonitorManager = new AdCacheMonitorManager();
                sCacheMonitorManager.registerEventBus();
            }
            if (config.getAdSourceObject() != null) {
                // Runs last, after the source manager exists.
                config.getAdSourceObject().run();
            }
        }
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * 注册应用安装广播（应用下载管理创建时调用，只注册一次）
     */
    public static synchronized void registerInstallReceiver() {
        // Only the first call with an Application registers, and later calls return at once. A
        // call before init does nothing and can be made again later.
        if (sInstallReceiver != null || sApplication == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        sInstallReceiver = new AppInstallReceiver();
        // From Android 13 registerReceiver needs an explicit export flag, so the three-argument
        // form is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sApplication.registerReceiver(sInstallReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            sApplication.registerReceiver(sInstallReceiver, filter);
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static AdConfig getConfig() {
        return sConfig;
    }

    public static boolean isDebugMode() {
        return sConfig != null && sConfig.isDebugMode();
    }

    public static boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    public static void setDeviceIdInfo(String deviceId) {
        sDeviceId = deviceId;
    }


    /** 设备补充标识，未取得时为 null */
    public static MdidInfo getMdidInfo() {
        return sMdidInfo;
    }

    /** 登录用户 id，未登录为 null */
    public static String getUserIdRaw() {
        return sUserId;
    }

    public static boolean isUserLoggedIn() {
        // Empty and null both count as logged out.
        return !TextUtils.isEmpty(sUserId);
    }

    public static String getAppKey() {
        // Returns the config's appId, or null before init.
        return sConfig != null ? sConfig.getAppId() : null;
    }

    /** 当前渠道：激活渠道优先，其次接入方配置的渠道 */
    public static String getCurrentChannel(Context context) {
        if (sConfig == null) {
            return null;
        }
        // An empty activity channel counts as absent, so null or empty falls back to footerLabel;
        // with no config the result is null.
        if (!TextUtils.isEmpty(sConfig.getActivityChannel())) {
            return sConfig.getActivityChannel();
        }
        return sConfig.getFooterLabel();
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be read, or this pid is not in it, the method assumes the
        // main process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is the one named exactly as the package, so a process whose
                // name has a suffix such as :push returns false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    /**
     * 加密请求体（AES）；无法加密时返回 null
     */
    public static String signRequestBody(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            // Any exception from AESUtils.encrypt is logged and turned into null, so callers must
            // check for null.
            LogUtils.loge(TAG, e);
            return null;
        }
    }

    /** 记录一个错误码与说明 */
    public static void reportError(int code, String message) {
        LogUtils.loge(TAG, "error " + code + ": " + message);
    }

    public static void warnDeprecated() {
        LogUtils.logw(TAG, "deprecated call");
    }

    /** 内购服务（商品、下单、订单状态） */
    public static synchronized FunctionInnerBuy getInnerBuyService() {
        if (sInnerBuyService == null) {
            // Created once under the class lock; before init it falls back to Utils.getApp().
            sInnerBuyService = new InnerBuyFunction(sApplication != null ? sApplication : Utils.getApp());
        }
        return sInnerBuyService;
    }

    /** 按跳转参数（JSON）打开 SDK 的页面 */
    public static void openLaunchPage(Context context, String launchParams) {
        // Passes the context and parameters to Launcher unchanged.
        Launcher.launch(context, launchParams);
    }
}
