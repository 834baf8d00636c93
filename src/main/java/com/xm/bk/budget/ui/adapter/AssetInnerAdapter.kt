/*
 * Binds each BillDetailBean to an item_asset_inner row. The category label and icon come from
 * BillDisplayHelper, and the amount is formatted with amountFormat behind a prefix picked by bill
 * type. The remark and asset-name views are shown or hidden for each item.
 */
package com.xm.bk.budget.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BillDetailBean
import java.text.DecimalFormat
import unnamed.BillDisplayHelper
import unnamed.BillCategoryType

class AssetInnerAdapter(val items: MutableList<BillDetailBean>) :
    BaseQuickAdapter<BillDetailBean, BaseViewHolder>(R.layout.item_asset_inner, items) {

    /**
     * Built once per adapter and reused for every bound row.
     */
    private val amountFormat = DecimalFormat(StringDecoder.decode(""))

    override fun convert(helper: BaseViewHolder, item: BillDetailBean) {
        helper.setText(R.id.tv_category, BillDisplayHelper.categoryLabel(item))
        BillDisplayHelper.bindIcon(item, helper.getView<CategoryView>(R.id.iv_icon))
        // Only a categoryType equal to the EXPENSE value takes the first prefix; every other type
        // takes the second.
        helper.setText(R.id.tv_amount, (if (item.categoryType == BillCategoryType.BillCategory.EXPENSE.value) StringDecoder.decode("") else StringDecoder.decode("")) + amountFormat.format(item.amount))
        // Rows are recycled, so both branches set visibility explicitly; otherwise a remark view
        // hidden for one bill could stay hidden for the next.
        if(item.desc.isNotEmpty()) {
            helper.setText(R.id.tv_remark, item.desc).setVisible(R.id.tv_remark,true)
        }else{
            helper.setGone(R.id.tv_remark, true)
        }
        // Visibility is keyed on assetId being null, not on assetName.
        if(item.assetId == null){
            helper.setGone(R.id.tv_assets_name, true)
        }else{
            helper.setVisible(R.id.tv_assets_name,true).setText(R.id.tv_assets_name, item.assetName)
        }

    }
}
