/*
 * Shows a dialog with a price, a toggle row and three actions: close, pay and open another
 * membership scene. The only state is the checked flag, flipped by the toggle row and read once in
 * onDismiss, where it is persisted to SpUtils only when true. The AppPushProvider fetched in
 * initView shows the badge when the dialog opens and hides it again in onDismiss. The pay action
 * hands control to the caller's callback without closing the dialog. The close and
 * other-membership actions both end with dismissAllowingStateLoss, so both reach onDismiss.
 */
package com.xm.bk.user.ui.dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.user.R
import com.xm.bk.user.databinding.DialogNoAdStyle2Binding
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.GradientTextUtil
import unnamed.ResultSupplier

/**
 * showBadge decides whether the toggle row appears at all, price fills both amount texts, and
 * onSkipCallback runs on each pay tap.
 */
class NoAdVipDialog2(
    private val showBadge: Boolean,
    private val price: Double,
    val onSkipCallback: ResultSupplier<Unit>
) : BaseFragmentDialog<DialogNoAdStyle2Binding>() {
    /**
     * Starts false. Because only true is ever written in onDismiss, leaving it unchecked writes
     * nothing rather than storing false.
     */
    private var checked = false
    /**
     * Stays null if the route resolves to something other than AppPushProvider, because of the as?
     * cast; every badge call then becomes a no-op.
     */
    private var commonService: AppPushProvider?= null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoAdStyle2Binding {
        return DialogNoAdStyle2Binding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        commonService =  ARouter.getInstance()
            .build(StringDecoder.decode("")).navigation() as? AppPushProvider

        commonService?.setBadgeVisible(true)
        AnalyticsReporter.reportAction(StringDecoder.decode(""), action = StringDecoder.decode(""), params = listOf(StringDecoder.decode("")))
        // Back can still dismiss, because onKey does not consume keys, but a tap outside the
        // dialog cannot.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(::onKey)
        val typeface = Typeface.createFromAsset(context?.assets, StringDecoder.decode(""))
        binding.amountText.typeface = typeface
        binding.amountButtonText.typeface = typeface
        // Double's toString is used as-is, so 9.9 shows "9.9" and 10.0 shows "10.0", never "10".
        binding.amountText.text = "$price"
        binding.amountButtonText.text = "$price"

        binding.noAlertLayout.isVisible = showBadge

        // OR-ing keeps the flags the view already has and only adds the strike-through.
        binding.tv4Text.paintFlags = binding.tv4Text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        GradientTextUtil.applyGradient(binding.tv1Text, StringDecoder.decode(""), StringDecoder.decode(""))
        GradientTextUtil.applyGradient(binding.tv2Text, StringDecoder.decode(""), StringDecoder.decode(""))
        GradientTextUtil.applyGradient( binding.amountButtonText, StringDecoder.decode(""), StringDecoder.decode(""))
        GradientTextUtil.applyGradient(binding.tv4Text, StringDecoder.decode(""), StringDecoder.decode(""))

        binding.closeButton.onClick {
            AnalyticsReporter.reportAction(StringDecoder.decode(""), action = StringDecoder.decode(""), params = listOf(StringDecoder.decode("")))
            dismissAllowingStateLoss()
        }
        // Changing only the icon and the flag means nothing is saved until the dialog closes.
        binding.noAlertLayout.onClick {
            checked = !checked
            binding.checkIcon.setImageResource(
                if (checked)
                    R.drawable.bill_icon_i_check
                else
                    R.drawable.bill_icon_i_uncheck
            )
        }
        // The dialog stays open here, so the callback or the user must close it.
        binding.payLayout.onClick {
            AnalyticsReporter.reportAction(StringDecoder.decode(""), action = StringDecoder.decode(""), params = listOf(StringDecoder.decode("")))

            onSkipCallback()
        }
        binding.otherVipLayout.onClick{
            AnalyticsReporter.reportAction(StringDecoder.decode(""), action = StringDecoder.decode(""), params = listOf(StringDecoder.decode("")))

            SceneNavigator.launchSceneInternal(
                requireContext(),
                0,
                AppConfigBean.memberBannerScene,
                "",
                0
            )
            // Dismissing after the launch still runs onDismiss, so the badge is hidden and the
            // checked state is saved.
            dismissAllowingStateLoss()

        }
    }

    /**
     * Runs for every dismissal path, including close, back and other-membership, so the save and
     * the badge reset happen once per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (checked) {
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        commonService?.setBadgeVisible(false)
    }

    /**
     * Returning false lets the dialog's default key handling run, so back cancels it.
     */
    private fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 返回 true 说明自己消耗的事件
        return false
    }
}
