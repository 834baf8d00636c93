/*
 * RecyclerView adapter that fills one row per BillDetailBean with a category label, an amount
 * whose prefix depends on category type, an optional remark, an optional asset name and a category
 * icon. BillDisplayHelper supplies the label and binds the icon.
 */
package com.xm.bk.bill.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean
import java.text.DecimalFormat
import unnamed.BillDisplayHelper
import unnamed.BillCategoryType

internal class BillInnerAdapter(list: List<BillDetailBean>) :
    BaseQuickAdapter<BillDetailBean, BaseViewHolder>(R.layout.adapter_bill_inner, list.toMutableList()) {

    /**
     * Keeps the list exactly as passed, while the adapter works on its own toMutableList copy, so
     * rows added or removed through the adapter do not show up here.
     */
    val items: List<BillDetailBean> = list
    private val amountFormat = DecimalFormat(StringDecoder.decode(""))

    override fun convert(holder: BaseViewHolder, bean: BillDetailBean) {
        holder.setText(R.id.tv_category, BillDisplayHelper.categoryLabel(bean))
        holder.setText(
            R.id.tv_amount,
            (if (bean.categoryType == BillCategoryType.BillCategory.type()) StringDecoder.decode("") else StringDecoder.decode("")) +
                    amountFormat.format(bean.amount)
        )
        // Both branches set visibility because view holders are reused, and a row would otherwise
        // keep the remark state of an earlier bean.
        if (bean.desc.isNotEmpty()) {
            holder.setText(R.id.tv_remark, bean.desc)
            holder.setVisible(R.id.tv_remark, true)
        } else {
            holder.setGone(R.id.tv_remark, true)
        }
        // TextUtils.isEmpty also treats null as empty, so a missing asset name hides the view.
        if (TextUtils.isEmpty(bean.assetName)) {
            holder.setGone(R.id.tv_assets_name, true)
        } else {
            holder.setVisible(R.id.tv_assets_name, true)
            holder.setText(R.id.tv_assets_name, bean.assetName)
        }
        BillDisplayHelper.bindIcon(bean, holder.getView<CategoryView>(R.id.iv_icon))
    }
}
