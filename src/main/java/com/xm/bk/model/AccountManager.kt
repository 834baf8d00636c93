/*
 * Process-wide holder of the current user's profile. It is null when no profile is loaded.
 */
package com.xm.bk.model

import com.xm.bk.model.net.bean.UserInfo

object AccountManager {
    /**
     * 用户信息
     */
    var currentUser: UserInfo? = null
}
