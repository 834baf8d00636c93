/*
 * Shows a confirm/cancel dialog whose title and HTML-formatted description depend on mode, and
 * runs the caller's callback only when the user confirms. Both buttons close the dialog.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.user.databinding.DialogQuickModeBinding
import com.obraren.tool.base.ext.onClick

class QuickModeDialog(
    private val mode: Int,
    val onConfirm: () -> Unit
) : BaseFragmentDialog<DialogQuickModeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogQuickModeBinding {
        return DialogQuickModeBinding.inflate(inflater, parent, false)
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Only mode 2 takes the first text pair; every other value, including 0 or negatives,
        // falls through to the else branch.
        if (mode == 2) {
            binding.tvTitle.text = StringDecoder.decode("")
            binding.tvDesc.text = Html.fromHtml(StringDecoder.decode(""))
        } else {
            binding.tvTitle.text = StringDecoder.decode("")
            binding.tvDesc.text = Html.fromHtml(StringDecoder.decode(""))
        }
        binding.tvCancel.onClick { dismissAllowingStateLoss() }
        // The callback runs before dismissal, so it executes while the dialog is still attached.
        binding.tvConfirm.onClick {
            onConfirm.invoke()
            dismissAllowingStateLoss()
        }
    }
}
