/*
 * Shows a two-button confirmation dialog and hands the user's choice to the callback given at
 * construction. The companion show builds the dialog around that callback and attaches it to the
 * given fragment manager. Confirm reports true and cancel reports false, and each then closes the
 * dialog.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.user.databinding.DialogUnbindWechatServiceBinding

class UnBindWechatServiceDialog(
    val callback:(result:Boolean) ->Unit
) : BaseFragmentDialog<DialogUnbindWechatServiceBinding>() {

    companion object{
        fun show(manager: FragmentManager, callback:(result:Boolean) ->Unit) {
            UnBindWechatServiceDialog(callback).show(manager, StringDecoder.decode(""))
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUnbindWechatServiceBinding
    = DialogUnbindWechatServiceBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnClickListener {
            callback.invoke(true)
            // Dismissing this way allows state loss, so a click that lands after the host saved
            // its state does not throw.
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setOnClickListener {
            callback.invoke(false)
            dismissAllowingStateLoss()
        }
    }
}
