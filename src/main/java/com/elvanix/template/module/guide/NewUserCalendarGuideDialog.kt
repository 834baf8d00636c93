/*
 * Shows a one-time, full-screen guide overlay for new users and tells the caller when it closes.
 * The companion show reads a stored flag and clears it, then adds the fragment over
 * android.R.id.content. If the flag is already false, it only invokes the callback. In initView,
 * the fragment marks the guide as shown through a routed provider, loops a hand slide animation
 * and logs an event. A touch on the mask or a back press removes the fragment, runs the callback
 * and logs again.
 */
package com.elvanix.template.module.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elvanix.template.databinding.DialogNewUserCalendarGuideBinding
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.Analytics
import unnamed.FeatureGate2
import unnamed.GuideStateProvider
import unnamed.NoArgFunction
import com.quavafen.template.StringDecoder
import unnamed.UnitResult

class NewUserCalendarGuideDialog : AbstractFragment<DialogNewUserCalendarGuideBinding>() {

    companion object {
        private val TAG = StringDecoder.decode("")

        fun show(manager: FragmentManager, hm: NoArgFunction<UnitResult>) {
            // The flag defaults to true, so the first call shows the dialog. The write below makes
            // every later call go straight to the callback.
            if (!FeatureGate2.getBoolean(StringDecoder.decode(""), true)) {
                hm.invoke()
                return
            }
            FeatureGate2.putBoolean(StringDecoder.decode(""), false)
            val dialog = NewUserCalendarGuideDialog()
            dialog.setDismissCallback(hm)
            // The commit happens at once, even after state has been saved, so the overlay is
            // attached before show returns.
            manager.beginTransaction()
                .add(android.R.id.content, dialog, StringDecoder.decode(""))
                .commitNowAllowingStateLoss()
        }
    }

    private var dismissCallback: NoArgFunction<UnitResult>? = null
    /**
     * Guards dismiss so that a touch, a back press or repeated touches remove the fragment and
     * invoke the callback only once.
     */
    private var dismissed: Boolean = false

    fun setDismissCallback(callback: NoArgFunction<UnitResult>) {
        dismissCallback = callback
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DialogNewUserCalendarGuideBinding {
        return DialogNewUserCalendarGuideBinding.inflate(inflater, group, false)
    }

    override fun initData() {
    }

    override fun initView() {
        (ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .navigation() as? GuideStateProvider)?.setGuideShown(true)

        // The first slide starts 600 ms after setup.
        binding.ivGuideHand.postDelayed({ startSlideAnimation() }, 600)

        binding.touchMask.setOnTouchListener { _, _ ->
            dismiss()
            true
        }

        Analytics.track(
            StringDecoder.decode(""),
            action = StringDecoder.decode(""),
            params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }

    private fun startSlideAnimation() {
        val slideAnimation = TranslateAnimation(
            0f,
            -binding.guideTrack.width.toFloat(),
            0f,
            0f
        ).apply {
            duration = 600
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Each later cycle is a 600 ms slide plus a 1500 ms wait, so 2100 ms in all.
                    binding.ivGuideHand.postDelayed({ startSlideAnimation() }, 1500)
                }
            })
        }
        binding.ivGuideHand.startAnimation(slideAnimation)
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commitNowAllowingStateLoss()
        // The callback runs only after the fragment has been removed.
        dismissCallback?.invoke()
        Analytics.track(
            StringDecoder.decode(""),
            action = StringDecoder.decode(""),
            params = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        )
    }

    fun onGuideHidden() {
    }
}
