/*
 * Singleton (Boolean) -> Unit callback that ignores the login result.
 */
package com.xm.bk.common.services

internal object IUserServiceLoginCallback : (Boolean) -> Unit {
    override operator fun invoke(isLogin: Boolean) {
        // 默认不做处理
    }
}
