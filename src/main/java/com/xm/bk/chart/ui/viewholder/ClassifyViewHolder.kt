/*
 * Holds one category statistics row. bind sets the divider visibility and click callback, fills
 * the title, percent, formatted amount, count and progress bar from a CategoryStatItem, and calls
 * bindIcon last. bindIcon is open so subclasses can draw the icon another way. create inflates the
 * classify row layout without attaching it to the parent.
 */
package com.xm.bk.chart.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.chart.R
import com.xm.bk.common.ui.widgets.CategoryView
import unnamed.CategoryStatItem

open class ClassifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_classify)

    private val percentView: TextView = itemView.findViewById(R.id.tv_percent)

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)

    private val moneyView: TextView = itemView.findViewById(R.id.tv_money)

    private val numberView: TextView = itemView.findViewById(R.id.tv_number)

    private val lineView: View = itemView.findViewById(R.id.line)


    open fun bind(hideLine: Boolean,item: CategoryStatItem, onItemClick: ((CategoryStatItem) -> Unit)?) {
        // The listener is set again on every bind, so a tap reports the item the row shows now;
        // with a null callback, taps do nothing.
        itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
        if (hideLine) {
            // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not change
            // the row height.
            lineView.visibility = View.INVISIBLE
        } else {
            lineView.visibility = View.VISIBLE
        }
        titleView.text = item.name
        percentView.text = item.percent.toString() + "%"
        moneyView.text = decimalFormat.format(item.amount)
        numberView.text = "" +item.count +  StringDecoder.decode("");
        progressBar.progress = item.percent
        bindIcon(item)
    }

    /**
     * Passes the item's icon, its color and the first character of its name as text to the
     * CategoryView found in the row.
     */
    open fun bindIcon(item: CategoryStatItem) {
        // the remaining two options keep their default values
        itemView.findViewById<CategoryView>(R.id.iv_icon).setCategory(item.icon,item.iconColor,text = item.name.substring(0,1))
    }

    companion object {

        fun create(group: ViewGroup): ClassifyViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself; the group only
            // supplies layout params.
            return ClassifyViewHolder(
                LayoutInflater.from(group.context)
                    .inflate(R.layout.chart_recycle_item_classify_bill, group, false)
            )
        }
    }
}
