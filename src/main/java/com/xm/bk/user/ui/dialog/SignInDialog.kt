/*
 * Shows a centered sign-in dialog, opened by a router path, that cannot be cancelled from outside.
 * It draws progress toward a goal count, loads a rewarded video ad, and submits a sign-in task
 * through UserViewModel once the user confirms. Confirming sets the clicked flag and plays the ad
 * if loading has not failed. Closing the ad submits the sign-in, and so does an ad failure that
 * comes after a click, but only after a network check on the IO dispatcher. The task result
 * observed in initData shows a toast and dismisses the dialog, which destroys the ad worker and
 * invokes onDismiss.
 */
package com.xm.bk.user.ui.dialog

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.base.common.ad.SceneAdRequest
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.dpToPxInt
import com.tools.base.utils.ext.setInvisible
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.user.R
import com.xm.bk.user.databinding.DialogUserSignInBinding
import com.xm.bk.user.util.ConstraintUtil
import com.xm.bk.user.vm.UserViewModel
import com.obraren.tool.base.ext.visible
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsReporter
import unnamed.EmptyAdListener
import unnamed.UnaryFunction

@Route(path = "/user/signIn")
class SignInDialog() : BaseFragmentDialog<DialogUserSignInBinding>() {

    private val logTag = StringDecoder.decode("")
    /**
     * Set by onConfirmClick and read by the ad callbacks, so a load or show failure only triggers
     * sign-in once the user has confirmed.
     */
    private var clicked = false
    /**
     * Set by onAdFailed so that a later confirm click skips the ad and signs in directly.
     */
    private var adFailed = false
    private var adWorker: AdWorker? = null
    /**
     * These getters read the arguments bundle on every access, so the values are still there after
     * the fragment is recreated through the no-argument constructor.
     */
    private val dayCount: Int get() = arguments?.getInt(KEY_DAY_COUNT) ?: 0
    private val goalCount: Int get() = arguments?.getInt(KEY_GOAL_COUNT) ?: 0
    private val currentCount: Int get() = arguments?.getInt(KEY_CURRENT_COUNT) ?: 0
    /**
     * Fixed offset added to the displayed progress while currentCount is below it; see
     * updateProgress.
     */
    private val bonusCount = 150
    private val highlighted: Boolean get() = arguments?.getBoolean(KEY_HIGHLIGHTED) ?: false
    private val sourceId: String get() = arguments?.getString(KEY_SOURCE_ID) ?: ""
    /**
     * Kept only in this field, not in the bundle, so it is set only when the six-argument
     * constructor is used.
     */
    private var onDismiss: UnaryFunction<Boolean, Unit>? = null
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Puts every display value into arguments rather than fields, so the framework can restore
     * them.
     */
    constructor(dayCount: Int, goalCount: Int, currentCount: Int, highlighted: Boolean, sourceId: String, onDismiss: UnaryFunction<Boolean, Unit>?) : this() {
        arguments = Bundle().apply {
            putInt(KEY_DAY_COUNT, dayCount)
            putInt(KEY_GOAL_COUNT, goalCount)
            putInt(KEY_CURRENT_COUNT, currentCount)
            putBoolean(KEY_HIGHLIGHTED, highlighted)
            putString(KEY_SOURCE_ID, sourceId)
        }
        this.onDismiss = onDismiss
    }

    companion object {
        private const val KEY_DAY_COUNT = "dayCount"
        private const val KEY_GOAL_COUNT = "goalCount"
        private const val KEY_CURRENT_COUNT = "currentCount"
        private const val KEY_HIGHLIGHTED = "highlighted"
        private const val KEY_SOURCE_ID = "sourceId"

        fun show(
            manager: FragmentManager,
            dayCount: Int,
            goalCount: Int,
            currentCount: Int,
            highlighted: Boolean = false,
            sourceId: String,
            onDismiss: UnaryFunction<Boolean, Unit>? = null
        ): SignInDialog {
            val dialog =
                SignInDialog(dayCount, goalCount, currentCount, highlighted, sourceId, onDismiss)
            dialog.show(manager, StringDecoder.decode(""))
            return dialog
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUserSignInBinding {
        return DialogUserSignInBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The number label shows dayCount, not currentCount.
        binding.tvIntegralNum.setText(dayCount.toString())
        binding.tvTitle.setText(StringDecoder.decode(if (highlighted) "" else ""))
        binding.lottieFlowers.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hides the flower animation after it plays once so it does not cover the dialog.
                binding.lottieFlowers.setInvisible()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        initListener()
        loadVideo()
        AnalyticsReporter.track(sourceId, event = StringDecoder.decode(""))
        updateProgress()
        startPulseAnimation()
        // The close button appears only after 2000 ms. The job runs in lifecycleScope, so it is
        // cancelled if the dialog is destroyed first.
        lifecycleScope.launch {
            delay(2000)
            binding.ivClose.visible()
        }
    }

    /**
     * Reached from the close button, from the no-network path and from the task result. The ad
     * worker is destroyed after the dialog is dismissed, and the callback always receives true.
     */
    override fun dismiss() {
        super.dismiss()
        adWorker?.destroy()
        onDismiss?.invoke(true)
    }

    /**
     * 根据当前签到次数，更新进度视图
     */
    private fun updateProgress() {
        // The bar's maximum is goalCount and its progress is set below, so the bar fills in
        // proportion to progress divided by goalCount.
        binding.progressBar.max = goalCount
        // Once the goal is reached, the member image changes to the receive version and becomes
        // clickable. Otherwise the text shows the remaining count, for example goalCount 300 and
        // currentCount 120 display 180 in the larger 16 dp size.
        if (currentCount >= goalCount) {
            // 打卡次数已满
            binding.tvPointText.setText(StringDecoder.decode(""))
            binding.ivFreeMember.setImageResource(R.drawable.user_ic_receive_member_signin)
            binding.ivFreeMember.setOnClickListener { onReceiveClick(it) }
        } else {
            // 打卡次数未满
            binding.ivFreeMember.setImageResource(R.drawable.user_ic_free_member_signin)
            SpanUtils.with(binding.tvPointText)
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .setFontSize(dpToPxInt(14))
                .append((goalCount - currentCount).toString())
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .setFontSize(dpToPxInt(16))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .setFontSize(dpToPxInt(14))
                .create()
        }
        // Uses layout-param widths, which are available before the views are measured.
        val progressWidth = binding.progressBar.getLayoutParams().width
        val coinWidth = binding.lotGoldCoinEnd.getLayoutParams().width
        // Example: goalCount 300 and currentCount 50 (below 150) give (50+150)/300 ≈ 0.667. A
        // progressWidth of 300 px then puts the bar end at 200 px.
        val progressRate =
            if (currentCount >= bonusCount) currentCount * 1.0f / goalCount else (currentCount + bonusCount) * 1.0f / goalCount
        // Subtracting half the coin width centres the coin on the bar's end, so a 40 px coin gives
        // 200−20 = 180 px.
        val coinEndX = (progressWidth * progressRate).toInt() - coinWidth / 2

        // 更新进度条数
        binding.progressBar.progress =
            if (currentCount < bonusCount) currentCount + bonusCount else currentCount

        // 更新动画中金币的位置
        ConstraintUtil(binding.clPoint)
            .begin()
            .setStartMargin(binding.lotGoldCoinEnd.id, coinEndX)
            .apply()
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning false tells the base dialog that the user may not cancel it, so ivClose is the
     * only user exit.
     */
    override fun isCancelableByUser(): Boolean {
        return false
    }

    private fun startPulseAnimation() {
        // Scales the confirm button between 1× and 1.2× around its centre. Each 300 ms pass is
        // reversed and repeated forever to draw attention.
        val pulseAnimation = ScaleAnimation(
            1f, 1.2f, 1f, 1.2f,  // 从正常大小放大到1.2倍再缩小回来
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300 // 动画持续时间（ms）
            repeatMode = Animation.REVERSE // 动画完成后反向播放
            repeatCount = Animation.INFINITE // 无限重复
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 应用动画并设置到按钮上
        binding.ivConfirm.startAnimation(pulseAnimation)
    }

    private fun initListener() {
        binding.ivConfirm.setOnClickListener { onConfirmClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }


    private fun loadVideo() {
        // The ad is created and loaded as soon as the view is set up, so it can be ready by the
        // time the user taps confirm.
        adWorker = AdWorker(requireContext(), SceneAdRequest(StringDecoder.decode("")))
        adWorker?.setAdListener(object : EmptyAdListener() {

            override fun onAdLoaded() {
                LogUtils2.log(logTag, StringDecoder.decode(""))
                // The double-reward hint becomes visible only after the ad has loaded.
                binding.tvDoubleTips.setText(StringDecoder.decode(""))
                binding.tvDoubleTips.setVisible()
                binding.ivDoubleTips.setVisible()
            }

            override fun onAdShowed() {
                LogUtils2.log(logTag, StringDecoder.decode(""))
            }

            override fun onAdShowFailed() {
                LogUtils2.log(logTag, StringDecoder.decode(""))
                // Without a prior click this failure is only logged. With one, the network is
                // checked on IO, and the toast and dismiss are switched back to Main because they
                // touch the UI.
                if (clicked) {
                    // 发出签到事件
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 检查网络
                        if (NetworkUtils.isAvailable()) {
                            submitSignIn()
                        } else {
                            // 没有网络，提示并关闭
                            withContext(Dispatchers.Main) {
                                showToast(StringDecoder.decode(""))
                                dismiss()
                            }
                        }
                    }
                }
            }

            override fun onAdFailed(message: String?) {
                LogUtils2.log(logTag, StringDecoder.decode("") + message)
                // 标记广告加载失败
                adFailed = true
                // If the user tapped confirm while the ad was still loading, show() could not play
                // it, so the sign-in is submitted here instead.
                if (clicked) {
                    // 发出签到事件
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 检查网络
                        if (NetworkUtils.isAvailable()) {
                            submitSignIn()
                        } else {
                            // 没有网络，提示并关闭
                            withContext(Dispatchers.Main) {
                                showToast(StringDecoder.decode(""))
                                dismiss()
                            }
                        }
                    }
                }
            }

            override fun onAdClosed() {
                LogUtils2.log(logTag, StringDecoder.decode(""))
                // 视频关闭，进行打卡操作
                submitSignIn()
            }
        })
        adWorker?.load()
    }

    /**
     * 点击了签到
     * @param view View
     */
    private fun onConfirmClick(view: View) {
        // Set before branching so that ad callbacks arriving later see the confirmation.
        clicked = true
        AnalyticsReporter.track(sourceId, event = StringDecoder.decode(""))
        // 广告未失败时播放视频
        if (adWorker != null && !adFailed) {
            adWorker?.show(requireActivity())
        } else {
            // 没有成功加载广告
            if (clicked) {
                // 发出签到事件
                lifecycleScope.launch(Dispatchers.IO) {
                    // 检查网络
                    if (NetworkUtils.isAvailable()) {
                        submitSignIn()
                    } else {
                        // 没有网络，提示并关闭
                        withContext(Dispatchers.Main) {
                            showToast(StringDecoder.decode(""))
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击关闭
     * @param view View
     */
    private fun onCloseClick(view: View) {
        AnalyticsReporter.track(sourceId, event = StringDecoder.decode(""))
        dismiss()
    }

    /**
     * 签到
     */
    private fun submitSignIn() {
        // The result is not returned here. It arrives through taskResultLiveData, which initData
        // observes.
        userViewModel.doTask(1)
    }

    /**
     * 点击了领取赠送会员
     * @param v View
     */
    private fun onReceiveClick(v: View) {
        // Only wired when currentCount has reached goalCount; opens the web page and records the
        // click.
        SceneNavigator.openWebPage(requireContext())
        AnalyticsReporter.track(sourceId, event = StringDecoder.decode(""))
    }

    override fun initData() {
        // Observed with the fragment as lifecycle owner. On success it posts an event with −1,
        // shows a toast and tracks it; on failure it shows a different toast. Both branches then
        // dismiss.
        userViewModel.taskResultLiveData.observe(this) { b ->
            if (b) {
                EventBus.post(StringDecoder.decode(""), -1)
                showToast(StringDecoder.decode(""))
                AnalyticsReporter.track(sourceId, event = StringDecoder.decode(""))
            } else {
                showToast(StringDecoder.decode(""))
            }
            dismiss()
        }
    }


}
