/*
 * Asks a backend for this device's activity channel and nature-channel flag, keeps the answer in
 * memory, in shared preferences and in the ad config, and hands it to waiting callers. There are
 * three request paths. requestPrejudge and requestActivate answer the queued PrejudgeCallback
 * list. requestActivateIfReady answers the single ActivateCallback and, once it succeeds, is held
 * back for the rest of that calendar day. Requests wait until loginSucceeded, permissionGranted
 * and readyToRequest are set; onLoginResult and the state codes sent through postStateChange set
 * these flags. Each path retries once on a network error and then reports code 500, and a
 * configured NatureJudge can override the nature verdict before saveState records it.
 */
package com.telmeno.core.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.ActivateStatusHolder;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.telmeno.core.deviceActivate.controller.DeviceActivateNetController;
import com.telmeno.core.deviceActivate.controller.DevicePrejudgeNetController;
import com.telmeno.core.deviceActivate.operation.ActivateOperationManager;
import com.telmeno.core.privacyAgreement.PrivacyAgreementState;
import com.quavafen.template.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NatureJudge;

public class DeviceActivateChecker {
    /**
     * Busy guard for the daily-limited path in requestActivateIfReady, cleared in
     * applyActivateResult or in that path's error listener.
     */
    private boolean activateRequesting;
    /**
     * With lastCheckTime, set by startDailyLimit after a daily-limited success; while set on the
     * same day, requestActivateIfReady and scheduleDelayedActivate do nothing and queryActivate
     * returns the cached activateBean.
     */
    private boolean dailyLimitActive;
    /**
     * One retry counter per request path; none of them is ever reset, so each path retries a
     * failed request once in the singleton's lifetime.
     */
    private int prejudgeRetryCount = 0;
    private int activateRetryCount = 0;
    private int retryCount = 0;
    private boolean configLoaded = false;
    /**
     * Set when an attribution success arrives while a user is logged in; the AdLoaderConfig
     * refresh is then deferred to a later successful save made with no user logged in.
     */
    private boolean resetPending = false;
    private boolean prejudgeRequesting;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static volatile DeviceActivateChecker instance;
    private boolean natureChannel;
    private String activityChannel;
    /**
     * Set when a query had to wait for login or readiness; onStateChanged and onLoginResult then
     * start the deferred request, and notifyPrejudgeCallbacks clears it.
     */
    private boolean pendingPrejudge;
    /**
     * Last response of the daily-limited path, read later by queryActivate and
     * reportCustomizeCode; stays null until such a response arrives.
     */
    private DeviceActivateBean activateBean;
    /**
     * Callbacks waiting for the next prejudge or activate result; all are called and the list
     * emptied in notifyPrejudgeCallbacks.
     */
    private List<PrejudgeCallback> pendingCallbacks;
    private long lastCheckTime;
    /**
     * Verdict from NatureJudge; null means no override, otherwise it wins over natureChannel in
     * isNature.
     */
    public Boolean natureOverride;
    private SharePrefenceUtils sharedPrefs;
    private boolean delayScheduled;
    private boolean activateLoading;
    private boolean loginSucceeded = false;
    private boolean permissionGranted = false;
    private boolean readyToRequest = false;
    /**
     * Set by a failed login; from then on queryPrejudge and queryActivate answer code -2 at once.
     */
    private boolean userDeclined;
    /**
     * Single slot: a new queryActivate replaces an earlier callback that has not been answered
     * yet.
     */
    private ActivateCallback activateCallback;
    public boolean attributionSuccess;
    public int attributionType;
    /**
     * Minute offset 0 to 9 after midnight, derived once from the Android ID in
     * scheduleDelayedActivate.
     */
    private int delayMinute;
    /**
     * Reads the permission only once; a grant made later reaches the object through state 1 or 2.
     * sharedPrefs must exist before loadConfig, which restores the cached attribution before any
     * request is made.
     */
    private DeviceActivateChecker() {
        if (ContextCompat.checkSelfPermission(AdCore.getApplication(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        sharedPrefs = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadConfig();
    }
    /**
     * Builds one statistics event from the mode and attribution fields, logs it and sends it to
     * StatisticsReporter; a JSONException is only printed, and the event is still sent with the
     * fields put before the failure.
     */
    private void trackPrejudge(String mode, String channel, boolean isNatureChannel,
                               int attributionType, boolean isAttributionSuccess) {
        JSONObject extraObj = new JSONObject();
        try {
            extraObj.put(StringDecoder.decode(""), mode);
            extraObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObj.put(StringDecoder.decode(""), channel);
            extraObj.put(StringDecoder.decode(""), isNatureChannel);
            extraObj.put(StringDecoder.decode(""), attributionType);
            extraObj.put(StringDecoder.decode(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                + extraObj.toString());
        com.telmeno.core.statistics.StatisticsReporter.getInstance(AdCore.getApplication())
                .track(StringDecoder.decode(""), extraObj);
    }
    private void checkPrivacyPermission() {
        if (isNature()) {
            return;
        }
        if (!AdCore.isMainProcess(AdCore.getApplication())) {
            return;
        }
    }
    /**
     * Sends one prejudge request at a time; success goes through the optional NatureJudge to
     * handlePrejudgeResult, and failure is retried once and then reported to the queued callbacks.
     */
    private void requestPrejudge() {
        if (prejudgeRequesting) {
            return;
        }
        // Set before sending so overlapping calls from queryPrejudge and onStateChanged don't send
        // twice; handlePrejudgeResult or the final error clears it.
        prejudgeRequesting = true;
        new DevicePrejudgeNetController(AdCore.getApplication().getApplicationContext())
                .requestPrejudge(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                        PrejudgeNatureBean bean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                        // 200 marks a server answer; the other codes callers see are -1 for no
                        // network, -2 for a declined login and 500 for a failure.
                        bean.code = 200;
                        String activityChannel = bean.activityChannel;
                        boolean isNatureChannel = bean.isNatureChannel;
                        trackPrejudge(StringDecoder.decode(""), activityChannel, isNatureChannel,
                                bean.attributionType, bean.isAttributionSuccess);
                        // When the returned package list matches the local config, basic mode is
                        // off and a custom nature channel is set, the result is forced to nature
                        // and a second request is sent whose response has no listener.
                        if (NatureChannelConfig.getInstance().matchesPackageList(bean.packageNameList)
                                && !PrivacyAgreementState.Companion.isBasicMode()
                                && !TextUtils.isEmpty(NatureChannelConfig.getInstance().getCustomNatureChannel())) {
                            bean.isNatureChannel = true;
                            new DevicePrejudgeNetController(AdCore.getApplication().getApplicationContext())
                                    .requestPrejudge(null, null);
                        }
                        // The judge answers through a callback, so the result may arrive after
                        // onResponse returns; without a judge the override is null and isNature
                        // falls back on the bean flag.
                        if (AdCore.getConfig().getNatureJudge() != null) {
                            AdCore.getConfig().getNatureJudge().judge(bean, new NatureJudge.JudgeCallback() {
                                @Override
                                public void onJudgeFinish(Boolean result) {
                                    handlePrejudgeResult(bean, result);
                                }
                            });
                        } else {
                            handlePrejudgeResult(bean, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                        reportError(StringDecoder.decode(""), volleyError.getMessage());
                        // First error: the count goes from 0 to 1 and the request is resent;
                        // second error: a code 500 bean goes to the queued callbacks.
                        if (prejudgeRetryCount == 0) {
                            prejudgeRetryCount++;
                            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Must be cleared before the recursive call, or its busy check would
                            // return at once.
                            prejudgeRequesting = false;
                            requestPrejudge();
                        } else {
                            PrejudgeNatureBean bean = new PrejudgeNatureBean();
                            bean.code = 500;
                            notifyPrejudgeCallbacks(bean);
                            prejudgeRequesting = false;
                        }
                    }
                });
    }
    /**
     * Persistent flag read by isActivated.
     */
    private void markActivated() {
        sharedPrefs.putBoolean(StringDecoder.decode(""), true);
    }
    /**
     * Copies the result into the fields, refreshes AdLoaderConfig when attribution turns
     * successful, pushes the channel into the ad config and optionally writes it all to
     * preferences. Example: attributionSuccess goes from false to true with no user logged in, so
     * the refresh runs now; with a user logged in, resetPending stays true until a later
     * successful save made when logged out.
     */
    private void saveState(String activityChannel, boolean natureChannel,
                           int attributionType, boolean attributionSuccess, boolean persist,
                           Boolean natureOverride) {
        this.activityChannel = activityChannel;
        this.natureChannel = natureChannel;
        this.attributionType = attributionType;
        if (attributionSuccess) {
            if (!this.attributionSuccess || resetPending) {
                if (!AdCore.isUserLoggedIn()) {
                    AdLoaderConfig.getInstance().refresh();
                    resetPending = false;
                } else {
                    resetPending = true;
                }
            }
        }
        this.attributionSuccess = attributionSuccess;
        this.natureOverride = natureOverride;
        if (!TextUtils.isEmpty(activityChannel) && AdCore.getConfig() != null) {
            AdCore.getConfig().setActivityChannel(activityChannel);
        }
        // handlePrejudgeResult and handleActivateResult pass !isNature here, so nature-channel
        // results stay in memory only and a restart reloads the earlier stored values;
        // applyActivateResult always persists.
        if (persist) {
            // An empty channel isn't written, so the stored channel survives.
            if (!TextUtils.isEmpty(activityChannel)) {
                sharedPrefs.putString(StringDecoder.decode(""), activityChannel);
            }
            sharedPrefs.putBoolean(StringDecoder.decode(""), natureChannel);
            sharedPrefs.putInt(StringDecoder.decode(""), attributionType);
            sharedPrefs.putBoolean(StringDecoder.decode(""), attributionSuccess);
            // A null override isn't written, so an earlier stored override stays in place.
            if (natureOverride != null) {
                sharedPrefs.putBoolean(StringDecoder.decode(""), natureOverride);
            }
        }
    }
    /**
     * The state is saved before the callbacks run, so a callback that reads isNature or
     * getActivityChannel sees the new values; the busy guard is cleared last.
     */
    private void handlePrejudgeResult(PrejudgeNatureBean bean, Boolean natureOverride) {
        String channel = bean.activityChannel;
        boolean isNature = bean.isNatureChannel;
        saveState(channel, isNature, bean.attributionType,
                bean.isAttributionSuccess, !isNature, natureOverride);
        notifyPrejudgeCallbacks(bean);
        prejudgeRequesting = false;
    }
    /**
     * Each branch acts only on its first transition and ignores repeats.
     */
    private void onStateChanged(int state) {
        // States 1 and 2 mark the permission as granted, 3 and 4 allow pending requests to start
        switch (state) {
            case 1:
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    requestActivateIfReady();
                }
                break;
            case 3:
            case 4:
                if (!readyToRequest) {
                    readyToRequest = true;
                    // A deferred query is resumed according to the mode: a prejudge request, or an
                    // activate request only after login, because otherwise onLoginResult starts
                    // it.
                    if (pendingPrejudge) {
                        if (ActivateStateManager.getInstance().isPrejudgeMode()) {
                            requestPrejudge();
                        } else if (loginSucceeded) {
                            requestActivate();
                        }
                    }
                    requestActivateIfReady();
                }
                break;
        }
    }
    /**
     * Same shape as requestPrejudge, but the success goes to handleActivateResult, and the
     * package-list override here doesn't check basic mode.
     */
    private void requestActivate() {
        if (activateLoading) {
            return;
        }
        activateLoading = true;
        new DeviceActivateNetController(AdCore.getApplication().getApplicationContext())
                .requestActivate(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject);
                        DeviceActivateBean bean = JSON.parseObject(jsonObject.toString(), DeviceActivateBean.class);
                        bean.code = 200;
                        String activityChannel = bean.activityChannel;
                        boolean isNatureChannel = bean.isNatureChannel;
                        trackPrejudge(StringDecoder.decode(""), activityChannel, isNatureChannel,
                                bean.attributionType, bean.isAttributionSuccess);
                        if (NatureChannelConfig.getInstance().matchesPackageList(bean.packageNameList)
                                && !TextUtils.isEmpty(NatureChannelConfig.getInstance().getCustomNatureChannel())) {
                            bean.isNatureChannel = true;
                            new DeviceActivateNetController(AdCore.getApplication().getApplicationContext())
                                    .requestActivate(null, null);
                        }
                        if (AdCore.getConfig().getNatureJudge() != null) {
                            AdCore.getConfig().getNatureJudge().judge(bean, new NatureJudge.JudgeCallback() {
                                @Override
                                public void onJudgeFinish(Boolean result) {
                                    handleActivateResult(bean, result);
                                }
                            });
                        } else {
                            handleActivateResult(bean, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                        reportError(StringDecoder.decode(""), volleyError.getMessage());
                        if (activateRetryCount == 0) {
                            activateRetryCount++;
                            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                            activateLoading = false;
                            requestActivate();
                        } else {
                            // After the one retry, the failure goes to the queued prejudge
                            // callbacks as code 500; activateCallback isn't touched.
                            PrejudgeNatureBean bean = new PrejudgeNatureBean();
                            bean.code = 500;
                            notifyPrejudgeCallbacks(bean);
                            activateLoading = false;
                        }
                    }
                });
    }
    /**
     * Formats both timestamps with the same pattern and compares the two strings.
     */
    private boolean isSameDay(long timeA, long timeB) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        String dateA = formatter.format(Long.valueOf(timeA));
        String dateB = formatter.format(Long.valueOf(timeB));
        return dateA.equals(dateB);
    }
    /**
     * Clears pendingPrejudge, then leaves nature mode when a successful answer reports the device
     * as non-nature, then calls each queued callback and empties the list.
     */
    private void notifyPrejudgeCallbacks(PrejudgeNatureBean bean) {
        pendingPrejudge = false;
        if (ActivateStateManager.getInstance().isNatureMode()
                && bean.code == 200 && !bean.isNature()) {
            ActivateStateManager.getInstance().setNatureMode(false, true);
        }
        if (pendingCallbacks != null) {
            for (PrejudgeCallback callback : pendingCallbacks) {
                callback.onPrejudgeResult(bean);
            }
            pendingCallbacks.clear();
        }
    }
    /**
     * A null callback is ignored rather than queued.
     */
    private void addCallback(PrejudgeCallback callback) {
        if (callback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }
    /**
     * Builds an error event from the event id and message, logs it and sends it to
     * StatisticsReporter.
     */
    private void reportError(String eventId, String errorMessage) {
        JSONObject extraObj = new JSONObject();
        try {
            extraObj.put(StringDecoder.decode(""), eventId);
            // Volley errors can carry a null message; a fixed fallback string is put in its place.
            if (errorMessage == null) {
                errorMessage = StringDecoder.decode("");
            }
            extraObj.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                + extraObj.toString());
        com.telmeno.core.statistics.StatisticsReporter.getInstance(AdCore.getApplication())
                .track(StringDecoder.decode(""), extraObj);
    }
    /**
     * For a non-nature device with an ad config present, creates the AdSourceManager from that
     * config and starts its sources.
     */
    private void notifyAttributionCallback() {
        if (isNature() == true) {
            return;
        }
        if (AdCore.getConfig() == null) {
            return;
        }
        AdSourceManager.createInstance(AdCore.getConfig())
                .initSources();
    }
    /**
     * Answers the queued prejudge callbacks after an activate request: forwards the bean, marks
     * the device activated, saves the state, records the second attribution time and notifies.
     * Unlike applyActivateResult, it doesn't start the daily limit or answer activateCallback.
     */
    private void handleActivateResult(DeviceActivateBean bean, Boolean natureOverride) {
        ActivateOperationManager.getInstance().onActivateResult(bean);
        markActivated();
        String channel = bean.activityChannel;
        boolean isNature = bean.isNatureChannel;
        saveState(channel, isNature, bean.attributionType,
                bean.isAttributionSuccess, !isNature, natureOverride);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        notifyPrejudgeCallbacks(bean);
        activateLoading = false;
    }
    /**
     * Double-checked locking on the volatile field, so the constructor runs at most once.
     */
    public static DeviceActivateChecker getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateChecker.class) {
                if (instance == null) {
                    instance = new DeviceActivateChecker();
                }
            }
        }
        return instance;
    }
    /**
     * Result handler of the daily-limited path. The limit starts first, so calls made from the
     * callback below already see it; the state is always persisted and activateCallback is
     * answered once and then cleared.
     */
    private void applyActivateResult(DeviceActivateBean bean, Boolean natureOverride) {
        DeviceActivateChecker.getInstance().startDailyLimit();
        ActivateOperationManager.getInstance().onActivateResult(bean);
        saveState(bean.activityChannel, bean.isNatureChannel, bean.attributionType,
                bean.isAttributionSuccess, true, natureOverride);
        markActivated();
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        if (activateCallback != null) {
            activateCallback.onActivateResult(bean);
            activateCallback = null;
        }
        activateRequesting = false;
        // The final verdict decides: a non-null override wins over the bean flag, and
        // AdCore.warnDeprecated is called only when that verdict is non-nature.
        if (natureOverride != null) {
            if (!natureOverride) {
                AdCore.warnDeprecated();
            }
        } else {
            if (bean != null && !bean.isNatureChannel) {
                AdCore.warnDeprecated();
            }
        }
        ActivateStatusHolder.getInstance().setStatus(bean.status);
        checkPrivacyPermission();
        notifyAttributionCallback();
    }
    /**
     * Clears the schedule flag so another midnight delay can be posted, then tries the
     * daily-limited request.
     */
    private void onDelayedRetry() {
        delayScheduled = false;
        requestActivateIfReady();
    }
    public String getActivityChannel() {
        return activityChannel;
    }
    /**
     * Example: natureChannel true, but the judge returned false, so the result is false.
     */
    public boolean isNature() {
        if (natureOverride != null) {
            return natureOverride;
        }
        return natureChannel;
    }
    /**
     * Checks in order: device activation disabled (the callback is never called), cached channel
     * without forceRequest (immediate 200 from the fields), no network (-1), prejudge mode,
     * declined login (-2), and otherwise the activate path. The callback must not be null on the
     * paths that answer immediately.
     */
    public void queryPrejudge(PrejudgeCallback callback, boolean forceRequest) {
        if (AdCore.getConfig() != null && !AdCore.getConfig().isDeviceActivateEnabled()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // The cached answer is built from the fields and carries no natureOverride.
        if (!forceRequest && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = 200;
            bean.activityChannel = activityChannel;
            bean.isNatureChannel = natureChannel;
            bean.attributionType = attributionType;
            bean.isAttributionSuccess = attributionSuccess;
            callback.onPrejudgeResult(bean);
            return;
        }
        boolean isNetOk = Machine.isNetworkOK(AdCore.getApplication().getApplicationContext());
        if (!isNetOk) {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = -1;
            callback.onPrejudgeResult(bean);
            return;
        }
        if (ActivateStateManager.getInstance().isPrejudgeMode()) {
            addCallback(callback);
            // Without readiness or privacy agreement, the request waits until state 3 or 4 resumes
            // it.
            if (readyToRequest || PrivacyAgreementState.Companion.isAgreed()) {
                requestPrejudge();
            } else {
                pendingPrejudge = true;
            }
        } else if (userDeclined) {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = -2;
            callback.onPrejudgeResult(bean);
        } else {
            addCallback(callback);
            if (loginSucceeded && readyToRequest) {
                requestActivate();
            } else {
                pendingPrejudge = true;
                // The login listeners here ignore the outcome; loginSucceeded changes only through
                // onLoginResult.
                if (!loginSucceeded) {
                    IUserService userService = ModuleService.getService(IUserService.class);
                    userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult wxUserLoginResult) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }
            }
        }
    }
    /**
     * Success starts a deferred activate request if one is waiting and the state is ready, then
     * tries the daily-limited path; failure answers all queued callbacks and activateCallback with
     * code -2.
     */
    public void onLoginResult(boolean success) {
        if (success) {
            loginSucceeded = true;
            if (pendingPrejudge && readyToRequest) {
                requestActivate();
            }
            requestActivateIfReady();
        } else {
            userDeclined = true;
            PrejudgeNatureBean prejudgeBean = new PrejudgeNatureBean();
            prejudgeBean.code = -2;
            notifyPrejudgeCallbacks(prejudgeBean);
            DeviceActivateBean activateBeanResult = new DeviceActivateBean();
            activateBeanResult.code = -2;
            if (activateCallback != null) {
                activateCallback.onActivateResult(activateBeanResult);
                activateCallback = null;
            }
        }
    }
    /**
     * Defaults to false until markActivated has run on this device.
     */
    public boolean isActivated() {
        return sharedPrefs.getBoolean(StringDecoder.decode(""), false);
    }
    /**
     * Defers requests made between 00:00 and 00:10 until this device's own minute. Example:
     * delayMinute 7 at 00:03:40 gives (7 - 3) * 60000 = 240000 ms; at 00:09 the negative delay is
     * clamped to 0. Outside that window it requests at once.
     */
    public void scheduleDelayedActivate() {
        if (dailyLimitActive && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // Only one delayed request may be pending; onDelayedRetry clears this flag.
                if (delayScheduled) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                // Spread requests made just after midnight over the first minutes, keyed on the Android ID
                if (delayMinute == 0) {
                    String androidId = Machine.getAndroidId(AdCore.getApplication());
                    // The hash remainder lies between -9 and 9, so abs gives 0 to 9; a result of 0
                    // looks unset and is recomputed with the same outcome each time.
                    delayMinute = Math.abs(androidId.hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Seconds are ignored, so the post fires at the same second within the target
                // minute; at most 9 * 60000 ms, which fits in an int.
                long delay = (delayMinute - minute) * 60 * 1000;
                delay = delay < 0 ? 0 : delay;
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                mainHandler.postDelayed(() -> onDelayedRetry(), delay);
                delayScheduled = true;
                return;
            }
        }
        requestActivateIfReady();
    }
    /**
     * Restores the cached fields only once; nature defaults to true when nothing is stored. The
     * channel is pushed into the ad config on every call, so calling again after the config exists
     * applies the cached channel.
     */
    public void loadConfig() {
        if (!configLoaded) {
            String savedChannel = sharedPrefs.getString(StringDecoder.decode(""));
            boolean savedNature = sharedPrefs.getBoolean(StringDecoder.decode(""), true);
            activityChannel = savedChannel;
            natureChannel = savedNature;
            attributionType = sharedPrefs.getInt(StringDecoder.decode(""));
            attributionSuccess = sharedPrefs.getBoolean(StringDecoder.decode(""));
            // The override is read only when its key exists; otherwise it stays null.
            if (sharedPrefs.contains(StringDecoder.decode(""))) {
                natureOverride = sharedPrefs.getBoolean(StringDecoder.decode(""));
            }
            configLoaded = true;
        }
        if (!TextUtils.isEmpty(activityChannel) && AdCore.getConfig() != null) {
            AdCore.getConfig().setActivityChannel(activityChannel);
        }
    }
    /**
     * Uploads a custom code unless the latest daily-limited response lists allowed codes without
     * it. Example: list ["1001"], code 1002 is dropped and code 1001 is uploaded; with no response
     * yet or an empty list, every code is uploaded.
     */
    public void reportCustomizeCode(int code, String message) {
        Application app = AdCore.getApplication();
        if (app == null) {
            return;
        }
        if (activateBean != null && activateBean.customizeCodeList != null
                && !activateBean.customizeCodeList.isEmpty()
                && !activateBean.customizeCodeList.contains(String.valueOf(code))
        ) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode(""));
            return;
        }
        new DevicePrejudgeNetController(app)
                .uploadCustomizeCode(code, message);
    }
    /**
     * Records when the limit began; the limit lapses once isSameDay is false for the current time.
     */
    public void startDailyLimit() {
        dailyLimitActive = true;
        lastCheckTime = System.currentTimeMillis();
    }
    /**
     * Gated request that answers activateCallback. Example: the limit starts at 23:50 and a call
     * comes at 00:05 the next day, so isSameDay is false, the flag is reset and the request
     * proceeds once login, permission and readiness are all set.
     */
    public void requestActivateIfReady() {
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));

        if (AdCore.getConfig() != null && !AdCore.getConfig().isDeviceActivateEnabled()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!activateRequesting) {
            if (!dailyLimitActive || !isSameDay(System.currentTimeMillis(), lastCheckTime)) {
                dailyLimitActive = false;
                if (loginSucceeded && permissionGranted && readyToRequest) {
                    activateRequesting = true;
                    new DeviceActivateNetController(AdCore.getApplication().getApplicationContext())
                            .requestActivate(new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject jsonObject) {
                                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject);
                                    // Kept in the field so queryActivate and reportCustomizeCode
                                    // can read it later; the judge callback reads the field when
                                    // it fires.
                                    activateBean = JSON.parseObject(jsonObject.toString(), DeviceActivateBean.class);
                                    activateBean.code = 200;
                                    trackPrejudge(StringDecoder.decode(""), activateBean.activityChannel,
                                            activateBean.isNatureChannel, activateBean.attributionType,
                                            activateBean.isAttributionSuccess);
                                    if (NatureChannelConfig.getInstance().matchesPackageList(activateBean.packageNameList)
                                            && !TextUtils.isEmpty(NatureChannelConfig.getInstance().getCustomNatureChannel())) {
                                        activateBean.isNatureChannel = true;
                                        new DeviceActivateNetController(AdCore.getApplication().getApplicationContext())
                                                .requestActivate(null, null);
                                    }
                                    if (AdCore.getConfig().getNatureJudge() != null) {
                                        AdCore.getConfig().getNatureJudge().judge(activateBean, new NatureJudge.JudgeCallback() {
                                            @Override
                                            public void onJudgeFinish(Boolean result) {
                                                applyActivateResult(activateBean, result);
                                            }
                                        });
                                    } else {
                                        applyActivateResult(activateBean, null);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                                    reportError(StringDecoder.decode(""), volleyError.getMessage());
                                    // Cleared before the retry so the retry passes the busy check;
                                    // the second failure answers only activateCallback with 500,
                                    // not the queued prejudge callbacks.
                                    activateRequesting = false;
                                    if (retryCount == 0) {
                                        retryCount++;
                                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                                        requestActivateIfReady();
                                    } else if (activateCallback != null) {
                                        DeviceActivateBean errorBean = new DeviceActivateBean();
                                        errorBean.code = 500;
                                        activateCallback.onActivateResult(errorBean);
                                        activateCallback = null;
                                    }
                                }
                            });
                }
            }
        }
    }
    /**
     * During the daily limit, answers with the cached bean at once. Otherwise it answers -1
     * without network or -2 after a declined login, or else stores the callback and posts
     * androidApiLevel as a state code. onStateChanged acts only on 1 to 4, and any other value
     * leaves the callback waiting.
     */
    public void queryActivate(int androidApiLevel, ActivateCallback callback) {
        if (dailyLimitActive) {
            callback.onActivateResult(activateBean);
        } else {
            boolean isNetOk = Machine.isNetworkOK(AdCore.getApplication().getApplicationContext());
            if (!isNetOk) {
                DeviceActivateBean errorBean = new DeviceActivateBean();
                errorBean.code = -1;
                callback.onActivateResult(errorBean);
                return;
            }
            if (userDeclined) {
                DeviceActivateBean errorBean = new DeviceActivateBean();
                errorBean.code = -2;
                callback.onActivateResult(errorBean);
            } else {
                activateCallback = callback;
                postStateChange(androidApiLevel);
            }
        }
    }
    /**
     * Hands onStateChanged to ThreadUtils.runInUIThread instead of running it on the caller's
     * thread.
     */
    public void postStateChange(int newState) {
        ThreadUtils.runInUIThread(() -> onStateChanged(newState));
    }
}
