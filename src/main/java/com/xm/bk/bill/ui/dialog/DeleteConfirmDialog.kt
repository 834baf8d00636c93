/*
 * Centered confirm dialog: leftText runs the onConfirm callback and then closes, while rightText
 * only closes. Both constructor values default to null; showDialog requires a fragmentManager, and
 * initView closes the dialog at once, wiring no buttons, when onConfirm is missing.
 */
package com.xm.bk.bill.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.databinding.BillDialogDeleteBinding
import unnamed.ResultSupplier

class DeleteConfirmDialog(
    private val fragmentManager: FragmentManager? = null,
    private val onConfirm : ResultSupplier<Unit>? = null
) : BaseFragmentDialog<BillDialogDeleteBinding>() {

    fun showDialog() {
        show(fragmentManager!!, StringDecoder.decode(""))
    }

    /**
     * Reports the dialog as not cancelable by the user, leaving the two buttons as the ways out.
     */
    override fun isCancelableByUser(): Boolean {
        return false
    }
    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        // With no callback there is nothing to confirm, so the dialog dismisses with state loss
        // allowed and returns before any click listener is set.
        onConfirm ?: run { dismissAllowingStateLoss(); return }
        binding.rightText.setOnClickListener {
            dismiss()
        }
        binding.leftText.setOnClickListener {
            // On confirm the callback runs first and only then does the dialog close.
            onConfirm.invoke()
            dismiss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BillDialogDeleteBinding {
        return BillDialogDeleteBinding.inflate(inflater, container, false)
    }


    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

}
