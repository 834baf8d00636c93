/*
 * A paid-offer dialog that shows a price and has close, pay, other-membership and optional toggle
 * controls, reporting an analytics event for several of them. While the view is set up it looks up
 * an AppPushProvider through ARouter and turns its badge on, and onDismiss turns it off again. The
 * toggle state lives in checked and is written to SpUtils only when the dialog is dismissed with
 * it set. Pay invokes the callback and leaves the dialog open, while close and other-membership
 * dismiss it.
 */
package com.xm.bk.user.ui.dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AppPushProvider
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.user.R
import com.xm.bk.user.databinding.DialogNoAdStyle1Binding
import com.obraren.tool.base.ext.clickDefault
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.ResultSupplier

class NoAdVipDialog1(private val showVipTag: Boolean, private val price: Double, val callback: ResultSupplier<Unit>) :
    BaseFragmentDialog<DialogNoAdStyle1Binding>() {
    /**
     * Flipped by taps on noAlertLayout and read only in onDismiss.
     */
    private var checked = false
    /**
     * Null when the ARouter result is not an AppPushProvider, and then both badge calls are
     * skipped.
     */
    private var service: AppPushProvider? = null

    override fun initView(savedInstanceState: Bundle?) {
        service = ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .navigation() as? AppPushProvider
        service?.setBadgeVisible(true)
        AnalyticsReporter.reportEvent(
            StringDecoder.decode(""),
            action = StringDecoder.decode(""),
            extras = listOf(StringDecoder.decode(""))
        )
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, keyCode, event ->
            onKey(keyCode, event)
        }
        val typeFace: Typeface =
            Typeface.createFromAsset(
                context?.assets,
                StringDecoder.decode("")
            )
        binding.amountButtonText.typeface = typeFace
        // Double.toString keeps one decimal for whole values, so 20.0 shows as "20.0" and 19.9 as
        // "19.9".
        binding.amountButtonText.text = price.toString()

        // The toggle row is shown only when showVipTag is true.
        binding.noAlertLayout.visibility = if (showVipTag) View.VISIBLE else View.GONE
        // The OR keeps the existing paint flags and adds strike-through.
        binding.tv4Text.paintFlags = binding.tv4Text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.closeButton.clickDefault {
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                extras = listOf(StringDecoder.decode(""))
            )
            // dismissAllowingStateLoss still dismisses after the host state has been saved,
            // without throwing.
            dismissAllowingStateLoss()
        }
        binding.noAlertLayout.clickDefault {
            // Each tap flips the flag and swaps the icon so that the icon always matches it.
            checked = !checked
            binding.checkIcon.setImageResource(
                if (checked) R.drawable.bill_icon_i_check else R.drawable.bill_icon_i_uncheck
            )
        }
        binding.payLayout.clickDefault {
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                extras = listOf(StringDecoder.decode(""))
            )
            // The dialog stays open here, so whatever the callback does decides what happens next.
            callback.invoke()
        }
        binding.otherVipLayout.clickDefault {
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                extras = listOf(StringDecoder.decode(""))
            )
            // Opens the scene held in AppConfigBean.memberBannerScene and then closes this dialog.
            SceneNavigator.launchSceneInternal(
                requireContext(),
                0,
                AppConfigBean.memberBannerScene,
                "",
                0
            )
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    /**
     * Runs for every way the dialog closes, including the back key; the flag is only ever written
     * as true, never reset to false here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (checked) {
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        // Turns off the badge that initView turned on.
        service?.setBadgeVisible(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoAdStyle1Binding {
        return DialogNoAdStyle1Binding.inflate(inflater, container, false)
    }

    // Key events are not consumed, so the back key still cancels the dialog.
    private fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
