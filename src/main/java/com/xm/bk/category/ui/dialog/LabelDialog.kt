/*
 * Shows a bottom-anchored dialog that lists the labels of one bill category type and returns the
 * user's pick through onLabelSelected. onAttach gets the LabelViewModel. initData watches one of
 * its two label lists, picked by listType, and then calls loadLabelList. Each update refills the
 * shared labels list with a placeholder at index 0 and restores the selection from
 * selectedLabelId. initView builds the adapter over that same list, so item clicks and data
 * updates both change selectedPosition and redraw every row.
 */
package com.xm.bk.category.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.R
import com.xm.bk.category.databinding.LabelDialogBinding
import com.xm.bk.category.ui.viewmodel.LabelViewModel
import com.xm.bookkeeping.model.db.entity.LabelEntity
import unnamed.BillCategoryType

class LabelDialog(
    private val fragmentManager: FragmentManager,
    private val listType: Int,
    private val selectedLabelId: Long,
    private val onLabelSelected: (LabelEntity?) -> Unit
) : BaseFragmentDialog<LabelDialogBinding>() {

    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the current contents.
     */
    private val labels = mutableListOf<LabelEntity>()
    /**
     * Index into labels, not a label id; it starts at 0, which is the placeholder slot once data
     * arrives.
     */
    private var selectedPosition: Int = 0
    private lateinit var adapter: BaseQuickAdapter<LabelEntity, BaseViewHolder>
    private var viewModel: LabelViewModel? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LabelDialogBinding {
        return LabelDialogBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            tvTitle.text = StringDecoder.decode("") + BillCategoryType.getTypeName(listType) + StringDecoder.decode("")

            tvCancel.setOnClickListener {
                dismiss()
                onLabelSelected(null)
            }

            tvConfirm.setOnClickListener {
                dismiss()
                // The placeholder is recognized by labelType -1 and becomes null, so confirming it
                // reports the same result as cancelling.
                val selectedLabel = if (labels[selectedPosition].labelType == -1) {
                    null
                } else {
                    labels[selectedPosition]
                }
                onLabelSelected(selectedLabel)
            }

            adapter = object :BaseQuickAdapter<LabelEntity, BaseViewHolder>(R.layout.label_dialog_list_item,labels){
                override fun convert(holder: BaseViewHolder, item: LabelEntity) {
                    holder.setText(R.id.tv_name, item.name)
                    // Runs for every row on each notifyDataSetChanged, so only the row at
                    // selectedPosition shows the check mark.
                    holder.setVisible(R.id.iv_selected, holder.bindingAdapterPosition == this@LabelDialog.selectedPosition)
                }
            }
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            // A full refresh clears the old mark and draws the new one in one pass.
            adapter.setOnItemClickListener { _, _, position ->
                selectedPosition = position
                this@LabelDialog.adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        viewModel?.let {
            // Chooses the LiveData that feeds the list; any listType other than typeOne() uses
            // typeTwoLabelList.
            if (listType == BillCategoryType.typeOne()) {
                it.labelList.observe(this) { labels ->
                    this@LabelDialog.labels.clear()
                    this@LabelDialog.labels.addAll(labels)
                    // Inserted after addAll, so the placeholder sits at index 0 and loaded labels
                    // shift down by one, e.g. three loaded labels land at positions 1 to 3.
                    this@LabelDialog.labels.add(0, LabelEntity(null, null, null, -1, false, StringDecoder.decode(""), StringDecoder.decode("")))

                    // 设置初始选中位置
                    this@LabelDialog.labels.forEachIndexed { index, label ->
                        if (label.labelId == selectedLabelId) {
                            // If no label matches, selectedPosition keeps its earlier value; if
                            // several match, the last one wins.
                            this@LabelDialog.selectedPosition = index
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            } else {
                it.typeTwoLabelList.observe(this) { labels ->
                    this@LabelDialog.labels.clear()
                    this@LabelDialog.labels.addAll(labels)
                    this@LabelDialog.labels.add(0, LabelEntity(null, null, null, -1, false, StringDecoder.decode(""), StringDecoder.decode("")))

                    // 设置初始选中位置
                    this@LabelDialog.labels.forEachIndexed { index, label ->
                        if (label.labelId == selectedLabelId) {
                            this@LabelDialog.selectedPosition = index
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // Only starts the load; results reach the dialog through whichever list is observed
            // above.
            it.loadLabelList()
        }
    }

    fun showDialog() {
        // Uses the manager given to the constructor rather than one supplied at call time.
        show(fragmentManager, StringDecoder.decode(""))
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

    /**
     * The ViewModel is scoped to this dialog, and initData reads it only if this has already set
     * it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 获取ViewModel实例
        viewModel = ViewModelProvider(this)[LabelViewModel::class.java]
    }
}
