/*
 * RecyclerView adapter for a bill list with three row kinds: date totals, bill entries and
 * transfers. Each BillItem's itemType picks both the layout and the binder used in convert.
 * isAsset and transferAssetId only pass through to the transfer binder. By default, tapping a
 * non-total row opens a routed screen that carries the row's bill.
 */
package com.xm.bk.common.ui.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.common.R
import unnamed.AmountItemBinder
import unnamed.BillDetailBinder
import unnamed.BillItem
import unnamed.TransferItemBinder

class BillDetailAdapter(
    private val isAsset: Boolean = false,
    private val transferAssetId: Long? = null
) : BaseMultiItemQuickAdapter<BillItem, BaseViewHolder>(null) {

    init {
        // 添加所有的item类型，对应的都是不同的布局文件
        addItemType(ITEM_TOTAL, R.layout.common_recycle_item_bill_date)
        addItemType(ITEM_LIST, R.layout.common_recycle_item_bill_content)
        addItemType(ITEM_TRANSFER, R.layout.common_recycle_item_transfer_content)
        // 默认点击跳转账单详情；外部调用 setOnItemClickListener 时替换为外部的监听
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Taps on total rows do nothing.
                if (data[position].itemType == ITEM_TOTAL) {
                    return
                }
                // StringDecoder supplies both the route path and the extra key, and the row's bill
                // travels as a Serializable extra.
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withSerializable(
                        StringDecoder.decode(""),
                        data[position].bill
                    ).navigation()
            }
        })
    }

    /**
     * 替换全部数据并刷新
     */
    fun setItems(items: MutableList<BillItem>) {
        // Replaces the list rather than appending to it, so passing an empty list clears the view.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 对不同类型视图进行绑定数据
     */
    override fun convert(holder: BaseViewHolder, item: BillItem) {
        when (holder.itemViewType) {
            // The total binder also receives the holder's current adapter position.
            ITEM_TOTAL -> AmountItemBinder.convert(
                holder,
                holder.bindingAdapterPosition,
                item
            )

            ITEM_LIST -> BillDetailBinder.bind(holder, item)
            ITEM_TRANSFER -> TransferItemBinder.bind(
                holder,
                item,
                isAsset,
                transferAssetId
            )
        }
    }

    /**
     * Rows must report one of these itemType values to match a layout registered in init and a
     * branch in convert.
     */
    companion object {
        const val ITEM_TOTAL: Int = 1
        const val ITEM_LIST: Int = 2
        const val ITEM_TRANSFER: Int = 3
    }
}
