/*
 * Shows a dialog whose only control, the ok button, closes it; the user may also cancel it, and it
 * loads no data.
 */
package com.xm.bk.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.common.databinding.DialogNoInstallWechatBinding

class NoInstallWXDialog : BaseFragmentDialog<DialogNoInstallWechatBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoInstallWechatBinding {
        return DialogNoInstallWechatBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dismissing is the button's only effect; nothing is reported back to the caller.
        binding.ok.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

}
