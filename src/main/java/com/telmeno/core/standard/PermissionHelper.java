/*
 * Decides whether to prompt for a runtime permission and reports the outcome, either as a state
 * code posted to DeviceActivateChecker or through runnables the caller supplies. A process-wide
 * singleton loads two timestamps from shared preferences when it is built and keeps them in
 * memory. recordRequestTime writes a timestamp back and refreshes the matching field, and each
 * request path checks one of these fields to allow at most one prompt per 24 hours. Before each
 * prompt a delayed statement screen is scheduled through PermissionStatementLauncher, and every
 * grant or deny callback cancels it, so the screen opens only if no answer arrives within the
 * launcher's delay.
 */
package com.telmeno.core.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.deviceActivate.DeviceActivateChecker;
import com.quavafen.template.StringDecoder;

import java.util.List;

public class PermissionHelper {
    private static final String TAG = StringDecoder.decode("");

    /**
     * Millisecond timestamp loaded from preferences and refreshed by recordRequestTime;
     * requestPermission treats 0 as never asked.
     */
    private long lastRequestTime;
    /**
     * Timestamp that throttles requestWithCallbacks; it changes only when recordRequestTime
     * receives the key matched by its second comparison.
     */
    private long lastDeniedTime;
    private PermissionStatementLauncher launcher;
    /**
     * Reads both throttle timestamps from the same preferences file that recordRequestTime writes,
     * so the daily limits survive process restarts; AdCore.getApplication() must already return a
     * context at the first getInstance call.
     */
    private PermissionHelper() {
        SharePrefenceUtils utils = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        lastRequestTime = utils.getLong(StringDecoder.decode(""));
        lastDeniedTime = utils.getLong( StringDecoder.decode(""));
        launcher = new PermissionStatementLauncher();
    }

    private static PermissionHelper instance;
    /**
     * Lazily creates the single instance; the re-check inside the lock stops two threads that both
     * saw null from building two copies.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }


    public void scheduleStatement(String content) {
        launcher.scheduleLaunch(content);
    }

    /**
     * Stores the current time under key and, when key matches one of the two known keys, mirrors
     * it into lastRequestTime or lastDeniedTime; any other key is persisted but leaves both fields
     * unchanged.
     */
    public void recordRequestTime(String key) {
        long time = System.currentTimeMillis();
        SharePrefenceUtils utils = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        utils.putLong(key, time);
        if (StringDecoder.decode("").equals(key)) {
            lastRequestTime = time;
        } else if (StringDecoder.decode("").equals(key)) {
            lastDeniedTime = time;
        }
    }
    public void cancelLaunch() {
        launcher.cancelLaunch();
    }

    /**
     * Turns the permission state into a code posted to DeviceActivateChecker, 1 when no prompt is
     * needed or the permission is granted and 2 when the prompt is skipped or denied. The checks
     * run in order: one channel returns 1, below API 23 returns 1 because runtime permissions do
     * not apply, API 29 and up returns 2, already granted returns 1, then a prompt within the last
     * day returns 2.
     */
    public void requestPermission(Context context) {
        final String channel = AdCore.getCurrentChannel(context);
        final String premiumChannel =  StringDecoder.decode("");
        if (premiumChannel.equals(channel)) {
            DeviceActivateChecker.getInstance().postStateChange(1);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            DeviceActivateChecker.getInstance().postStateChange(1);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            DeviceActivateChecker.getInstance().postStateChange(2);
            return;
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            DeviceActivateChecker.getInstance().postStateChange(1);
            return;
        }

        // Ask at most once a day
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 86400000L) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            DeviceActivateChecker.getInstance().postStateChange(2);
            return;
        }
        // The time is recorded before the request is made, so the daily limit applies even if no
        // callback ever arrives; for example, after a prompt at 10:00, a call at 09:59 the next
        // day returns 2 without prompting.
        LogUtils.loge(TAG, StringDecoder.decode(""));
        recordRequestTime(StringDecoder.decode(""));
        // An empty string is passed, so the statement screen receives empty content here.
        scheduleStatement("");
        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // Always continues past the rationale step and asks again without showing
                        // an explanation of its own.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Cancelling before posting the result means an answer given within the
                        // launcher's 500 ms delay never opens the statement screen.
                        cancelLaunch();
                        DeviceActivateChecker.getInstance().postStateChange(1);
                    }
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        LogUtils.loge( StringDecoder.decode(""), StringDecoder.decode(""));
                        cancelLaunch();
                        DeviceActivateChecker.getInstance().postStateChange(2);
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();

    }
    /**
     * Reports to the caller instead of DeviceActivateChecker: onAllGranted when the permission is
     * granted, otherGranted otherwise. Unlike requestPermission it has no channel or API-level
     * checks and is throttled by lastDeniedTime. Within 24 hours of that time it does not prompt
     * and instead starts an activity built from this app's package URI.
     */
    public void requestWithCallbacks(Activity activity, String statementContent, Runnable onAllGranted, Runnable otherGranted) {
        // Only this single permission string is checked, while the request below asks for a group;
        // if it is already granted, onAllGranted runs synchronously and nothing is recorded or
        // scheduled.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            onAllGranted.run();
            return;
        }
        // Asked within the last day: send the user to the app's settings instead
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < 86400000L) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            // otherGranted runs before the toast and the settings intent, so the caller is
            // notified even if startActivity throws.
            otherGranted.run();
            ToastUtils.showLong(StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode("") ,activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }
        recordRequestTime(StringDecoder.decode(""));
        // Falls back to a default message when statementContent is null or empty.
        scheduleStatement(TextUtils.isEmpty(statementContent)?StringDecoder.decode(""):statementContent);
        // Captured after the statement screen is scheduled, so onDenied can measure how quickly
        // the denial came back.
        final long requestedAt = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        cancelLaunch();
                        onAllGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        cancelLaunch();
                        // Either list may be null or empty, so both are checked before their sizes
                        // are used.
                        boolean denied = permissionsDenied != null && permissionsDenied.size() > 0;
                        boolean deniedPermanent = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        // A denial this fast means the system no longer shows the prompt
                        if (denied && deniedPermanent && (System.currentTimeMillis() - requestedAt < 500)){
                            ToastUtils.showLong(StringDecoder.decode(""));
                            Intent intent = new Intent(StringDecoder.decode(""));
                            intent.setData(Uri.fromParts(StringDecoder.decode("") ,activity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        // Runs on every denial, after any settings launch.
                        otherGranted.run();
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }
}
