/*
 * Decides whether to open a purchase-retention dialog and, once it is open, runs a falling counter
 * on it. The companion show takes the stored daily count, or a random value from the config range
 * when none is stored. It subtracts a per-minute deduction for the time since the stored timestamp
 * and opens the dialog only while the result stays above the config's lower limit. initView starts
 * a pulsing confirm button, stores the current time as the new timestamp, and after one second
 * starts a countdown that lowers the value, persists it and dismisses at the limit. Both buttons
 * report an event and dismiss.
 */
package com.xm.bk.user.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.startCountDown
import com.xm.bk.common.scenesdk.InnerBuyUtils
import com.xm.bk.model.MemberManager
import com.xm.bk.user.databinding.DialogForeverMemberBackBinding
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnalyticsReporter
import unnamed.UnaryFunction
import unnamed.UsageTimer

@Route(path = "/user/foreverMemberBackDialog")
class ForeverMemberBackDialog(
    var remainingSeconds: Int,
    private val onResult: UnaryFunction<Boolean, Unit>
) : BaseFragmentDialog<DialogForeverMemberBackBinding>() {

    companion object {
        fun show(manager: FragmentManager, onResult: UnaryFunction<Boolean, Unit>) {
            // When the opt-out flag is set, show logs and returns, so no config is read and no
            // dialog is created.
            if (UsageTimer.isOptedOut) {
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
                return
            }
            // Without a config nothing is shown; initView makes the same check again before it
            // fills the texts.
            val config = MemberManager.getConfig() ?: return
            val currentTime = System.currentTimeMillis()
            // 未记录过时间时按 0 分钟计算
            val longCounter = UsageTimer.getLongCounter().takeIf { it != 0L } ?: currentTime
            // Integer division drops partial minutes. For example, 150000 ms elapsed gives 2
            // minutes, and with minutesDecrement 3 the deduction on the next line is 6.
            val usageMinutes = ((currentTime - longCounter) / 60000).toInt()
            val totalDeduction = usageMinutes * config.minutesDecrement

            // The daily count holds the last value written by countDownTime; zero is treated as
            // nothing stored.
            var initialSeconds = UsageTimer.getDailyCount()
            if (initialSeconds == 0) {
                // 首次展示时在配置区间内随机取初始值
                initialSeconds = (config.beginNumber..config.endNumber).random()
                LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + initialSeconds)
            }

            val threshold = config.lowerLimit
            val remaining = initialSeconds - totalDeduction

            // Example: an initial value of 80 minus a deduction of 6 gives 74. With lowerLimit 74
            // the dialog is skipped; with 73 it opens showing 74.
            if (remaining <= threshold) {
                LogUtils2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + config.minutesDecrement +
                        StringDecoder.decode("") + usageMinutes +
                        StringDecoder.decode("") + totalDeduction +
                        StringDecoder.decode("") + remaining +
                        StringDecoder.decode("") + threshold +
                        StringDecoder.decode("")
                )
            } else {
                Log.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + usageMinutes +
                        StringDecoder.decode("") + totalDeduction +
                        StringDecoder.decode("") + remaining +
                        StringDecoder.decode("")
                )
                // The computed value only goes to the constructor; it is not written back to
                // UsageTimer until a countdown tick runs.
                ForeverMemberBackDialog(remaining, onResult)
                    .show(manager, StringDecoder.decode(""))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogForeverMemberBackBinding.inflate(inflater, container, false)

    /**
     * Kept so onDestroy can cancel the infinitely repeating animators.
     */
    private var mAnimatorSet: AnimatorSet? = null

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        startPulseAnimation()

        AnalyticsReporter.instance.reportAppEvent(
            StringDecoder.decode(""),
            params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        // Resetting the timestamp on each display makes the next show call count elapsed minutes
        // from this moment.
        UsageTimer.setLongCounter(System.currentTimeMillis())

        binding.ivConfirm.setOnClickListener {
            AnalyticsReporter.instance.reportAppEvent(
                StringDecoder.decode(""),
                params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
            )

            InnerBuyUtils.wechatPay({
                AnalyticsReporter.instance.reportAppEvent(
                    StringDecoder.decode(""),
                    params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
                )
            }, { _ ->
            })

            // The dialog dismisses right after starting the pay call and does not wait for either
            // callback.
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setOnClickListener {
            AnalyticsReporter.instance.reportAppEvent(
                StringDecoder.decode(""),
                params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
            )
            dismissAllowingStateLoss()
        }

        // If the config is missing here, the texts and the countdown are skipped, but the buttons
        // and the animation stay active.
        val config = MemberManager.getConfig() ?: return

        binding.tvContent.text = StringDecoder.decode("") + config.topLimit + StringDecoder.decode("")
        binding.tvRetain.text = "$remainingSeconds"

        // The one-second delay keeps the starting value on screen before the first deduction.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            countDownTime()
        }
    }

    private fun countDownTime() {

        // startCountDown is passed 7, a per-tick lambda, a finish lambda and lifecycleScope, so it
        // is tied to this dialog's lifecycle.
        startCountDown(7, {
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + it)

            val config = MemberManager.getConfig() ?: return@startCountDown

            // The range is inclusive, so secondsDecrement 5 subtracts between 1 and 5. A value
            // below 1 makes the range empty, and random() then throws.
            val deduction = (1..config.secondsDecrement).random()
            remainingSeconds -= deduction

            // Saving on every tick lets a later show call resume from this value instead of
            // drawing a new random start.
            UsageTimer.setDailyCount(remainingSeconds)
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + remainingSeconds)

            // The value is saved before this check. A value at or below the limit therefore stays
            // stored, and show will skip the dialog next time.
            if (remainingSeconds <= 0 || remainingSeconds <= config.lowerLimit) {
                LogUtils2.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + remainingSeconds +
                        StringDecoder.decode("") + config.lowerLimit +
                        StringDecoder.decode("")
                )
                dismissAllowingStateLoss()
                return@startCountDown
            }

            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvRetain.text = "$remainingSeconds"
            }
        }, {
            // When the countdown finishes, the dialog is dismissed whatever value remains.
            LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode("") + UsageTimer.getDailyCount())
            dismissAllowingStateLoss()
        }, lifecycleScope)
    }

    private fun startPulseAnimation() {
        mAnimatorSet = AnimatorSet()

        // 创建循环动画
        val firstAnimator = ObjectAnimator.ofFloat(binding.ivConfirm, StringDecoder.decode(""), 1f, 1.1f, 1f)
        firstAnimator.repeatCount = ObjectAnimator.INFINITE
        firstAnimator.repeatMode = ObjectAnimator.REVERSE

        val secondAnimator = ObjectAnimator.ofFloat(binding.ivConfirm, StringDecoder.decode(""), 1f, 1.1f, 1f)
        secondAnimator.repeatCount = ObjectAnimator.INFINITE
        secondAnimator.repeatMode = ObjectAnimator.REVERSE

        // 设置动画集合

        mAnimatorSet?.apply {

            playTogether(firstAnimator, secondAnimator)
            // The duration set on the AnimatorSet applies to both child animators.
            duration = 800

            // 开始动画
            start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止动画
        mAnimatorSet?.apply {
            // cancel stops the infinite repeats. Nulling the field lets a later
            // startPulseAnimation build a fresh set.
            cancel()
            removeAllListeners()
            mAnimatorSet = null
        }
    }

}
