/*
 * Fills one bill row's views from a BillItem: the background and divider, the remark, the asset,
 * the signed amount, the category icon and title, and an optional coloured label.
 * CategoryTextHelper.bindCategory fills the icon and title, and every other view is set directly
 * on the view holder. The label and the remark are handled together, because the remark's left
 * margin depends on whether the label is shown.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.BKRoundLayout
import com.tools.base.utils.ext.decimalFormat
import com.xm.bk.common.R
import com.xm.bk.common.ui.widgets.CategoryView

internal object BillDetailBinder {
    fun bind(helper: BaseViewHolder, item: BillItem) {
        helper.itemView.setBackgroundResource(item.backgroundRes)
        // The divider shows only for these two white backgrounds; any other background resource
        // hides it.
        if (item.backgroundRes == R.drawable.common_corn12_tl_tr_ffffff || item.backgroundRes == R.drawable.common_rect_ffffff) {
            helper.setVisible(R.id.view_line, true)
        } else {
            helper.setGone(R.id.view_line, true)
        }
        val billBean = item.bean
        // With a null bean, only the background and divider change, and the other views keep
        // whatever an earlier bind left in them.
        if (billBean != null) {
            if (!TextUtils.isEmpty(billBean.desc)) {
                helper.setText(R.id.tv_remark, billBean.desc)
                helper.setVisible(R.id.tv_remark, true)
            } else {
                helper.setGone(R.id.tv_remark, true)
            }
            // Because && binds tighter than ||, the asset is hidden when assetId is 1 or when
            // assetName is empty. For example, assetId 1 with assetName "Cash" is hidden, and
            // assetId 2 with an empty name is also hidden.
            if (billBean.assetId != null && billBean.assetId.toLong() == 1L || TextUtils.isEmpty(billBean.assetName)) {
                helper.setGone(R.id.tv_asset, true)
            } else {
                helper.setText(R.id.tv_asset, billBean.assetName)
                helper.setVisible(R.id.tv_asset, true)
            }
            // The prefix is chosen by whether the category type is INCOME, and it is placed before
            // the amount as formatted by decimalFormat.
            helper.setText(
                R.id.tv_amount,
                (if (billBean.categoryType == BillCategoryType.INCOME) StringDecoder.decode("") else StringDecoder.decode("")) + decimalFormat.format(billBean.amount)
            )
            CategoryTextHelper.bindCategory(
                billBean.categoryName,
                billBean.categoryParentName,
                billBean.categoryIcon,
                billBean.categoryParentIcon,
                billBean.categoryIconBg,
                billBean.categoryParentIconBg,
                helper.getView<CategoryView>(R.id.iv_icon),
                helper.getView<TextView>(R.id.tv_title)
            )
            // With no label, the remark's left margin is 0, so it takes the label's place. With a
            // label, an 8dp gap is set instead.
            if (billBean.labelName == null) {
                helper.setGone(R.id.tv_label, true)
                val layoutParams = helper.getView<View>(R.id.tv_remark).layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(""))
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
            } else {
                helper.setVisible(R.id.tv_label, true)
                helper.setText(R.id.tv_label, billBean.labelName)
                // Color.parseColor throws on a colour string it cannot parse, and both label
                // colours go through it.
                helper.setTextColor(R.id.tv_label, Color.parseColor(billBean.labelFontColor))
                (helper.getView<View>(R.id.label_round) as BKRoundLayout).setBackgroundColor(
                    Color.parseColor(
                        billBean.labelBgColor
                    )
                )
                val layoutParams = helper.getView<View>(R.id.tv_remark).layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(""))
                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = DensityUtils3.dpToPx(8f)
            }
        }
    }
}
