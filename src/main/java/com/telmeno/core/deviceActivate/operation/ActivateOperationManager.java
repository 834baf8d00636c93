/*
 * Gates an operation behind the device-activation and account-cancellation state, then reports the
 * outcome through ActivateOperationCallback. requestOperation answers at once from the cached
 * state when it can, and otherwise parks the callback until onActivateResult delivers the server
 * response. A successful response is persisted to shared preferences and pushed to
 * AdCancelController, and it may open the app-stop page or the logout hint. Callbacks that asked
 * to continue after the logout hint are kept in a second list. finishOperation later drains that
 * list, either by showing the privacy agreement on a bound activity or by calling onContinue.
 */
package com.telmeno.core.deviceActivate.operation;

import android.app.Activity;

import com.telmeno.core.adcore.ad.controller.AdCancelController;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.logout.LogoutHintActivity;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.sp.SharePrefenceUtils;
import com.telmeno.core.deviceActivate.ActivateStateManager;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateChecker;
import com.telmeno.core.privacyAgreement.PrivacyAgreement;
import com.quavafen.template.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivateOperationManager {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Lazily created by getInstance; the constructor reads persisted state, so the first call
     * needs AdCore.getApplication() to be available.
     */
    private static ActivateOperationManager instance;

    //本地缓存账号注销的状态
    private boolean accountCancelled = false;

    //是否被处理
    private boolean handled = false;

    /**
     * Bound only through bindActivity, and cleared again by every finishOperation call.
     */
    private Activity activity;

    private PrivacyAgreement privacyAgreement;

    /**
     * Callbacks waiting for an activation response; each one is answered exactly once by
     * notifyCallbacks, which then empties the list.
     */
    private List<ActivateOperationCallback> pendingCallbacks;

    /**
     * Callbacks that may receive onContinue when finishOperation is confirmed without a bound
     * activity.
     */
    private List<ActivateOperationCallback> cancelCallbacks;

    /**
     * Non-null once a response with code 200 has arrived; requestOperation then stops parking
     * callbacks.
     */
    private DeviceActivateBean activateBean;

    /**
     * Both flags are restored from preferences in the constructor and overwritten by
     * updateCancelState.
     */
    private boolean showNotice;
    private boolean canCancel;


    //构造函数
    private ActivateOperationManager() {
        // accountCancelled comes from one preferences file, while showNotice and canCancel come
        // from a second file opened below.
        SharePrefenceUtils util = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        accountCancelled = util.getBoolean(StringDecoder.decode(""), false);
        util = new SharePrefenceUtils(AdCore.getApplication(),StringDecoder.decode(""));
        showNotice = util.getBoolean(StringDecoder.decode(""), false);
        canCancel = util.getBoolean(StringDecoder.decode(""), false);


        pendingCallbacks = Collections.synchronizedList(new ArrayList<ActivateOperationCallback>());
        cancelCallbacks = Collections.synchronizedList(new ArrayList<ActivateOperationCallback>());
    }

    //保存注销状态
    private void saveState(boolean isCancel) {
        // Reads activateBean, so it must run only after activateBean is assigned, as
        // onActivateResult does; a null bean here would throw.
        accountCancelled = isCancel;
        SharePrefenceUtils util = new SharePrefenceUtils(AdCore.getApplication(), StringDecoder.decode(""));
        util.putBoolean(StringDecoder.decode(""), isCancel);
        util.putString(StringDecoder.decode(""), activateBean.noticeTitle);
        util.putString(StringDecoder.decode(""), activateBean.noticeContent);
    }

    /**
     * Maps bean.isCancelAccount onto the showNotice flag and bean.isCanCancel onto canCancel.
     */
    private void applyCancelState(DeviceActivateBean bean) {
        boolean canCancel = bean.isCancelAccount;
        boolean isCancelCanUse = bean.isCanCancel;
        // A missing applyCancelTime becomes 0 rather than unboxing null.
        long cancel_time = (null != bean.applyCancelTime) ? bean.applyCancelTime : 0;
        updateCancelState(canCancel,isCancelCanUse,cancel_time);
    }

    /**
     * Marks the state as handled before starting the hint screen, so isHandled reports true as
     * soon as a screen has been requested.
     */
    private void showLogoutHint() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        handled = true;
        LogoutHintActivity.start(AdCore.getApplication());
    }

    private void notifyCallbacks(boolean result) {
        for (ActivateOperationCallback callback : pendingCallbacks) {
            callback.onFinished(result);
        }
        // Clearing afterwards keeps a later response from notifying the same callback twice.
        pendingCallbacks.clear();
    }

    private void showAppStopPage() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        handled = true;
        AppStopOperationActivity.start(AdCore.getApplication());
    }

    public static ActivateOperationManager getInstance() {
        if (instance != null) return instance;

        synchronized (ActivateOperationManager.class) {
            if (instance == null) {
                instance = new ActivateOperationManager();
            }
        }

        return instance;
    }

    /**
     * Ignored when the account is already cancelled or cancelling is not allowed, so
     * finishOperation then falls back to onContinue.
     */
    public void bindActivity(Activity activity, PrivacyAgreement activateAgreement) {
        if (accountCancelled) {
            return;
        }
        if (!canCancel) {
            return;
        }
        this.activity = activity;
        this.privacyAgreement = activateAgreement;
    }

    public void setHandled(boolean ishandled) {
        handled = ishandled;
    }

    /**
     * onFinished(true) means a blocking page was shown, and onFinished(false) means the caller may
     * proceed; in the last branch the callback is held instead of answered.
     */
    public void requestOperation(ActivateOperationCallback callback) {
        LogUtils.logi(TAG, StringDecoder.decode("") + accountCancelled);
        if (accountCancelled) {
            showAppStopPage();
            callback.onFinished(true);
        } else {
            if (showNotice) {
                // The callback is registered for onContinue only when cancelling is allowed;
                // otherwise it just receives onFinished(true).
                if (canCancel) {
                    cancelCallbacks.add(callback);
                }
                showLogoutHint();
                callback.onFinished(true);
            } else {
                boolean deviceActivated = DeviceActivateChecker.getInstance().isActivated();

                if (deviceActivated) {
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                    callback.onFinished(false);
                } else if (activateBean != null || ActivateStateManager.getInstance().isRequestFinished()) {
                    // A response already arrived or the request finished without one, so waiting
                    // would never be answered.
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                    callback.onFinished(false);
                } else {
                    // Answered later by onActivateResult, on either success or failure.
                    pendingCallbacks.add(callback);
                    //请求时阻塞,有获取结果后发放。
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                }
            }
        }
    }

    public void updateCancelState(boolean isShowNotice,boolean isCanCancel,long cancel_time){
        showNotice = isShowNotice;
        canCancel = isCanCancel;
        AdCancelController.getInstance(AdCore.getApplication()).updateCancelState(isShowNotice,isCanCancel,cancel_time);
    }

    public boolean isHandled() {
        return handled;
    }

    /**
     * A true confirm prefers the bound activity's privacy agreement over onContinue; the lists and
     * binding are reset whatever confirm is.
     */
    public void finishOperation(boolean confirm) {
        if (confirm) {
            if (activity != null) {
                ActivateStateManager.getInstance().showPrivacyAgreement(activity, privacyAgreement);
            } else {
                for (ActivateOperationCallback item : cancelCallbacks) {
                    item.onContinue();
                }
            }
        }
        cancelCallbacks.clear();
        activity = null;
        privacyAgreement = null;
    }

    /**
     * Example: with code 200, isShowNotice false, isCancelAccount true and isCanCancel true,
     * canCancel becomes true and pending callbacks are copied to cancelCallbacks. The logout hint
     * opens and each callback gets onFinished(true). A later finishOperation(true) without an
     * activity then calls onContinue on each one.
     */
    public void onActivateResult(DeviceActivateBean bean) {
        boolean result = false;
        LogUtils.logi(TAG, StringDecoder.decode(""));
        if (bean != null && bean.code == 200) {
            activateBean = bean;
            saveState(bean.isShowNotice);
            // Must run before the canCancel check below, so that the check sees this response's
            // value.
            applyCancelState(bean);
            // With nothing pending, the state is saved but no page is shown.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                if (bean.isShowNotice) {
                    showAppStopPage();

                } else {
                    if (bean.isCancelAccount) {
                        if (canCancel) {
                            for (ActivateOperationCallback callback : pendingCallbacks) {
                                cancelCallbacks.add(callback);
                            }
                        }
                        showLogoutHint();
                    }
                }

                result = bean.isShowNotice || bean.isCancelAccount;
                notifyCallbacks(result);
            }

        } else {
            // A missing bean or a code other than 200 releases every waiting callback with false,
            // leaving the saved state untouched.
            notifyCallbacks(false);
            LogUtils.logi(TAG, StringDecoder.decode("") + (bean != null ? bean.code : null));
        }
    }

}
