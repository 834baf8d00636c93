/*
 * Shows the date heading row of an identified-import result list. The Factory inflates the date
 * layout, and the constructor looks up the date TextView once per holder. bind then writes the
 * item's timeMillis through a SimpleDateFormat that the holder creates once with Locale.CHINA and
 * reuses on every rebind.
 */
package com.xm.bk.bill.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.R
import unnamed.IdentifyItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 导入识别日期-ViewHolder
 */
class IdentifyDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 日期
     */
    private val dateText: TextView = itemView.findViewById(R.id.tv_date)

    /**
     * 日期格式化
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)

    /**
     * 绑定
     *
     * @param itemData 识别结果数据
     */
    fun bind(position: Int, itemData: IdentifyItem) {
        // Only timeMillis is read; the position argument plays no part in the text shown.
        dateText.text = dateFormat.format(itemData.timeMillis)
    }

    companion object Factory {

        /**
         * 创建[IdentifyDateViewHolder]
         *
         * @param parent 父控件
         * @return [IdentifyDateViewHolder]
         */
        fun create(parent: ViewGroup): IdentifyDateViewHolder {
            //导入识别日期-layout
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bill_identify_result_date, parent, false)
            // The view was inflated with attachToRoot false, so RecyclerView itself adds the row
            // to the parent when it is laid out.
            return IdentifyDateViewHolder(view)
        }
    }
}
