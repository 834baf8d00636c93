/*
 * Shows a dialog listing the user's assets so up to three can be picked, each selected row
 * numbered by the order it was picked in. The initial selection is copied into selectedAssets, and
 * all toggling works on that copy. loadData keeps allAssets in step with the repository stream and
 * refreshes the adapter, which reads both lists while binding rows. Confirm hands selectedAssets
 * to onConfirm; cancel calls onCancel. Both then dismiss.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.MultiSelectAssetsAccountDialogBinding
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.obraren.tool.utils.AsyncRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AssetRepository

/**
 * Description : 选择账户弹窗
 */
class MultiSelectAccountDialog(
    private val activity: AppCompatActivity,
    private val selectList: MutableList<AssetEntity>?,
    private val singleSelection: Boolean,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: (MutableList<AssetEntity>) -> Unit
) : BaseDialog(activity) {

    // 全部账户
    private val allAssets = mutableListOf<AssetEntity>()

    // 已选中的账户
    private val selectedAssets = mutableListOf<AssetEntity>()

    private val binding = MultiSelectAssetsAccountDialogBinding
        .inflate(
            activity.getSystemService(StringDecoder.decode("")) as LayoutInflater
        )

    private lateinit var adapter: BaseQuickAdapter<AssetEntity, BaseViewHolder>

    init {
        setContentView(binding.root)
        // The caller's list is copied, not kept, so toggling never changes selectList itself.
        selectList?.let { selectedAssets.addAll(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvLimit.text = "${selectedAssets.size}" + StringDecoder.decode("")

        adapter = object : BaseQuickAdapter<AssetEntity, BaseViewHolder>(
            R.layout.item_multi_account_dialog,
            allAssets
        ) {
            // Each row shows its 1-based place in selectedAssets as a badge, or hides the badge
            // when the asset is unselected.
            override fun convert(holder: BaseViewHolder, item: AssetEntity) {
                holder.setText(R.id.tv_name, item.name)
                val selectedIndex = indexOfSelected(item)
                if (selectedIndex == -1) {
                    holder.setGone(R.id.select_group, true)
                } else {
                    holder.setVisible(R.id.select_group, true)
                    holder.setText(R.id.tv_num, (selectedIndex).toString())
                }
            }

        }
        binding.accountList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MultiSelectAccountDialog.adapter
        }

        adapter.setOnItemClickListener { _, _, position ->
            var selectedIndex = indexOfSelected(allAssets[position])
            // The limit of three applies only to adding; removing an asset is always allowed,
            // whatever singleSelection is.
            if (selectedIndex == -1 && selectedAssets.size >= 3) {
                showToast(StringDecoder.decode(""))
            } else {
                if (selectedIndex != -1) {
                    // The pre-decrement turns the 1-based order number into a list index: order 2
                    // removes index 1.
                    selectedAssets.removeAt(--selectedIndex)
                    // The whole list is refreshed because removing one asset renumbers the rest:
                    // removing X from [X, Y, Z] turns Y into 1 and Z into 2.
                    adapter.notifyDataSetChanged()
                } else {
                    selectedAssets.add(allAssets[position])
                    adapter.notifyDataSetChanged()
                }
                binding.tvLimit.text = "${selectedAssets.size}" + StringDecoder.decode("")

            }
        }

        binding.tvCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // The callback receives the dialog's own selectedAssets list, in selection order.
            onConfirm(selectedAssets)
            dismiss()
        }

        loadData()
    }

    // 返回在已选列表中的序号（从 1 开始），未选中返回 -1
    private fun indexOfSelected(item: AssetEntity): Int {
        // Assets are matched by assetId, so a different instance of the same asset still counts as
        // selected.
        selectedAssets.forEachIndexed { index, asset ->
            if (asset.assetId == item.assetId) {
                return index + 1
            }
        }
        return -1
    }

    private fun loadData() {
        // Every emission from the stream rebuilds allAssets for as long as the activity's
        // lifecycle scope is active.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            AssetRepository.observeAssets(
                AccountSession.getUserId()
            ).collect {
                AsyncRunner.runOnMain(Runnable {
                    allAssets.clear()
                    // In single-selection mode the stream's last asset goes to the top before the
                    // assetId 1 filter is applied. For [B(id 2), A(id 1)] the list becomes [A, B],
                    // whereas the other mode shows only [B].
                    if (it.isNotEmpty() && singleSelection) {
                        allAssets.add(it[it.size - 1])
                    }
                    allAssets.addAll(it.filter { e -> e.assetId != 1L })
                    adapter.notifyDataSetChanged()
                })
            }
        }
    }
}
