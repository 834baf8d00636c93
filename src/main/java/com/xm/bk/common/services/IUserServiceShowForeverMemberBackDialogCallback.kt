/*
 * Singleton (Boolean) -> Unit callback that discards the dialog's result.
 */
package com.xm.bk.common.services

/**
 * 显示结果回调
 */
internal object IUserServiceShowForeverMemberBackDialogCallback : (Boolean) -> Unit {
    override operator fun invoke(aBoolean: Boolean) {
        // 默认不做处理
    }
}
