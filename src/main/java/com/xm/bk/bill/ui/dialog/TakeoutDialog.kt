/*
 * Shows a dialog offering up to two takeout links from the TakeoutBean passed in. Each button
 * opens its link through an Intent and then dismisses the dialog. Buttons whose link is null or
 * empty are hidden. A missing bean or deep-link object closes the dialog at once. An analytics
 * event is sent when the view is set up and on each button tap.
 */
package com.xm.bk.bill.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.databinding.DialogTakeOutBinding
import com.xm.bk.model.net.bean.TakeoutBean
import com.obraren.tool.base.ext.onClick

import unnamed.AnalyticsReporter

class TakeoutDialog(private val takeoutBean: TakeoutBean? = null) :
    BaseFragmentDialog<DialogTakeOutBinding>() {
    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // The back key may close the dialog but a tap outside does not; the key listener returns
        // false, so no key is consumed.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, _, _ -> false }

        // Without a bean or deep-link object there is nothing to offer, so the dialog closes and
        // setup stops here, which also skips the view event at the end.
        val deepLink = takeoutBean?.deepLink ?: run { dismissAllowingStateLoss(); return }
        if (deepLink.eleme.isNullOrEmpty()) {
            binding.ivEle.visibility = View.GONE
        }
        if (deepLink.meituan.isNullOrEmpty()) {
            binding.ivMeituan.visibility = View.GONE
        }
        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }

        binding.ivMeituan.onClick {
            openDeepLink(takeoutBean.deepLink.meituan, StringDecoder.decode(""))
            // Dismissal happens whether or not the link opened, since openDeepLink handles its own
            // failure.
            dismissAllowingStateLoss()
            AnalyticsReporter.trackEvent(
                event = StringDecoder.decode("")
            )
        }
        binding.ivEle.onClick {
            openDeepLink(takeoutBean.deepLink.eleme, StringDecoder.decode(""))
            dismissAllowingStateLoss()
            AnalyticsReporter.trackEvent(
                event = StringDecoder.decode("")
            )
        }
        AnalyticsReporter.trackEvent(
            event = StringDecoder.decode("")
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTakeOutBinding {
        return DialogTakeOutBinding.inflate(inflater)
    }

    fun openDeepLink(link: String, desc: String) {
        // Any exception from parsing the link or starting the activity, such as no app able to
        // handle it, is caught and reported to the user with desc as the toast text.
        try {
            val intent = Intent()
            intent.action = StringDecoder.decode("")
            intent.data = Uri.parse(link)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(desc)
        }
    }
}
