/*
 * Binds each BudgetDetail to an item_budget_layout row. It shows a CategoryView logo lettered with
 * the first character of the category name, plus the budget amount, and builds a description from
 * extraAmount and the difference amount minus extraAmount. A ProgressBar shows 100 minus
 * extraAmount as a percent of amount, and swaps to a used-up drawable once nothing is left. Row
 * clicks are passed on through itemClickListener.
 */
package com.xm.bk.budget.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.xm.bk.budget.R
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BudgetDetail
import unnamed.UnaryFunction
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 预算管理列表适配器
 */
class BudgetListAdapter constructor(data:MutableList<BudgetDetail>): BaseQuickAdapter<BudgetDetail, BaseViewHolder>(R.layout.item_budget_layout, data) {

    private var decimalFormat = DecimalFormat(StringDecoder.decode(""))

    private var zero = BigDecimal(0)
    override fun convert(holder: BaseViewHolder, o: BudgetDetail) {
        val view = holder.getView<CategoryView>(R.id.fl_logo)
        view.setCategory(
            o.categoryIcon ?: "",
            o.categoryIconBg ?: "",
            text = if (o.categoryName != null) o.categoryName!!.substring(0, 1) else StringDecoder.decode(
                ""
            )
        )
        // The second half of the description picks one of two prefixes by the sign of amount minus
        // extraAmount and prints a negative difference as its absolute value. For example, amount
        // 100 and extraAmount 130 print 30.
        holder.setText(R.id.tv_money,decimalFormat.format(o.amount))
                .setText(R.id.tv_type,o.categoryName ?: StringDecoder.decode(""))
            .setText(R.id.tv_desc,StringBuilder("")
                .append(StringDecoder.decode("") + decimalFormat.format(o.extraAmount)+" "+ (if (o.amount.subtract(o.extraAmount) < zero) StringDecoder.decode(
                    ""
                )+decimalFormat.format(o.amount.subtract(o.extraAmount).abs()) else StringDecoder.decode(
                    ""
                )+decimalFormat.format(o.amount.subtract(o.extraAmount))))
                .toString())
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        // A budget of zero or less is replaced by 1 so divide never hits zero. The ratio then
        // becomes extraAmount itself.
        val divisor = if (o.amount <= BigDecimal(0.0)) BigDecimal(1.0) else o.amount
        // The ratio is rounded HALF_UP to two decimals before scaling. For example, amount 200 and
        // extraAmount 50 give 0.25, then 25, so progress is 75.
        progressBar.progress = 100-(o.extraAmount.divide(divisor,2,RoundingMode.HALF_UP).multiply(BigDecimal(100)).toInt())

        // ProgressBar clamps progress into its range, so any extraAmount at or above amount ends
        // up here.
        if (progressBar.progress <= 0){
            progressBar.progressDrawable = context.getDrawable(R.drawable.layer_list_progress_bar_drawable_use_up)
        }else{
            progressBar.progressDrawable = context.getDrawable(R.drawable.layer_list_progress_bar_drawable)
        }

        // The position is read when the click happens rather than captured at bind time. With no
        // listener set, a click does nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(holder.absoluteAdapterPosition)
        }
    }

    /** 子元素点击监听 */
    var itemClickListener: UnaryFunction<in Int, Unit>? = null
}
