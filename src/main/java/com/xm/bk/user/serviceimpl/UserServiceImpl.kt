/*
 * Provides the user-facing dialogs behind UserDialogProvider: sign-in, login, logout and the VIP
 * dialog. showSignInDialog answers at once when there is no token, and otherwise runs doAutoSignIn
 * on AsyncRunner. doAutoSignIn blocks that thread on the network requests and hands the results to
 * the callback. showForeverMemberBackDialog builds on showSignInDialog and opens SignInDialog only
 * when the returned JSON has the expected key. Sign-in results are shared with other code through
 * SpUtils entries and EventBus posts.
 */
package com.xm.bk.user.serviceimpl

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.services.UserDialogProvider
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.SignInBean
import com.xm.bk.user.ui.dialog.ForeverMemberBackDialog
import com.xm.bk.user.ui.dialog.SignInDialog
import com.xm.bk.user.ui.dialog.UserLoginDialog
import com.xm.bk.user.vm.LoginViewModel
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.DateUtils
import com.obraren.tool.utils.SpUtils

import kotlinx.coroutines.runBlocking

import unnamed.AnalyticsReporter
import unnamed.NetworkApi

/**
 * ARouter registers this provider under this path, so other modules can look it up without a
 * compile-time reference.
 */
@Route(path = "/user/provider")
class UserServiceImpl : UserDialogProvider {

    /**
     * Nothing is prepared here; every method works only from its arguments and shared singletons.
     */
    override fun init(context: Context?) {

    }

    /**
     * 签到，成功时展示签到弹窗
     */
    override fun showForeverMemberBackDialog(
        manager: FragmentManager,
        callBack: ((Boolean?) -> Unit)?
    ) {
        // The callback runs on the sign-in thread. It takes the else branch whenever resultJson is
        // null: with no token, or when the day is already signed, since both cases pass a null
        // JSON.
        showSignInDialog(
            callBack = { bean: SignInBean?, resultJson: JSONObject? ->
                if (resultJson?.containsKey(StringDecoder.decode("")) == true) {
                    // The key was checked just above, so this reads a stored value rather than a
                    // missing one.
                    val dayIntegral = resultJson.getIntValue(StringDecoder.decode(""))
                    // With a null bean, both limits passed to the dialog fall back to 0.
                    val minIntegral = bean?.minIntegral ?: 0
                    val integral = bean?.integral ?: 0
                    SignInDialog.show(
                        manager,
                        dayIntegral,
                        minIntegral,
                        integral,
                        false,
                        StringDecoder.decode(""),
                        { callBack?.invoke(it) }
                    )
                } else {
                    // Every failed or already-signed case ends here with a toast and false.
                    showToast(StringDecoder.decode(""))
                    callBack?.invoke(false);
                }
            }
        )
    }

    override fun showSignInDialog(
        callBack: ((SignInBean?, JSONObject?) -> Unit)?,
        isFromBill: Boolean
    ) {
        // Without a token, no request is made and the caller gets (null, null) at once, on the
        // calling thread.
        if (AccountSession.getToken().isEmpty()) {
            callBack?.invoke(null, null)
            // For bill callers, the logout-time visit is stamped so a later sign-in can compare
            // days.
            if (isFromBill) {
                //未登录时记录当前时间
                SpUtils.put(
                    StringDecoder.decode(""),
                    System.currentTimeMillis()
                )
            }
            return
        }
        // Moves the blocking requests off the caller's thread, so the callback fires later on the
        // runner's thread.
        AsyncRunner.execute {
            doAutoSignIn(callBack, isFromBill)
        }
    }

    /**
     * runBlocking makes the suspend requests block the current thread, which is why this runs only
     * through AsyncRunner.
     */
    private fun doAutoSignIn(
        callBack: ((SignInBean?, JSONObject?) -> Unit)?,
        isFromBill: Boolean
    ) = runBlocking {
        try {
            val signBean = NetworkApi.requestSignIn()
            // Already signed today: the callback gets the bean with no JSON. Bill callers re-post
            // the stored award only if the stored time falls on today and the award is above 0.
            if (signBean != null && signBean.isDaySign) {
                callBack?.invoke(signBean, null)
                if (isFromBill) {
                    val awardNum = SpUtils.getInt(StringDecoder.decode(""))
                    if (DateUtils.isSameDay(
                            System.currentTimeMillis(),
                            SpUtils.getLong(StringDecoder.decode(""))
                        )
                    ) {//同一天内
                        if (awardNum > 0) {//有签到奖励
                            EventBus.post(StringDecoder.decode(""), awardNum)
                            EventBus.post(StringDecoder.decode(""), 1)
                        }
                    }
                }
                return@runBlocking
            }
            // Reached when the bean is null or the day is not yet signed. The callback gets both
            // values even if the data is null.
            val data = NetworkApi.fetchJsonData(1)
            callBack?.invoke(signBean, data)
            // A null data gives 0, so bill callers still post and store 0 after a failed fetch.
            val dayIntegral = data?.getIntValue(StringDecoder.decode("")) ?: 0
            if (isFromBill) {
                EventBus.post(StringDecoder.decode(""), dayIntegral)

                //本地记录
                SpUtils.put(StringDecoder.decode(""), dayIntegral)
                // A null bean stores the fallbacks 500 and 0.
                SpUtils.put(
                    StringDecoder.decode(""),
                    signBean?.minIntegral ?: 500
                )
                SpUtils.put(
                    StringDecoder.decode(""),
                    signBean?.integral ?: 0
                )
                EventBus.post(StringDecoder.decode(""), 1)
            }
            // Both events are reported whether or not the call came from a bill.
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                listOf(StringDecoder.decode("")),
                listOf(dayIntegral)
            )

            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                listOf(StringDecoder.decode(""))
            )
        } catch (e: Exception) {
            // Catches exceptions from everything above, including the callback itself, and reports
            // (null, null).
            callBack?.invoke(null, null)
        }
    }


    /**
     * 展示登录弹窗
     * 返回成功或失败
     */
    override fun showLoginDialog(
        manager: FragmentManager,
        callBack: (Boolean?) -> Unit
    ) {
        // The login result goes straight from the dialog to the caller.
        UserLoginDialog.show(manager).setLoginListener(callBack)
    }

    override fun showLogoutDialog(activity: Activity, callBack: () -> Unit) {
        // The member state is reset and the event is sent before the caller is told, so listeners
        // already see the logged-out state.
        LoginViewModel(activity.application).logoutWechat(activity, callback = {
            MemberManager.resetMemberState()
            EventBus.send(StringDecoder.decode(""), "")
            callBack.invoke()
        })
    }

    override fun showVipDialog(
        manager: FragmentManager,
        callBack: (Boolean?) -> Unit
    ) {
        // The dialog's result is relayed unchanged.
        ForeverMemberBackDialog.show(manager) {
            callBack.invoke(it)
        }
    }

}
