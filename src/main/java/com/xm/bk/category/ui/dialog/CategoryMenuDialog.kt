package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.databinding.CategoryDialogMenuBinding
import unnamed.ResultSupplier

class CategoryMenuDialog(
    private var onEditAction: ResultSupplier<Unit>,
    private var onDeleteAction: ResultSupplier<Unit>,
    private var title: String
) : BaseFragmentDialog<CategoryDialogMenuBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CategoryDialogMenuBinding =
        CategoryDialogMenuBinding.inflate(inflater, parent, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleText.text = title
        binding.editText.setOnClickListener {
            onEditAction.invoke()
            dismiss()
        }

        binding.deleteText.setOnClickListener {
            onDeleteAction.invoke()
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    protected override fun isFullWidth(): Boolean {
        return true
    }
}
