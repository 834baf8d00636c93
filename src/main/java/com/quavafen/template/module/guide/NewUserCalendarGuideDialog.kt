/*
 * Shows a full-screen guide fragment once, on first launch. Launcher.show reads a stored flag and
 * either runs the callback at once or clears the flag and adds the fragment over the activity
 * content. While the guide is showing, it turns on a badge through a routed push provider, loops a
 * finger swipe animation and sends a statistic. A touch on the content or a back press removes the
 * fragment, runs the dismiss callback and sends another statistic, all exactly once.
 */
package com.quavafen.template.module.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.DialogNewUserCalendarGuideBinding
import com.xm.bk.common.services.AppPushProvider
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.ResultSupplier

/**
 * 首次启动弹框，引导下滑打开日历APP，打开小红点
 */
class NewUserCalendarGuideDialog : AbstractFragment<DialogNewUserCalendarGuideBinding>() {

    /**
     * The callback runs once when the guide is dismissed. If the guide was already shown earlier,
     * show runs it directly instead.
     */
    private var onDismiss: ResultSupplier<Unit>? = null
    /**
     * This guard makes sure several touch events from one gesture, or a touch followed by a back
     * press, remove the fragment and fire the callback only once.
     */
    private var dismissed = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): DialogNewUserCalendarGuideBinding = DialogNewUserCalendarGuideBinding.inflate(
        inflater,
        group,
        false
    )

    override fun initView() {
        // The safe cast leaves provider null if the route does not resolve to an AppPushProvider,
        // and then the badge step is skipped.
        val provider = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AppPushProvider
        provider?.setBadgeVisible(true)
        // 延迟 600ms 开始一次完整的 手指动画
        binding.ivFinger.postDelayed({ playSlideIn() }, 600)
        // Returning true consumes every touch, so the first event dismisses the guide and nothing
        // reaches the views underneath.
        binding.content.setOnTouchListener { view, motionEvent ->
            dismiss()
            true
        }
        AnalyticsReporter.sendStatistics(
            StringDecoder.decode(""),
            value_2 = StringDecoder.decode(""),
            values = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
    }

    override fun initData() {

    }

    /**
     * Returning true reports the back press as handled, and the guide closes instead.
     */
    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }

    fun setOnDismissListener(onDismiss: ResultSupplier<Unit>) {
        this.onDismiss = onDismiss
    }

    private fun playSlideIn() {
        // The finger moves left by the full width of the swipe image. For example, a width of 300
        // px gives a translation from 0 to -300 over 600 ms. The width is read again at the start
        // of each run.
        val outerWidth = binding.ivLeftSwipe.width.toFloat()
        val translateAnimation = TranslateAnimation(0F, -outerWidth, 0F, 0F)
        translateAnimation.duration = 600
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Each run schedules the next one 1500 ms after it ends. This gives a repeating
                // cycle of a 600 ms slide and a 1500 ms pause, 2100 ms in total.
                binding.ivFinger.postDelayed({
                    playSlideIn()
                }, 1500)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.ivFinger.startAnimation(translateAnimation)
    }

    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        // requireActivity throws if the fragment is no longer attached to an activity.
        val supportFragmentManager = requireActivity().supportFragmentManager
        // commitNow runs synchronously, so the fragment is already removed when the callback runs.
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state.
        supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commitNowAllowingStateLoss()
        onDismiss?.invoke()
        AnalyticsReporter.sendStatistics(
            StringDecoder.decode(""),
            value_2 = StringDecoder.decode(""),
            values = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
    }

    companion object Launcher {
        fun show(manager: FragmentManager, onDismiss: ResultSupplier<Unit>) {
            // The flag defaults to true, so the guide shows on first run. Once the flag is false,
            // the callback runs at once and nothing is added.
            if (!SpUtils.getBoolean(StringDecoder.decode(""), true)) {
                onDismiss.invoke()
                return
            }
            // The flag is cleared before the guide is added, so it appears at most once even if it
            // is never dismissed.
            SpUtils.putBoolean(StringDecoder.decode(""), false)
            val fragment = NewUserCalendarGuideDialog()
            fragment.setOnDismissListener(onDismiss)
            // Adding the fragment to android.R.id.content places it over the whole activity
            // content.
            manager
                .beginTransaction()
                .add(android.R.id.content, fragment, StringDecoder.decode(""))
                .commitNowAllowingStateLoss()
        }
    }
}
