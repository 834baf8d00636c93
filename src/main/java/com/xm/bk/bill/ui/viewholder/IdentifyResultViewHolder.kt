/*
 * Shows one identified bill record as a selectable row in the import result list. The Factory
 * inflates the row layout, and the constructor looks up every child view once. bind fills those
 * views from an IdentifyItem each time a holder is bound or recycled. It sets the checkbox
 * drawable, the optional gray divider, the category title and badge text, the remark, the source
 * label and the amount. Every field under billItem is read null-safely, and formatAmount serves
 * both amount branches.
 */
package com.xm.bk.bill.ui.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.setGone
import com.xm.bk.bill.R
import com.obraren.tool.base.ext.setVisible
import unnamed.BillCategoryType
import unnamed.Constants
import unnamed.IdentifyItem
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 导入识别识别结果-ViewHolder
 */
class IdentifyResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 选择状态
     */
    private val selectIcon: ImageView = itemView.findViewById(R.id.iv_select)

    /**
     * 导入来源
     */
    private val sourceText: TextView = itemView.findViewById(R.id.tv_import_source)

    /**
     * 标题
     */
    private val titleText: TextView = itemView.findViewById(R.id.tv_title)

    /**
     * 备注
     */
    private val remarkText: TextView = itemView.findViewById(R.id.tv_remark)

    /**
     * 金额
     */
    private val moneyText: TextView = itemView.findViewById(R.id.tv_money)

    /**
     * 记录
     */
    private val recordText: TextView = itemView.findViewById(R.id.tv_record)

    /**
     * 灰色分割线
     */
    private val grayLine: View = itemView.findViewById(R.id.view_gray_line)

    /**
     * FLOOR rounds toward negative infinity at two decimals, using the default locale's number
     * format: 12.349 becomes 12.34 and -1.005 becomes -1.01.
     */
    fun formatAmount(amount: Number?): String? {
        return DecimalFormat.getInstance().apply {
            // 向下取整，最多保留两位小数
            roundingMode = RoundingMode.FLOOR
            // A minimum of zero fraction digits drops trailing zeros, so 5.0 shows as 5 and 5.10
            // shows as 5.1.
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }.format(amount)
    }

    /**
     * 绑定
     *
     * @param position 位置
     * @param itemData 识别结果数据
     */
    @SuppressLint("")
    fun bind(position: Int, itemData: IdentifyItem) {
        // 选择状态
        selectIcon.setImageResource(
                if (itemData.selected) R.drawable.bill_icon_rect_checked else R.drawable.bill_icon_rect_unchecked
        )
        // 是否显示灰色分割线
        grayLine.visibility = if (itemData.hasGrayLine) View.VISIBLE else View.GONE

        // 标题：两级分类都有时用"-"拼接
        val parentCategory = itemData.billItem?.parentCategory
        val childCategory = itemData.billItem?.childCategory
        var titleStr: String
        val resultStr: String
        // With an empty parent, the child stands alone. With both present, the title is
        // "Food-Lunch" and the badge shows "Lunch". With only a parent, both the title and the
        // badge show "Food".
        if (TextUtils.isEmpty(parentCategory)) {
            titleStr = childCategory.toString()
            resultStr = titleStr
        } else {
            if (!TextUtils.isEmpty(childCategory)) {
                titleStr = "$parentCategory-$childCategory"
                resultStr = childCategory.toString()
            } else {
                titleStr = parentCategory.toString()
                resultStr = titleStr
            }
        }
        titleText.text = titleStr
        // sourceText gets the category text here. The source branch below only changes its
        // background, so the badge keeps this text.
        sourceText.text = resultStr

        // 备注
        val description = itemData.billItem?.desc
        // Every occurrence of the decoded substring is removed, matching case. A null desc leaves
        // the remark empty.
        remarkText.text = description?.replace(StringDecoder.decode(""), "", false)
        // Visibility is reset on each bind, so a recycled row whose earlier remark was shown hides
        // it when the new remark is empty.
        if (TextUtils.isEmpty(remarkText.text)) {
            remarkText.setGone()
        } else {
            remarkText.setVisible()
        }

        // 导入来源
        val source = itemData.billItem?.source
        val sourceStr: String
        val mode = Constants.instance
        // The source is compared in turn with the three Constants values, and each match sets its
        // own badge background and decoded label. Any other source leaves the label empty, so
        // recordText is hidden below.
        sourceStr = if (source == mode.one) {
            sourceText.setBackgroundResource(R.drawable.bg_identify_wechat)
            StringDecoder.decode("")
        } else if (source == mode.two) {
            sourceText.setBackgroundResource(R.drawable.bg_identify_alipay)
            StringDecoder.decode("")
        } else if (source == mode.three) {
            sourceText.setBackgroundResource(R.drawable.bg_identify_excel)
            StringDecoder.decode("")
        } else {
            ""
        }
        recordText.text = sourceStr
        if (TextUtils.isEmpty(recordText.text)) {
            recordText.setGone()
        } else {
            recordText.setVisible()
        }

        // 金额
        moneyText.text = if (itemData.billItem?.categoryType == BillCategoryType.instance.code) {
            StringDecoder.decode("") + formatAmount(itemData.billItem?.amount)
        } else {
            StringDecoder.decode("") + formatAmount(itemData.billItem?.amount)
        }
    }

    companion object Factory {

        /**
         * 创建[IdentifyResultViewHolder]
         *
         * @param parent 父控件
         * @return [IdentifyResultViewHolder]
         */
        fun create(parent: ViewGroup): IdentifyResultViewHolder {
            //导入识别识别结果-layout
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bill_identify_result, parent, false)
            return IdentifyResultViewHolder(view)
        }
    }
}
