/*
 * Shows a full-height upsell prompt that records its showings in UsageTimer and launches the
 * member scene when the user confirms. The companion's show checks UsageTimer.isOptedOut first and
 * creates no dialog when it is set. initView does the rest in order: it sends the show event, sets
 * hasShown, updates the daily flag and persistent count, and reveals the no-alert row from the
 * second showing on. It then wires the buttons, starts the pulse and shows the close button after
 * two seconds. onDestroy stops the infinite pulse that startPulseAnimation stored in animatorSet.
 */
package com.xm.bk.user.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.user.databinding.DialogForeverMemberGuideBinding
import com.obraren.tool.base.ext.showView
import com.obraren.tool.utils.LogUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AnalyticsReporter
import unnamed.UsageTimer

/**
 * Forever会员引导弹窗
 */
@Route(path = "/user/foreverMemberGuideDialog")
class ForeverMemberGuideDialog(
    private val onAction: (Boolean) -> Unit
) : BaseFragmentDialog<DialogForeverMemberGuideBinding>() {

    companion object {
        init {
            StringDecoder.decode("")
        }

        /**
         * Lives in the companion, so it is shared by every instance for the life of the process.
         * It only becomes true inside initView, meaning the view was built, not merely that show
         * was called.
         */
        var hasShown = false // 引导是否已经显示过
            private set

        /**
         * 引导是否已显示
         */
        fun isGuideShown(): Boolean = hasShown

        /**
         * 显示引导弹窗
         * @param manager FragmentManager
         * @param onAction 传给弹窗的回调
         */
        fun show(
            manager: FragmentManager, onAction: (Boolean) -> Unit
        ) {
            if (UsageTimer.isOptedOut) {
                // 已设置不再提醒，跳过弹窗
                LogUtils2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""))
                return
            }

            val dialog = ForeverMemberGuideDialog(onAction)
            dialog.show(manager, StringDecoder.decode(""))
        }
    }

    private var animatorSet: AnimatorSet? = null

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogForeverMemberGuideBinding {
        return DialogForeverMemberGuideBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 埋点
        reportPopShow()
        // 是否显示了过引导
        hasShown = true
        // The count is read and written back for each showing. For example, a stored 1 becomes 2
        // here, which passes the check below and reveals the no-alert text.
        UsageTimer.apply {
            setDailyFlag(true)
            setPersistentCount(getPersistentCount() + 1)
        }
        if (UsageTimer.getPersistentCount() >= 2) {
            binding.noAlertText.showView()
        }
        // 设置按钮点击事件
        binding.confirmButton.setOnClickListener {
            reportUpgradeClick()
            SceneNavigator.launchScene(
                requireActivity(),
                0,
                AppConfigBean.memberBannerScene,
                StringDecoder.decode("")
            )
            // dismissAllowingStateLoss does not throw if the host state was already saved, for
            // example when the launched scene takes the foreground first.
            dismissAllowingStateLoss()
        }
        binding.noAlertLayout.setOnClickListener {
            // 用户选择不再提醒
            UsageTimer.setPersistentFlag(true)
            LogUtils2.log(StringDecoder.decode(""))
            reportCancelClick()
            dismissAllowingStateLoss()
        }
        // 启动按钮动画
        startPulseAnimation()

        // 关闭按钮
        binding.closeButton.setOnClickListener {
            reportCancelClick()
            dismissAllowingStateLoss()
        }
        // 延迟2秒显示关闭按钮
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            binding.closeButton.showView()
        }
    }

    /**
     * 开始按钮脉动动画
     */
    private fun startPulseAnimation() {
        // Kept in a field so onDestroy can cancel it; otherwise the INFINITE repeats would keep
        // running.
        animatorSet = AnimatorSet()

        // Each animator goes 1.0 → 1.1 → 1.0 on the confirm button over the set's 800 ms duration.
        // REVERSE then plays that path backwards on each repeat.
        val firstPulse = ObjectAnimator.ofFloat(binding.confirmButton, StringDecoder.decode(""), 1.0f, 1.1f, 1.0f)
        firstPulse.repeatCount = ValueAnimator.INFINITE
        firstPulse.repeatMode = ValueAnimator.REVERSE

        val secondPulse = ObjectAnimator.ofFloat(binding.confirmButton, StringDecoder.decode(""), 1.0f, 1.1f, 1.0f)
        secondPulse.repeatCount = ValueAnimator.INFINITE
        secondPulse.repeatMode = ValueAnimator.REVERSE

        animatorSet?.apply {
            playTogether(firstPulse, secondPulse)
            duration = 800
            start()
        }
    }


    override fun initData() {
    }

    // 埋点 展示
    private fun reportPopShow() {
        AnalyticsReporter.reportEvent(
            eventName = StringDecoder.decode(""),
            extReportArray = listOf(StringDecoder.decode(""), "", StringDecoder.decode(""))
        )
    }

    // 埋点 开通点击
    private fun reportUpgradeClick() {
        AnalyticsReporter.reportEvent(
            eventName = StringDecoder.decode(""),
            extReportArray = listOf(StringDecoder.decode(""), "", StringDecoder.decode(""))
        )
    }

    // 埋点 取消点击
    private fun reportCancelClick() {
        AnalyticsReporter.reportEvent(
            eventName = StringDecoder.decode(""),
            extReportArray = listOf(StringDecoder.decode(""), "", StringDecoder.decode(""))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理动画
        animatorSet?.cancel()
        // Cancelling ends the endless pulse. Clearing the listeners and nulling the field drops
        // the set's references to the button.
        animatorSet?.removeAllListeners()
        animatorSet = null
    }

    /**
     * MATCH_PARENT makes the dialog window fill the screen height.
     */
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
