/*
 * Shows two widget preview images (middle and large); tapping either one first reports an
 * analytics event and then navigates through ARouter to a decoded route with an integer extra. The
 * middle image passes 1 and the large image passes 2, so the target can tell which one was tapped.
 * initData does nothing.
 */
package com.xm.bk.widget.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.xm.bk.widget.databinding.FragmentBillWidgetBinding
import com.obraren.tool.base.fragment.AbstractFragment

import unnamed.AnalyticsReporter

class BillWidgetFragment : AbstractFragment<FragmentBillWidgetBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentBillWidgetBinding {
        // attachToParent is false, so the container is used only for layout parameters and the
        // view is not attached here.
        return FragmentBillWidgetBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.middleImage.setOnClickListener {
            // The event is reported before navigation starts, so it is sent whatever the
            // navigation outcome is.
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""), null, StringDecoder.decode(""), listOf(
                    StringDecoder.decode("")
                )
            )

            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""),1
                    ).navigation()
        }
        binding.largeImage.setOnClickListener {
            AnalyticsReporter.reportEvent(
                StringDecoder.decode(""), null, StringDecoder.decode(""), listOf(
                    StringDecoder.decode("")
                )
            )

            // This handler matches the middle-image handler except for the integer extra: 2 here,
            // 1 there.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""),2
                ).navigation()
        }
    }

    override fun initData() {
    }
}
