/*
 * Bottom dialog, cancelable by the user, that reports one of two choices through callbacks. Each
 * button first dismisses the dialog and then runs its callback: tvCancel runs onReplace and
 * tvConfirm runs onSkip.
 */
package com.xm.bk.bill.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.databinding.DialogImportDuplicateBinding
import unnamed.ResultSupplier

class ImportDuplicateDialog(
    private val onReplace : ResultSupplier<Unit>,
    private val onSkip : ResultSupplier<Unit>
) : BaseFragmentDialog<DialogImportDuplicateBinding>() {

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {

    }

    /**
     * Only these two buttons call back, so closing the dialog any other way runs neither callback.
     */
    override fun initView(bundle: Bundle?) {
        binding.tvCancel.setOnClickListener {
            dismiss()
            onReplace.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onSkip.invoke()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogImportDuplicateBinding {
        return DialogImportDuplicateBinding.inflate(inflater, container, false)
    }

}
