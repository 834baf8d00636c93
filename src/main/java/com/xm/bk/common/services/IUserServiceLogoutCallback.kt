/*
 * Singleton () -> Unit callback that does nothing when invoked.
 */
package com.xm.bk.common.services

internal object IUserServiceLogoutCallback : () -> Unit {
    override operator fun invoke() {
        // 默认不做处理
    }
}
