/*
 * Reacts to one AdWorker's lifecycle for a given ad code. It clears AdController.loading when a
 * load or show resolves, and shows the loaded ad unless the user holds a membership. It records
 * each successful show in AdDisplayGate and sets the push provider's badge visible on show and
 * hidden on close. Closing also destroys the worker.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.core.bean.ErrorInfo
import com.quavafen.template.StringDecoder
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.MemberManager
import com.obraren.tool.utils.LogUtils2

/**
 * 广告状态监听器，处理广告展示生命周期回调。
 */
internal class AdStateListener(
    private val adCode: String,
    private val adWorker: AdWorker,
    private val activity: Activity
) : EmptyAdListener() {

    /**
     * 广告加载成功回调，触发广告展示。
     */
    override fun onAdLoaded() {
        AdController.loading = false
        LogUtils2.d(AdController.TAG, adCode + StringDecoder.decode(""))
        // Members skip the show; the loaded ad stays undisplayed and the worker is not destroyed
        // on this path.
        if (MemberManager.hasAnyMembership()) {
            LogUtils2.d(AdController.TAG, adCode + StringDecoder.decode(""))
            return
        }
        adWorker.show(activity)
    }

    /**
     * 广告展示成功回调，记录展示数据。
     */
    override fun onAdShowed() {
        AdController.loading = false
        LogUtils2.d(AdController.TAG, adCode + StringDecoder.decode(""))
        AdDisplayGate.recordAdShown(adCode)

        // The provider is looked up through ARouter on each call; if the route yields anything
        // other than an AppPushProvider, the badge is left unchanged.
        val pushProvider: Any? = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        if (pushProvider is AppPushProvider) {
            pushProvider.setBadgeVisible(true)
        }
    }

    /**
     * 广告展示失败回调。
     *
     * @param errorInfo 错误信息
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        AdController.loading = false
        // Message and code are read null-safely, so a null errorInfo is logged as the text "null"
        // in both places.
        LogUtils2.d(
            AdController.TAG,
            adCode + StringDecoder.decode("") + errorInfo?.getMessage() + StringDecoder.decode("") + errorInfo?.getCode()
        )
    }

    /**
     * 广告关闭回调，销毁广告并通知服务。
     */
    override fun onAdClosed() {
        // Does not touch AdController.loading; that flag was already cleared when the ad loaded.
        LogUtils2.d(AdController.TAG, adCode + StringDecoder.decode(""))
        adWorker.destroy()

        val pushProvider: Any? = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        if (pushProvider is AppPushProvider) {
            pushProvider.setBadgeVisible(false)
        }
    }

    /**
     * 广告加载失败回调。
     *
     * @param msg 错误信息
     */
    override fun onAdFailed(msg: String?) {
        AdController.loading = false
        LogUtils2.d(AdController.TAG, adCode + StringDecoder.decode("") + msg)
    }
}
