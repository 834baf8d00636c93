/*
 * Publishes AppPushManager to other modules under an ARouter provider route. Every call goes
 * straight to the manager's methods or to its two shared flags.
 */
package xm.bk.apppush

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.net.bean.AppPushBean

/**
 * [AppPushProvider] 的实现：推送跳转、按 id 取推送配置，以及弹窗/浮窗的占用状态
 */
@Route(path = "/apppush/provider")
class AppPushService : AppPushProvider {

    /**
     * Left empty because this provider keeps no state of its own; all of it lives in
     * AppPushManager.
     */
    override fun init(context: Context?) {
    }

    override fun handlePush(push: AppPushBean?) {
        AppPushManager.handleJump(push)
    }

    override fun fetchPush(experienceId: Int, callback: (AppPushBean?) -> Unit) {
        AppPushManager.findPushById(experienceId) { callback(it) }
    }

    /** 首页浮窗是否正在展示（关闭浮窗时置为 false） */
    override fun setPushEnabled(enabled: Boolean) {
        AppPushManager.floatWindowShowing = enabled
    }

    /** 其他弹窗展示期间不弹应用内 push 弹窗 */
    override fun setBadgeVisible(enabled: Boolean) {
        // Writes AppPushManager.popWindowBlocked. AppPushTest sets it to true to keep the push
        // dialog from showing, then sets it back.
        AppPushManager.popWindowBlocked = enabled
    }
}
