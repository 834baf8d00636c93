/*
 * Keeps an in-memory push list, refetched from AppPushRepository when it is over 30 minutes old or
 * has been cleared, and serves it through fetchPushList and findPushById. resetAndScheduleTimer
 * clears the list and, once per process, starts a periodic tick that runs a PushTask while the app
 * is in the foreground. handleJump acts on a chosen push according to its jumpClient.
 */
package xm.bk.apppush

import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.tools.base.utils.ext.navigate
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.net.bean.AppPushBean
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.SwitchUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppPushRepository
import unnamed.UnaryFunction
import unnamed.WxMiniProgramLauncher
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * 应用内push管理
 */
object AppPushManager {
    private var timerStarted = false

    private var cachedPushList: ArrayList<AppPushBean>? = null
    private var lastFetchTime = 0L
    /**
     * Both flags are public so other code can read and set them; AppPushDialog clears
     * popWindowBlocked whenever it is dismissed.
     */
    var floatWindowShowing = false
    var popWindowBlocked = false

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. Because lastFetchTime starts at 0, the
     * first validity check always fails.
     */
    private val cacheExpireMs = 30 * 60 * 1000L

    fun fetchPushList(callback: UnaryFunction<ArrayList<AppPushBean>, Unit>) {
        val cacheValid = (System.currentTimeMillis() - lastFetchTime) <= cacheExpireMs
        if (cachedPushList != null && cacheValid) {
            cachedPushList?.let { callback(it) }
        } else {
            AppPushRepository.fetchAppPush(AppPushFetchCallback(callback))
        }
    }

    private class AppPushFetchCallback(
        private val callback: UnaryFunction<ArrayList<AppPushBean>, Unit>
    ) : IResponse<ArrayList<AppPushBean>> {
        /**
         * The timestamp and the callback are touched only when the server list is non-null. On
         * failure the callback is never called and the old cache stays as it was.
         */
        override fun onSuccess(list: ArrayList<AppPushBean>?) {
            cachedPushList = ArrayList()
            cachedPushList?.clear()
            list?.let {
                cachedPushList?.addAll(it)
                lastFetchTime = System.currentTimeMillis()
                callback(it)
            }
        }

        override fun onFailure(code: String?, msg: String?) {}
    }

    fun resetAndScheduleTimer() {
        floatWindowShowing = false
        popWindowBlocked = false
        cachedPushList = null
        // The guard keeps one subscription per process. The first tick arrives after 60 s plus the
        // 30 s delay, so at 90 s, then every 60 s after that.
        if (!timerStarted) {
            timerStarted = true
            Observable.interval(60, TimeUnit.SECONDS)
                .delay(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(AppPushTimerObserver())
        }
    }

    private class AppPushTimerObserver : Observer<Long> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(tick: Long) {
            if (AppUtils.isAppForeground()) {
                val task = PushTask(Utils.getApp())
                AsyncRunner.execute(task)
            }
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    fun handleJump(pushBean: AppPushBean?) {
        // A null bean or an unknown jumpClient matches no branch and does nothing.
        when (pushBean?.jumpClient) {
            "1" -> {
                //小程序跳转
                val uri = Uri.parse("wx://${pushBean.jumpConfig}")
                val id = uri.getQueryParameter("sourceId")
                val authObject = HttpUrls.getRequestHeader(Utils.getApp())
                WxMiniProgramLauncher.launchMiniProgram(
                    Utils.getApp(),
                    id,
                    "${pushBean.jumpConfig}&auth=${URLEncoder.encode(authObject.toString(), "UTF-8")}",
                    !SwitchUtils.isDebugMode()
                )
            }

            "2" -> {
                //内部跳转
                navigate(pushBean.jumpConfig)

            }

            "3" -> {
                //事件调用
                SceneNavigator.sendEvent(
                    Utils.getApp(),
                    pushBean.jumpConfig,
                    true,
                    ""
                )
            }
        }
    }

    /**
     * Calls back once for each cached entry with that id, so duplicate ids trigger repeated calls.
     * With no cache, nothing happens.
     */
    fun findPushById(id: Int, callback: UnaryFunction<AppPushBean, Unit>) {
        cachedPushList?.forEach {
            if (it.id == id) {
                callback(it)
            }
        }
    }
}
