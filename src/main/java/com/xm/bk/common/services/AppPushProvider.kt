/*
 * Declares an ARouter service for push messages: fetch a push bean for an experience id through a
 * callback, handle a push, and switch the push and badge flags on or off.
 */
package com.xm.bk.common.services

import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bk.model.net.bean.AppPushBean

interface AppPushProvider : IProvider {
    /**
     * 处理推送
     */
    fun handlePush(push: AppPushBean?)

    /**
     * 获取推送，experienceId:体验id
     */
    fun fetchPush(experienceId: Int, callback: (AppPushBean?) -> Unit)

    /**
     * 设置推送是否已经打开，true:开启，false:关闭
     */
    fun setPushEnabled(enabled: Boolean)

    /**
     * 设置角标是否可见
     */
    fun setBadgeVisible(enabled: Boolean)
}
