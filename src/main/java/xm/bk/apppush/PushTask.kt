/*
 * Fetches push configurations and, for each one whose date range and daily time window contain the
 * current moment, pre-downloads its image and shows it as a popup dialog or a home float window.
 * Control runs from checkConfig to dispatchByType to checkBehavior, which reads that push's stored
 * PushBehaviorCache and applies protection, interval and count limits. When the push passes, a
 * handler shows it and saveBehavior stores incremented counters. Flags on AppPushManager, once
 * set, make later pushes of the same type return early.
 */
package xm.bk.apppush

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.model.net.bean.AppPushBean
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import xm.bk.apppush.bean.PushBehaviorCache
import xm.bk.apppush.databinding.BkDialogApppushBinding
import xm.bk.apppush.dialog.AppPushDialog

class PushTask(context: Context) : Runnable {

    /**
     * Parsed against startDay or endDay plus a fixed time suffix, so both days must be in
     * yyyy-MM-dd form.
     */
    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    private var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private fun checkConfig() {
        AppPushManager.fetchPushList {
            LogUtils2.i("apppush", "获取到配置，数量 >>>>>>> ${it.size}")
            if (it.isEmpty()) return@fetchPushList
            for (bean in it) {
                try {
                    val currentDate = Calendar.getInstance()
                    val beginDate = Calendar.getInstance().apply { time = dateTimeFormat.parse("${bean.startDay} 00:00:00.000") }
                    val endDate = Calendar.getInstance().apply { time = dateTimeFormat.parse("${bean.endDay} 23:59:59.999") }
                    // Dropping colons makes clock times comparable integers: the window
                    // 09:30–22:05 becomes 930–2205, and 14:00 becomes 1400, which falls inside it.
                    val beginTime = bean.startTime.replace(":", "").toInt()
                    val endTime = bean.endTime.replace(":", "").toInt()
                    val currentTime =
                        timeFormat.format(currentDate.time).replace(":", "").toInt()
                    // Calendar is Comparable, so the check is inclusive and endDay counts through
                    // 23:59:59.999.
                    if ((beginDate..endDate)
                            .contains(currentDate) && (beginTime <= currentTime && currentTime <= endTime)
                    ) {
                        LogUtils2.i("apppush", "当前时间命中这条配置, id = ${bean.id}\n\n")
                        // 预下载图片
                        Glide.with(Utils.getApp()).downloadOnly().load(bean.imageUrl)
                        // 按类型区别处理
                        dispatchByType(bean)
                    }
                } catch (parseException: ParseException) {
                    // A malformed day only skips this configuration, and the loop moves on to the
                    // next one.
                    LogUtils2.d("apppush", "配置发生异常：\n$bean\n\n")
                    parseException.printStackTrace()
                }
            }
        }
    }

    private fun dispatchByType(bean: AppPushBean) {
        when (bean.type) {
            "1" -> {
                // 展示弹窗
                if (AppPushManager.popWindowBlocked) return
                if(SpUtils.getBoolean("key_pop_window_push_behavior_never_show_again_cache",false)) return
                // 判断触发条件是否满足
                val behaviorKey = "key_pop_window_push_behavior_cache${bean.id}"
                checkBehavior(behaviorKey, bean, ::handlePopWindow)
            }
            "2" -> {
                // 展示首页浮窗
                if(AppPushManager.floatWindowShowing) return
                // Popup and float pushes use separately prefixed keys, so their limits are counted
                // independently for each push id.
                val behaviorKey = "key_float_window_push_behavior_cache${bean.id}"
                checkBehavior(behaviorKey, bean, ::handleFloatWindow)
            }
        }
    }

    private fun handleFloatWindow(bean: AppPushBean, pushBehaviorCache: PushBehaviorCache) {
        AppPushManager.floatWindowShowing = true
        EventBus.post("event_home_index_show_float_window", bean.id)
        saveBehavior("key_float_window_push_behavior_cache${bean.id}", bean, pushBehaviorCache)
    }

    private fun handlePopWindow(bean: AppPushBean, pushBehaviorCache: PushBehaviorCache) {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity.run {
            // The return inside the inline run leaves handlePopWindow itself, so no dialog is
            // shown and nothing is saved.
            if (this !is AppCompatActivity) return
            if (isDestroyed || isFinishing) return
        }
        topActivity.javaClass.name.run {
            if (!contains("MainActivity")) return@handlePopWindow
        }
        AppPushManager.popWindowBlocked = true
        val dialog: BaseFragmentDialog<BkDialogApppushBinding> = AppPushDialog(bean)
        dialog.showAllowingStateLoss((topActivity as AppCompatActivity).supportFragmentManager,"apppush")
        saveBehavior("key_pop_window_push_behavior_cache${bean.id}", bean, pushBehaviorCache)

    }

    private fun saveBehavior(
        behaviorKey: String,
        bean: AppPushBean,
        pushBehaviorCache: PushBehaviorCache
    ) {
        // Stored truncated to the minute, the same truncation that isIntervalElapsed applies to
        // the current time.
        val lastPushTime = truncateToMinute(Calendar.getInstance())
        SpUtils.putObject(
            behaviorKey,
            PushBehaviorCache(
                pushId = bean.id,
                showTimes = ++pushBehaviorCache.showTimes,
                lastPushTime = lastPushTime,
                allTimes = ++pushBehaviorCache.allTimes
            )
        )
    }

    private fun checkBehavior(
        behaviorKey: String,
        bean: AppPushBean,
        onPass: (bean: AppPushBean, pushBehaviorCache: PushBehaviorCache) -> Unit
    ) {
        // A missing cache starts with pushId -1 and zero counters, so unless the bean id is -1 it
        // takes the id-mismatch branch.
        var pushBehavior = SpUtils.getObject(behaviorKey,PushBehaviorCache::class.java)
        if (pushBehavior == null) pushBehavior =
            PushBehaviorCache(-1, 0, 0, 0)
        // 上次推送id不命中就重置展示次数和上次推送时间
        LogUtils2.d("apppush", "\n读到上一次的缓存：$pushBehavior")
        val firstLaunchTime = SpUtils.getLong("BK_KEY_FIRST_TIME_LAUNCH_APP",0)
        val currentTime = System.currentTimeMillis()
        // With protectTime 30, nothing is shown until 1,800,000 ms after the first launch. A
        // missing first-launch value reads as 0.
        if ((currentTime - firstLaunchTime) < (bean.protectTime * 60_000L)) {
            LogUtils2.i("apppush", "不展示${pushBehavior.pushId}，未到保护时间${bean.protectTime}分钟")
        } else {
            if (bean.id == pushBehavior.pushId) {

                // For a push last shown before today, the daily count and time are reset if the
                // lifetime total is under maxLimitTimes, allowing up to showTimes shows again.
                if (pushBehavior.lastPushTime > 0 && !TimeUtils.isToday(
                        pushBehavior.lastPushTime
                    ) && (pushBehavior.allTimes < bean.maxLimitTimes)
                ) {
                    pushBehavior = PushBehaviorCache(
                        pushId = bean.id,
                        showTimes = 0,
                        lastPushTime = 0,
                        allTimes = (pushBehavior.allTimes)
                    )
                    onPass(bean, pushBehavior)
                } else if (pushBehavior.showTimes < bean.showTimes && (isIntervalElapsed(
                        pushBehavior.lastPushTime, bean.showInterval
                    )) && pushBehavior.allTimes < bean.maxLimitTimes
                ) {
                    onPass(bean, pushBehavior)
                } else {
                    LogUtils2.i(
                        "apppush",
                        "不展示${pushBehavior.pushId}，间隔未到 或 次数达到上限  by $behaviorKey, 或累计次数到达${bean.maxLimitTimes}"
                    )
                }
            } else {
                // A mismatched id resets the daily counters, keeps allTimes, and passes without
                // checking maxLimitTimes.
                pushBehavior =  PushBehaviorCache(
                    pushId = bean.id,
                    showTimes = 0,
                    lastPushTime = 0,
                    allTimes = (pushBehavior.allTimes)
                )
                onPass(bean, pushBehavior)
            }
        }
    }

    private fun isIntervalElapsed(pushTimeMillis: Long, intervalMinutes: Int): Boolean {
        val currentCalendar = Calendar.getInstance()
        val currentMillis = truncateToMinute(currentCalendar)
        // 计算时间差，并转换为分钟
        val differenceMillis = currentMillis - pushTimeMillis
        // The gap is counted in whole minutes and must be strictly greater: with a last push at
        // 12:00 and an interval of 5, 12:05 fails and 12:06 passes.
        val differenceMinutes = differenceMillis / (60 * 1000)
        // 判断是否已经过了指定的分钟数
        return differenceMinutes > intervalMinutes
    }

    private fun truncateToMinute(calendar: Calendar): Long {
        // 将秒和毫秒直接设置为0
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 返回截取后的时间戳
        return calendar.timeInMillis
    }

    override fun run() {
        checkConfig()
    }
}
