/*
 * Keeps the activation flow's flags in one process-wide instance that callers read and update.
 * requestFinished has no setter of its own and becomes true only through setNatureMode with
 * finished set. No shown code sets it back to false.
 */
package com.telmeno.core.deviceActivate;

import android.app.Activity;

import com.telmeno.core.privacyAgreement.PrivacyAgreement;

/**
 * 激活流程的状态：是否走预判（不登录先预判渠道）、是否按自然量处理、激活请求是否已结束
 */
public class ActivateStateManager {
    private static final ActivateStateManager INSTANCE = new ActivateStateManager();
    private boolean prejudgeMode;
    private boolean natureMode;
    private boolean requestFinished;

    public static ActivateStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isPrejudgeMode() {
        return prejudgeMode;
    }

    public void setPrejudgeMode(boolean prejudgeMode) {
        this.prejudgeMode = prejudgeMode;
    }

    public boolean isNatureMode() {
        return natureMode;
    }

    /** finished 为 true 时激活请求同时记为结束 */
    public void setNatureMode(boolean natureMode, boolean finished) {
        this.natureMode = natureMode;
        // Passing false leaves an earlier true in place, so the finished flag only moves one way.
        if (finished) {
            requestFinished = true;
        }
    }

    public boolean isRequestFinished() {
        return requestFinished;
    }

    /** 注销提示确认后重新展示隐私协议 */
    public void showPrivacyAgreement(Activity activity, PrivacyAgreement agreement) {
        // Skips the agreement when the Activity is already finishing, and also when either
        // argument is null.
        if (agreement != null && activity != null && !activity.isFinishing()) {
            agreement.show(activity);
        }
    }
}
