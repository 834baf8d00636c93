/*
 * Shareable budget summary card: bindData takes a triple of budget entity, per-category budget
 * details and the amount used. It writes the total, used and remaining amounts. It sets an overall
 * "left" progress bar and hands the details to a RecyclerView adapter built in initViews. Every
 * constructor calls initViews, so the lateinit binding and adapter exist before bindData can run.
 * Each category row repeats the same remaining-percentage and drawable logic on that item's own
 * amount and extraAmount.
 */
package com.xm.bk.chart.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.formatCompact
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.chart.R
import com.xm.bk.chart.databinding.ChartReportShareBudgetBinding
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.db.bean.BudgetDetail
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.math.BigDecimal
import java.math.RoundingMode

class ReportBudgetLayout : FrameLayout {

    /** binding layout of chart_report_share_budget.xml. */
    private lateinit var binding: ChartReportShareBudgetBinding
    private lateinit var adapter: BaseQuickAdapter<BudgetDetail, BaseViewHolder>

    /**
     * Comparisons use BigDecimal compareTo through the > and < operators, so scale is ignored and
     * 0.00 counts as equal to this zero.
     */
    private val zeroAmount = BigDecimal(0)

    fun bindData(budget: Triple<BudgetEntity, List<BudgetDetail>, BigDecimal>) {
        binding.budgetText.text = StringDecoder.decode("") + budget.first.amount.formatCompact()
        val useAmount = budget.third
        binding.useText.text = StringDecoder.decode("") + useAmount.formatCompact()
        val monthResidue = budget.first.amount.subtract(useAmount)
        // budgetDate must be non-null or !! throws. substring(5) keeps everything after the first
        // five characters and throws if the string is shorter.
        val month = budget.first.budgetDate!!.substring(5)
        // When spending exceeds the budget the residue is negative. Both branches print its
        // absolute value, and only the surrounding text tells overspend apart from remaining.
        if (monthResidue < 0.toBigDecimal()) {
            binding.monthText.text = Html.fromHtml(month + StringDecoder.decode("") + monthResidue.abs().formatCompact() + StringDecoder.decode(""))
        } else {
            binding.monthText.text = Html.fromHtml(month + StringDecoder.decode("") + monthResidue.abs().formatCompact() + StringDecoder.decode(""))
        }
        // A zero or negative budget is replaced by 1 so the division below cannot hit a zero
        // divisor.
        val amount = if (budget.first.amount > zeroAmount) budget.first.amount else BigDecimal(1.0)
        // percentage of the budget that is still left
        binding.progressBar.progress = 100 - useAmount.divide(
            amount, 2, RoundingMode.HALF_UP
        )
            .multiply(BigDecimal(100)).toInt()
        // Budget 200 with 50 used gives 0.25 → 25 → progress 75. With 250 used it gives 125 → -25,
        // which ProgressBar clamps to 0, so this branch picks the used-up drawable.
        if (binding.progressBar.progress <= 0) {
            binding.progressBar.progressDrawable =
                context.getDrawable(R.drawable.layer_list_progress_bar_drawable_use_up)
        } else {
            binding.progressBar.progressDrawable =
                context.getDrawable(R.drawable.layer_list_progress_bar_drawable)
        }

        // Only the title and list visibility depend on emptiness. setList still runs so an empty
        // list clears any rows from a previous bind.
        if (budget.second.isEmpty()) {
            binding.categoryTitleText.setGone()
            binding.categoryList.setGone()
        } else {
            binding.categoryTitleText.setVisible()
            binding.categoryList.setVisible()
        }
        adapter.setList(budget.second)
    }

    private fun initViews() {
        binding = ChartReportShareBudgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        adapter =
            object : BaseQuickAdapter<BudgetDetail, BaseViewHolder>(R.layout.chart_item_report_budget) {
                // Called by the adapter for every visible row, so this runs again on rebinding.
                override fun convert(
                    holder: BaseViewHolder,
                    item: BudgetDetail
                ) {
                    holder.getView<CategoryView>(R.id.fl_logo).setCategory(
                        item.categoryIcon ?: "", item.categoryIconBg ?: "",
                        text = item.categoryName?.substring(0, 1)
                            ?: StringDecoder.decode("")
                    )
                    holder.setText(R.id.tv_money, item.amount.formatCompact())
                    holder.setText(R.id.tv_type, item.categoryName ?: StringDecoder.decode(""))
                    // Here the item's amount is the category budget and extraAmount is what the
                    // row treats as spent. A negative difference is turned positive, and a
                    // different symbol string marks it as overspent.
                    var extraAmount = item.amount.subtract(item.extraAmount)
                    var symbol = ""
                    if (extraAmount < zeroAmount) {
                        symbol = StringDecoder.decode("")
                        extraAmount = extraAmount.abs()
                    } else {
                        symbol = StringDecoder.decode("")
                    }
                    val extraString = StringDecoder.decode("") + item.extraAmount.formatCompact() + " " + symbol + extraAmount.formatCompact()
                    holder.setText(R.id.tv_desc, extraString)

                    val progressBar: ProgressBar = holder.getView(R.id.progress_bar)
                    val amount =
                        if (item.amount > zeroAmount) item.amount else BigDecimal(1.0)
                    // Same remaining-percentage formula as bindData. For example, amount 300 and
                    // extraAmount 100 give 0.33 → 33 → progress 67.
                    progressBar.progress = 100 - (item.extraAmount.divide(
                        amount,
                        2,
                        RoundingMode.HALF_UP
                    )
                        .multiply(BigDecimal(100))).toInt()
                    if (progressBar.progress <= 0) {
                        progressBar.progressDrawable =
                            context.getDrawable(R.drawable.layer_list_progress_bar_drawable_use_up)
                    } else {
                        progressBar.progressDrawable =
                            context.getDrawable(R.drawable.layer_list_progress_bar_drawable)
                    }
                }
            }
        // Inside apply, the plain name adapter means the RecyclerView's property, so the qualified
        // this@ReportBudgetLayout is needed to hand over the field.
        binding.categoryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ReportBudgetLayout.adapter
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }
}
