/*
 * Fills a bill detail card from a BillDetailBean by writing into the views of a layout inflated
 * once when the view is built. Category icon and name are handed to CategoryTextHelper, and the
 * other fields are written here: amount with a sign prefix, book name, date, type label, asset
 * name, description and an optional coloured label. setData can be called repeatedly, since each
 * call overwrites every text and resets the label's visibility either way.
 */
package com.xm.bk.bill.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quavafen.template.StringDecoder
import com.xm.bk.bill.databinding.LayoutBillDetailNormalBinding
import com.xm.bk.model.db.bean.BillDetailBean
import java.text.DecimalFormat
import java.util.Date
import unnamed.BillCategoryType
import unnamed.CategoryTextHelper
import unnamed.DateUtils2

class BillDetailLayout : FrameLayout, BillDetailView {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * as soon as any constructor runs.
     */
    private var binding = LayoutBillDetailNormalBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun setData(billDetailBean: BillDetailBean) {
        val catName = billDetailBean.categoryName
        val catPName = billDetailBean.categoryParentName
        val catIcon = billDetailBean.categoryIcon
        val catPIcon = billDetailBean.categoryParentIcon
        val catBg = billDetailBean.categoryIconBg
        val catPBg = billDetailBean.categoryParentIconBg

        // Child and parent category fields are passed through unchanged; the helper is what fills
        // the icon and name views.
        CategoryTextHelper.bindCategory(
            catName,
            catPName,
            catIcon,
            catPIcon,
            catBg,
            catPBg,
            binding.icon,
            binding.categoryName
        )

        binding.run {

            // Sign prefix depends on the bill's category type
            val prefix = StringDecoder.decode(if(billDetailBean.categoryType ==
                BillCategoryType.defaultType()
            ) "" else "")
            // The amount goes through a DecimalFormat pattern, and the prefix chosen above is
            // prepended to the result on the next line.
            val formattedString = DecimalFormat(StringDecoder.decode("")).format(billDetailBean.amount)

            amount.text = prefix+formattedString
            // A null book name shows empty text rather than the word null.
            bookName.text = (billDetailBean.bookName ?: "")
            // Date(Long) treats billDate as epoch milliseconds.
            date.text = DateUtils2.formatDate(Date(billDetailBean.billDate), StringDecoder.decode(""))

            type.text = BillCategoryType.typeLabel(billDetailBean.categoryType)
            // A null asset name falls back to a decoded placeholder.
            accountName.text = billDetailBean.assetName ?: StringDecoder.decode("")
            // An empty description is replaced by a decoded placeholder, so the field is never
            // blank.
            desc.text = if (billDetailBean.desc.isEmpty()) StringDecoder.decode("") else billDetailBean.desc

            // INVISIBLE rather than GONE keeps the label's space in the layout; the else branch
            // sets VISIBLE again, so reusing this view for another bill restores it.
            if (billDetailBean.labelName == null) {
                labelRound.visibility = View.INVISIBLE
            } else {
                label.text = billDetailBean.labelName
                // Color.parseColor throws IllegalArgumentException if either colour string is not
                // a recognised colour.
                label.setTextColor(Color.parseColor(billDetailBean.labelFontColor))
                labelRound.setBackgroundColor(Color.parseColor(billDetailBean.labelBgColor))
                labelRound.visibility = View.VISIBLE

            }

        }
    }
}
