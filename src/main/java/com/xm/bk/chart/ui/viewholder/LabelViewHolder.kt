/*
 * Reuses ClassifyViewHolder's row binding with the label layout, and replaces the icon step with a
 * plain image resource looked up from the item's icon.
 */
package com.xm.bk.chart.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quavafen.template.StringDecoder
import com.xm.bk.chart.R
import com.obraren.tool.utils.LogUtils2
import unnamed.CategoryStatItem
import unnamed.IconResolver

class LabelViewHolder(itemView: View) : ClassifyViewHolder(itemView) {


    companion object {
        fun create(group: ViewGroup): LabelViewHolder {
            return LabelViewHolder(
                LayoutInflater.from(group.context)
                    .inflate(R.layout.chart_recycle_item_label_bill, group, false)
            )
        }
    }


    override fun bindIcon(item: CategoryStatItem){
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        // In the label layout, R.id.iv_icon must be an ImageView, because this override does not
        // call the CategoryView setup.
        itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(IconResolver.getDrawableId(item.icon))
    }
}
