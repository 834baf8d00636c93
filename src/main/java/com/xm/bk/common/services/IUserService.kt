/*
 * Declares the user-account contract that ARouter can serve as an IProvider: login checks, account
 * verification, logout and sign-in, each reporting back through a callback.
 */
package com.xm.bk.common.services

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject
import com.xm.bk.model.net.bean.SignInBean

interface IUserService : IProvider {

    fun checkLoginStatus(
        fragmentManager: FragmentManager,
        callback: (Boolean) -> Unit = {}
    )

    fun verifyAccount(
        fragmentManager: FragmentManager,
        callback: (Boolean) -> Unit = {}
    )

    fun exitLogin(activity: Activity, callback: () -> Unit = {})

    fun showSignInDialog(
        fragmentManager: FragmentManager,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * Needs no FragmentManager; the callback, which may be null, receives both a SignInBean and a
     * JSONObject.
     */
    fun requestSignIn(
        callback: ((SignInBean, JSONObject) -> Unit)? = null,
        showTips: Boolean = false
    )
}
