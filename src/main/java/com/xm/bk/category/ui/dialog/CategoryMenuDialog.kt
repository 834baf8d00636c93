/*
 * Shows a bottom dialog with a title and edit, delete and close controls. Tapping edit or delete
 * runs the matching lambda and then dismisses the dialog. Close only dismisses.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.databinding.CategoryDialogMenuBinding

/**
 * The title is shown as is, and the two actions run on the main thread from the click handlers.
 */
class CategoryMenuDialog(
    private var onEditAction: () -> Unit,
    private var onDeleteAction: () -> Unit,
    private var title: String
) : BaseFragmentDialog<CategoryDialogMenuBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CategoryDialogMenuBinding =
        CategoryDialogMenuBinding.inflate(inflater, parent, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        // The action runs before `dismiss()`, so it executes while the dialog is still attached.
        binding.tvEdit.setOnClickListener {
            onEditAction.invoke()
            dismiss()
        }

        binding.tvDelete.setOnClickListener {
            onDeleteAction.invoke()
            dismiss()
        }

        // Closing runs neither action.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * There is nothing to load; all content comes from the constructor.
     */
    override fun initData() {

    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Requests full width, matching the bottom gravity above.
     */
    protected fun isFullWidth(): Boolean {
        return true
    }
}
