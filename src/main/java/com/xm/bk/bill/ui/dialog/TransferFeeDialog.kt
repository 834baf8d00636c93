/*
 * Shows a bottom-anchored dialog for editing an amount. The show overload stores the starting text
 * and a callback, initView fills the field, and onDismiss hands the trimmed field text to the
 * callback. The IME next action and every other way of dismissing all end in onDismiss, so each
 * dismissal reports whatever the field holds. If the dialog is shown without that overload, the
 * callback stays null and the result is dropped.
 */
package com.xm.bk.bill.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.KeyboardUtils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.databinding.DialogTransferFeeBinding

import unnamed.UnaryFunction

class TransferFeeDialog : BaseFragmentDialog<DialogTransferFeeBinding>() {

    /**
     * Set only by the show overload; while null, dismissal reports nothing.
     */
    private var callback: UnaryFunction<in String, Unit>? = null

    /**
     * Starting amount, copied into the field in initView.
     */
    private var text: String = ""

    override fun initData() {}

    public fun show(manager: FragmentManager, text: String, callback: UnaryFunction<in String, Unit>) {
        this.callback = callback
        this.text = text
        super.show(manager, StringDecoder.decode(""))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etAmount.setText(text)
        // Puts the cursor at the end so typing continues after the existing amount.
        binding.etAmount.setSelection(binding.etAmount.length())
        binding.etAmount.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.etAmount.setImeActionLabel(StringDecoder.decode(""), EditorInfo.IME_ACTION_NEXT)
        // Posted so the keyboard request runs on a later main-thread pass, after the field is
        // attached.
        binding.etAmount.post {
            // 确保弹出键盘
            KeyboardUtils.showSoftInput(binding.etAmount)
        }
        // Returning false leaves the editor action unconsumed even after the dialog has been
        // dismissed here.
        binding.etAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                KeyboardUtils.hideSoftInput(binding.etAmount)
                dismiss()
            }
            false
        }
        // Touches on the dialog's window hide the keyboard; returning false lets the touch
        // continue to other handlers.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInput(binding.etAmount)
            false
        }
        binding.ivClear.setOnClickListener {
            binding.etAmount.setText("")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val window = this.dialog?.window
        // Runs on every dismissal path; trimming means a blank field reports an empty string.
        callback?.invoke(binding.etAmount.text.toString().trim())
        super.onDismiss(dialog)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTransferFeeBinding {
        return DialogTransferFeeBinding.inflate(inflater, container, false)
    }

    fun isFullWidth(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }
}
