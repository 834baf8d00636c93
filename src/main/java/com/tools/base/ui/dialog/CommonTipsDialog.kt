/*
 * Two-button tip dialog with a title, centred and not cancelable by the user, built from
 * constructor values and shown through showDialog on the stored FragmentManager. Each button runs
 * its listener and then dismisses; the left listener is required for the views to be set up.
 */
package com.tools.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.tools.base.databinding.CommonTipsDialogBinding
import unnamed.ResultSupplier

class CommonTipsDialog(
    private val manager: FragmentManager? = null,
    private val titleText: CharSequence = "",
    private val leftText: CharSequence = "",
    private val onLeftClickListener: ResultSupplier<Unit>? = null,
    private val rightText: CharSequence = "取消",
    private val onRightClickListener: ResultSupplier<Unit>? = null
) :
    BaseFragmentDialog<CommonTipsDialogBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // With no left listener, the dialog dismisses itself at once and returns before any text
        // or click handler is bound.
        onLeftClickListener ?: run { dismissAllowingStateLoss(); return }
        binding.tvTitle.text = titleText
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
        binding.tvRight.setOnClickListener {
            onRightClickListener?.invoke()
            dismiss()
        }
        binding.tvLeft.setOnClickListener {
            onLeftClickListener.invoke()
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun inflateBinding(inflate: LayoutInflater, group: ViewGroup?): CommonTipsDialogBinding {
        return CommonTipsDialogBinding.inflate(inflate, group, false)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun isCancelableByUser(): Boolean {
        return false
    }

    fun showDialog() {
        // manager must be non-null here, or the !! throws a NullPointerException.
        show(manager!!, "BillDialogDeleteBinding")
    }
}
