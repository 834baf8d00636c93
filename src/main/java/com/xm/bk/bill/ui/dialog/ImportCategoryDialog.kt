/*
 * Bottom sheet summarising two lists of category names: two titles show how many primary and
 * secondary categories there are, and two horizontal lists show each name with its first character
 * as an icon. importSource only chooses the icon background inside CategoryAdapter. The close
 * button is the only control wired here; it dismisses the dialog and then runs onConfirm.
 */
package com.xm.bk.bill.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.DialogImportCategoryBinding
import unnamed.Constants
import unnamed.ResultSupplier

class ImportCategoryDialog(
    private val importSource : Int,
    private val primaryCategories : List<String>,
    private val secondaryCategories : List<String>,
    private val onConfirm : ResultSupplier<Unit>
) : BaseFragmentDialog<DialogImportCategoryBinding>() {
    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        binding.ivClose.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
        // Each title is the list size placed between two decoded strings, so three primary
        // categories put 3 between them.
        binding.tvParentTitle.text = StringDecoder.decode("") + primaryCategories.size + StringDecoder.decode("")
        binding.tvChildTitle.text = StringDecoder.decode("") + secondaryCategories.size + StringDecoder.decode("")

        val parentRv = binding.rvParent
        parentRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Each list gets its own adapter with the same importSource, so both rows use the same
        // icon background.
        parentRv.adapter = CategoryAdapter(importSource, primaryCategories)

        val childRv = binding.rvChild
        childRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        childRv.adapter = CategoryAdapter(importSource, secondaryCategories)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogImportCategoryBinding {
        return DialogImportCategoryBinding.inflate(inflater, container, false)
    }

    /**
     * Adapter for one horizontal list of names; the given list is copied with toMutableList before
     * it is passed to BaseQuickAdapter.
     */
    private class CategoryAdapter(
        private var importSource : Int,
        list: List<String>
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bill_identify_category, list.toMutableList()) {
        override fun convert(holder: BaseViewHolder, s: String) {
            // When importSource equals Constants.two the bg_identify_alipay drawable is used; any
            // other value falls back to bg_identify_wechat.
            holder.setBackgroundResource(R.id.tv_category_icon,
                if (importSource == Constants.two) R.drawable.bg_identify_alipay else R.drawable.bg_identify_wechat)
            holder.setText(R.id.tv_category, s)
            // Icon text is the name's first character, e.g. a name starting with X shows X; every
            // name must be non-empty or substring throws.
            holder.setText(R.id.tv_category_icon, s.substring(0,1))
        }
    }

}
