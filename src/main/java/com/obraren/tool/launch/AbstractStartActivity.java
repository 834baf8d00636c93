/*
 * Drives the start screen through a chain of asynchronous steps that ends in the subclass's
 * enterHome. showPrivacyAgreement either shows the privacy dialog or, when a channel is already
 * stored, treats privacy as agreed; either way it moves on to a login check. The login check
 * leads, possibly through an IMEI permission guide, to fetching activation data. The activation
 * result decides whether a splash and device activation run before the config and remote-settings
 * requests, and each of these requests continues on failure as well as on success until
 * launchMainPage enters home. Progress is shared through AppPrefs flags such as privacy agreement
 * and cold start, which several branches read to choose between calling goToMain early and
 * following only the longer path.
 */
package com.obraren.tool.launch;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.telmeno.core.adcore.core.AdManager;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.operation.ActivateListener;
import com.telmeno.core.privacyAgreement.PrivacyListener;
import com.quavafen.launch.R;
import com.quavafen.template.StringDecoder;
import com.obraren.tool.bucket.BucketHelper;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.statistics.Statistics;
import com.obraren.tool.utils.ThreadUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

import kotlin.Unit;

import unnamed.AppPrefs;
import unnamed.ChannelUtils;
import unnamed.CrashReporter;
import unnamed.Logger;
import unnamed.MainRouterService;
import unnamed.PermissionChecker;

/**
 * <p>启动页面抽象类，需要实现</p>
 * <ol>
 *     <li>进入首页</li>
 * </ol>
 */
public abstract class AbstractStartActivity extends AppCompatActivity {
    /**
     * 展示隐私协议
     */
    protected void showPrivacyAgreement() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // Only an empty stored channel brings up the dialog; when a channel is already stored, the
        // else branch marks privacy as agreed without asking.
        if (TextUtils.isEmpty(AppPrefs.getChannel())) {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdManager.showPrivacyDialog(this, new PrivacyListener() {
                @Override
                public void onStatusChanged(int status) {
                    // Status 2 clears the stored activity channel and privacy flag and blanks the
                    // statistics channel; every status, including 2, is then logged.
                    if (status == 2) {
                        AppPrefs.setActivityChannel("");
                        AppPrefs.setPrivacyAgreed(false);
                        Statistics.setChannel("");
                    }
                    Logger.log(StringDecoder.decode(""),
                            "" + status);
                }

                @Override
                public void onAgreed() {
                    // Agreement is stored before requestPermissionFlag starts the login check, so
                    // later steps such as launchMainPage read privacy as agreed.
                    AdManager.setAgreed(getApplication(), false);
                    Logger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    AppPrefs.setPrivacyAgreed(true);
                    LaunchHelper.onPrivacyAgreed();
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    requestPermissionFlag();

                    // Outside a cold start, goToMain is also called once requestPermissionFlag has
                    // returned, whether or not the rest of the chain has finished.
                    if (!AppPrefs.isColdStart()) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        goToMain();
                    }
                }

            });
        } else {
            LaunchHelper.onPrivacyAgreed();
            AppPrefs.setPrivacyAgreed(true);
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            requestPermissionFlag();

            if (!AppPrefs.isColdStart()) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                goToMain();
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 请求激活信息，并交给渠道处理
     */
    protected void fetchActivateInfo() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Passes 1 as the first argument and routes the result to handleActivateChannel, which
        // also handles a null bean.
        AdManager.fetchActivateBean(1, this::handleActivateChannel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check makes the launch-service start hook optional.
        if (RouterManager.getInstance().getLaunchService() != null) {
            RouterManager.getInstance().getLaunchService().onStartActivityCreate(this);
        }

        // The hasLaunched flag is set only after initSdkOnce returns, so an exception inside it
        // leaves the flag unset, and the init is attempted again on a later onCreate.
        if (!AppPrefs.hasLaunched()) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            LaunchHelper.initSdkOnce();
            AppPrefs.setLaunched(true);
        }
    }

    /**
     * 请求获取配置
     */
    protected void fetchConfig() {
        LaunchHelper.getInstance().requestConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A null body, or a body without the key, leaves the new-user flag as it was;
                // success and failure both continue to fetchRemoteSettings, so a config error does
                // not stop the chain.
                if (jsonObject != null) {
                    if (jsonObject.containsKey(StringDecoder.decode(""))) {
                        AppPrefs.setNewUser(jsonObject.getBoolean(StringDecoder.decode("")));
                    }
                }
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + AppPrefs.getCachedValue());

                fetchRemoteSettings();
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                fetchRemoteSettings();
            }
        });
    }

    /**
     * 获取远程配置项<br/>
     * 拉取完成后启动首页
     *
     */
    protected void fetchRemoteSettings() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // If getInstance returns null, nothing follows and launchMainPage is not reached through
        // this method.
        if (LaunchHelper.getInstance() != null) {
            LaunchHelper.getInstance().requestRemoteSettings(getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean flag) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + flag);
                    // The flag is stored only on success; on failure the previously stored value
                    // stays and the launch still proceeds.
                    AppPrefs.setRemoteFlag(flag);
                    launchMainPage();
                }

                @Override
                public void onFailure(String code, String message) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    launchMainPage();
                }
            });
        }
    }

    /**
     * 启动首页
     */
    protected void launchMainPage() {
        // On the agreed path, ads are enabled in AdManager, the user, ad and stat services are
        // switched off through the router, events are logged, and home is entered with the stored
        // flag.
        if (AppPrefs.isPrivacyAgreed()) {
            AdManager.setAdEnabled(true);

            RouterManager.getInstance().getUserService().setUserEnabled(false);
            RouterManager.getInstance().getAdService().setAdServiceEnabled(false);
            RouterManager.getInstance().getStatService().setStatEnabled(false);

            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Statistics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));

            // The extra event is logged only on a cold start.
            if (AppPrefs.isColdStart()) {
                Statistics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            enterHome(AppPrefs.isPrivacyAgreed());
        } else {
            // Without agreement, the ad core is initialized only when the user service is not yet
            // initialized and this is not a cold start.
            if (!RouterManager.getInstance().getUserService().isInitialized() && !AppPrefs.isColdStart()) {
                LaunchHelper.initAdCore();
            }

            MainRouterService mainRouter = RouterManager.getInstance().getMainRouter();
            if (mainRouter != null) {
                // When a main router exists, home is entered from afterPrivacyCheck once its check
                // reports back; otherwise enterHome runs at once with the flag read again from
                // AppPrefs.
                mainRouter.checkPrivacy(this::afterPrivacyCheck);
            } else {
                enterHome(AppPrefs.isPrivacyAgreed());
            }

            // On the non-agreed branch, the bucket update and sync run after checkPrivacy or
            // enterHome has returned.
            RouterManager.getInstance().getBucketService().updateBucket(BucketHelper.getUserId(), BucketHelper.getBucketInfo().getBucketId());
            RouterManager.getInstance().getBucketService().syncBucket();
        }
    }

    /**
     * 隐私协议后的操作
     */
    private Unit afterPrivacyCheck(Boolean agree) {
        // handlePrivacyAgreement runs first so that onPrivacyGranted acts before enterHome reads
        // the privacy flag again.
        handlePrivacyAgreement(agree);
        enterHome(AppPrefs.isPrivacyAgreed());
        return null;
    }

    /**
     * 隐私协议处理
     */
    private void handlePrivacyAgreement(Boolean agree) {
        // A grant is forwarded to the main router when one exists; a refusal only logs an event.
        if (agree) {
            MainRouterService service = RouterManager.getInstance().getMainRouter();
            if (null != service) {
                service.onPrivacyGranted(this);
            }
        } else {
            Statistics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    protected void onBeforeEnter() {

    }

    /**
     * 请求设备激活
     */
    private void activateDevice() {
        // The device query and the ad-data preparation are both skipped when there is no
        // LaunchHelper instance; otherwise fetchConfig follows either query result, and a failure
        // also triggers a crash report.
        if (LaunchHelper.getInstance() != null) {
            LaunchHelper.getInstance().queryDevice(getApplicationContext(), false, AppPrefs.getChannel(), AppPrefs.isColdStart(), new IResponse<Object>() {
                @Override
                public void onFailure(String code, String message) {
                    fetchConfig();
                    CrashReporter.get().report();
                }

                @Override
                public void onSuccess(Object o) {
                    fetchConfig();
                }
            });

            // prepareAdData is called as soon as queryDevice returns, whichever of its callbacks
            // fires and whenever it does.
            LaunchHelper.getInstance().prepareAdData(getApplicationContext());
        }
    }

    /**
     * 判断 IMEI 权限
     */
    protected void checkImeiPermission() {
        // The guide is shown only when the checker returns true and the device runs Android 9 (API
        // 28) or lower; otherwise activation is fetched directly. Both paths first set the same
        // logger flag to false.
        if (PermissionChecker.hasPermission(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Logger.setFlag(StringDecoder.decode(""), false);
            //跳转引导页面，请求权限
            PermissionGuideActivity.start(AbstractStartActivity.this,
                    (getResources().getString(R.string.imei_permission_tips)),
                    new PermissionCallBack(), StringDecoder.decode(""));
        } else {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Logger.setFlag(StringDecoder.decode(""), false);
            //请求激活的动作
            fetchActivateInfo();
        }
    }

    /**
     * 请求获取权限标识
     */
    protected void requestPermissionFlag() {
        // true from the login check leads to checkImeiPermission, while false or a failure goes
        // straight to fetchActivateInfo; the guide path also reaches activation, through
        // PermissionCallBack.
        LaunchHelper.getInstance().checkLogin(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean flag) {
                if (flag) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    //判断 IMEI 权限
                    checkImeiPermission();
                } else {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    //请求激活的动作
                    fetchActivateInfo();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                //请求激活的动作
                fetchActivateInfo();
            }
        });
    }

    /**
     * 非冷启动时延迟初始化第三方 SDK，然后请求设备激活
     */
    private void initSdkDelayed() {
        // Outside a cold start, initSdk is posted to run 1000 ms later, but activateDevice is
        // called immediately either way, so device activation does not wait for the SDK.
        if (!AppPrefs.isColdStart()) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    LaunchHelper.getInstance().initSdk(getApplication());
                }
            }, 1000L);
        }
        activateDevice();
    }

    /**
     * 处理设备激活渠道
     *
     * @param deviceBean 设备渠道激活信息
     */
    private void handleActivateChannel(DeviceActivateBean deviceBean) {
        // A null bean or an empty activity channel skips storing values, the splash and device
        // activation, and goes straight to fetchConfig.
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.activityChannel)) {
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            fetchConfig();
        } else {
            String channel = deviceBean.activityChannel;
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + channel + StringDecoder.decode("")
                            + ChannelUtils.getChannel(getApplicationContext()) + StringDecoder.decode("") + deviceBean.isNatureChannel);
            // The channel, the nature-channel flag and the winning idea are all stored before the
            // splash, so later steps read them from AppPrefs.
            AppPrefs.setActivityChannel(channel);
            Statistics.setChannel(channel);
            AppPrefs.setNatureChannel(deviceBean.isNatureChannel);
            AppPrefs.setWinningIdea(deviceBean.winningIdea);
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // onActivateSuccess always continues to initSdkDelayed, while onActivateResult
            // continues only on false, so a true result depends on onActivateSuccess to move the
            // chain on.
            AdManager.showSplash(this, new ActivateListener() {
                @Override
                public void onActivateSuccess() {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    initSdkDelayed();
                }

                @Override
                public void onActivateResult(boolean success) {
                    Logger.log(StringDecoder.decode("") + success, StringDecoder.decode("") + success);
                    if (!success) {
                        initSdkDelayed();
                    }
                }
            });
        }
    }

    /**
     * 进入首页
     */
    protected abstract void enterHome(boolean privacyAgreed);

    /**
     * 进入首页
     */
    protected abstract void goToMain();

    /**
     * An inner class so that onResult can call fetchActivateInfo on the enclosing activity;
     * whatever granted is, it sets the logger flag, records the permission through
     * PermissionChecker.grant and then fetches activation.
     */
    class PermissionCallBack implements PermissionGuideActivity.PermissionCallback {

        @Override
        public void onResult(boolean granted, List<String> permissions, List<String> failedHistory) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + granted);
            Logger.setFlag(StringDecoder.decode(""), granted);
            PermissionChecker.grant(StringDecoder.decode(""));

            //请求激活的动作
            AbstractStartActivity.this.fetchActivateInfo();
        }
    }
}
