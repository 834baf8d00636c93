/*
 * Declares an ARouter service for user dialogs: forever-member back, sign-in, login, logout and
 * VIP. Each reports its outcome through a callback. Most take a FragmentManager, logout needs an
 * Activity, and sign-in takes no host.
 */
package com.xm.bk.common.services

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject
import com.xm.bk.model.net.bean.SignInBean

interface UserDialogProvider : IProvider {
    /**
     * 显示返回对话框
     */
    fun showForeverMemberBackDialog(
        fragmentManager: FragmentManager,
        callback: ((Boolean?) -> Unit)?
    )

    /**
     * 显示签到对话框
     */
    fun showSignInDialog(
        callback: ((SignInBean?, JSONObject?) -> Unit)? = null,
        autoClose: Boolean = false
    )

    /**
     * 显示注册对话框
     */
    fun showLoginDialog(fragmentManager: FragmentManager, callback: (Boolean?) -> Unit)

    /**
     * 显示退出登录对话框
     */
    fun showLogoutDialog(activity: Activity, callback: () -> Unit)

    /**
     * 显示会员界面
     */
    fun showVipDialog(fragmentManager: FragmentManager, callback: (Boolean?) -> Unit)
}
