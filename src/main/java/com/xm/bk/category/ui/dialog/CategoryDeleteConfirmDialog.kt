/*
 * Confirmation dialog for deleting a category, shown centered through showDialog with the
 * FragmentManager passed in. Before the buttons work, initView adjusts the layout: for a
 * non-default category or the expense type it shrinks the background, hides the message and
 * replaces the tips text. If hideNotice is set, the tips are then hidden. Confirm and cancel each
 * run their callback and then dismiss, while the close icon only dismisses.
 */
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

class CategoryDeleteConfirmDialog(
    private val fragmentManager: FragmentManager,
    private val typeId: Int,
    private val isDefault: Boolean,
    private val hideNotice: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BaseFragmentDialog<CategoryDialogDeleteBinding>() {

    override fun initData() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        // Either condition is enough, so an expense category takes the compact layout even when
        // isDefault is true.
        if (!isDefault || typeId == BillCategoryType.EXPENSE) {
            binding.bgView.layoutParams.height = requireContext().resources.getDimensionPixelOffset(R.dimen.base_dp_138)
            binding.tvMessage.visibility = View.GONE
            binding.tvTips.text = StringDecoder.decode("")
        }
        // Runs after the block above, so hideNotice wins even over replaced tips text, and
        // INVISIBLE keeps the view's space.
        if (hideNotice) {
            binding.tvTips.visibility = View.INVISIBLE
        }
        binding.tvRight.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }
        binding.tvLeft.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        // Closing this way runs neither onConfirm nor onCancel.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun isCancelableByUser(): Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = CategoryDialogDeleteBinding.inflate(inflater, container, false)

    override fun getDialogGravity() = Gravity.CENTER

    fun showDialog() {
        show(fragmentManager, StringDecoder.decode(""))
    }
}
