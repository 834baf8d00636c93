/*
 * Binds each AssetEntity to one item_assets_detail row with its name, icon and formatted amount.
 * When built with isCreditCard set, the amount text is built again with a prefix chosen by its
 * sign. A divider is drawn under every row but the last.
 */
package com.xm.bk.budget.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.IconResolver
import unnamed.Marker
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 资产管理列表适配器
 */
class AssetsAdapter @JvmOverloads constructor(private val isCreditCard: Boolean = false) :
    BaseQuickAdapter<AssetEntity,BaseViewHolder>(R.layout.item_assets_detail), Marker {

    private val decimalFormat = DecimalFormat(StringDecoder.decode(""))
    override fun convert(holder: BaseViewHolder, entity: AssetEntity) {
        var string = decimalFormat.format(entity.amount)
        // The check is <= 0, so 0 and -5 get no prefix and only strictly positive amounts such as
        // 12.5 take the decoded one.
        if (isCreditCard){
            // 信用卡账户下，正数金额加前缀
            string = (if (entity.amount <= BigDecimal(0)) "" else StringDecoder.decode("")) + decimalFormat.format(entity.amount)
        }
        holder.setText(R.id.tv_account,entity.name)
                .setText(R.id.tv_num,string)
                .setImageResource(R.id.iv_account,IconResolver.getDrawableId(entity.icon))
        // layoutPosition is compared with the last index of data, so in a three-row list positions
        // 0 and 1 show the line and position 2 hides it.
        if (holder.layoutPosition != data.size -1){
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }else{
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        }
    }


}
