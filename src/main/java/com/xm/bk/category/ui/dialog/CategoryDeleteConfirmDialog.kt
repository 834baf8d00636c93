package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.R
import com.xm.bk.category.databinding.CategoryDialogDeleteBinding
import unnamed.BillCategoryType
import unnamed.ResultSupplier

class CategoryDeleteConfirmDialog(
    private val fragmentManager: FragmentManager,
    private val typeId: Int,
    private val isDefault: Boolean,
    private val hideNotice: Boolean,
    private val onConfirm: ResultSupplier<Unit>,
    private val onCancel: ResultSupplier<Unit>
) : BaseFragmentDialog<CategoryDialogDeleteBinding>() {

    override fun initData() = Unit

    override fun setupViews(savedInstanceState: Bundle?) {
        if (!isDefault || typeId == BillCategoryType.EXPENSE.value) {
            getBinding().backgroundView.layoutParams.height = requireContext().resources.getDimensionPixelOffset(R.dimen.base_dp_138)
            getBinding().messageText.visibility = View.GONE
            getBinding().tipsText.text = StringDecoder.decode("")
        }
        if (hideNotice) {
            getBinding().tipsText.visibility = View.INVISIBLE
        }
        getBinding().rightText.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }
        getBinding().leftText.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        getBinding().closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun isOutsideCancelable(): Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = CategoryDialogDeleteBinding.inflate(inflater, container, false)

    override fun getGravity() = Gravity.CENTER

    fun showDialog() {
        show(fragmentManager, StringDecoder.decode(""))
    }
}
