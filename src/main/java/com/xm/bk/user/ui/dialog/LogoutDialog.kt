/*
 * A centered two-button dialog that reports the user's choice to a ConfirmListener. The companion
 * show() builds the dialog, attaches the listener before showing it, and returns the instance.
 * Each button first dismisses the dialog and then calls the matching listener method.
 */
package com.xm.bk.user.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.dpToPxInt
import com.xm.bk.user.databinding.DialogLogoutBinding

class LogoutDialog : BaseFragmentDialog<DialogLogoutBinding>() {
    companion object {
        /**
         * The listener is set before show() is called, so it is already in place when the button
         * clicks can first happen.
         */
        fun show(manager: FragmentManager, listener: ConfirmListener): LogoutDialog {
            val dialog = LogoutDialog()
            dialog.setListener(listener)
            dialog.show(manager, StringDecoder.decode(""))
            return dialog
        }
    }

    /**
     * Stays null unless setListener is called; then either button only dismisses the dialog.
     */
    private var listener: ConfirmListener? = null

    override fun getWindowPadding(): Rect {
        // Gives the base dialog insets of 40 dp on the left and right and none on the top and
        // bottom.
        return Rect(dpToPxInt(40), 0, dpToPxInt(40), 0)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each handler calls dismiss() before the listener, so the listener runs after the
        // dismissal has been requested.
        binding.cancelText.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding.confirmText.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLogoutBinding {
        return DialogLogoutBinding.inflate(inflater, container, false)
    }

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

}
