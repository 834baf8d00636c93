/*
 * Shows the bill overview: total expense, income and balance, plus a daily budget figure and
 * progress bar for the current period. Every figure comes from LiveData on a BillViewModel shared
 * at activity scope. Each shown text is also stored in textCache, so the privacy toggle can mask
 * the views and later put the text back. updateProgress re-runs when total expense, budget or
 * current-period expense changes. It ends by re-applying the masking state, so new figures stay
 * hidden while privacy mode is on.
 */
package com.xm.bk.bill.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.setGroupClickListener
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillOverviewBinding
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap
import unnamed.AnalyticsReporter
import unnamed.CalendarUtils
import unnamed.DateRangeHelper
import unnamed.DateUtils2

@Route(path = "/bill/billOverviewFragment")
class BillOverviewFragment : AbstractFragment<FragmentBillOverviewBinding>() {

    /**
     * Resolved on every access, but ViewModelProvider returns the same instance for the host
     * activity, so all observers here read one shared model.
     */
    private val viewModel: BillViewModel
        get() = ViewModelProvider(requireActivity())[BillViewModel::class.java]

    /**
     * 支出金额
     */
    private lateinit var income: BigDecimal
    /**
     * Start of the period containing the creation time; updateProgress compares its period start
     * with today's to choose the current-period branch.
     */
    private var date: Date = CalendarUtils.getPeriodStartDate(Date())
    private var budget: BigDecimal = StringDecoder.decode("").toBigDecimal()
    private var carryOver: BigDecimal = StringDecoder.decode("").toBigDecimal()

    init {
        BigDecimal(StringDecoder.decode(""))
    }

    private var spent: BigDecimal = StringDecoder.decode("").toBigDecimal()

    /**
     * 隐藏金额后用于恢复显示的文本
     */
    private val textCache = HashMap<String, String>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBillOverviewBinding {
        return FragmentBillOverviewBinding.inflate(inflater, container, false)
    }

    /**
     * Observers are bound to this fragment's lifecycle; queryBudget asks the model to load the
     * budget, which then reaches the getBudget observer.
     */
    override fun initData() {
        viewModel.getTotalExpense().observe(this) {
            binding.payNumText.setAmountText(DecimalFormat(StringDecoder.decode("")).format(it))
            textCache[StringDecoder.decode("")] = binding.payNumText.text.toString()
            this.income = it ?: BigDecimal.ZERO
            this.updateProgress()
        }
        viewModel.getTotalIncome().observe(this) {
            binding.incomeNumText.setAmountText(DecimalFormat(StringDecoder.decode("")).format(it))
            textCache[StringDecoder.decode("")] = binding.incomeNumText.text.toString()
        }
        viewModel.getBalance().observe(this) {
            binding.surplusNumText.setAmountText(DecimalFormat(StringDecoder.decode("")).format(it))
            textCache[StringDecoder.decode("")] = binding.surplusNumText.text.toString()
        }
        viewModel.queryBudget()
        viewModel.getBudget().observe(this) {
            // A missing budget or a null amount counts as zero, which sends updateProgress to its
            // no-budget branch.
            budget = it?.amount ?: BigDecimal(0)
            updateProgress()
        }
        viewModel.getPreviousPeriodExpense().observe(this) {
            // Only stored here and not recomputed; the new value is used the next time another
            // observer calls updateProgress.
            spent = it ?: BigDecimal(0)
        }
        viewModel.getCurrentPeriodExpense().observe(this) {
            carryOver = it ?: BigDecimal(0)
            updateProgress()
        }
    }

    /**
     * With isClick false the saved flag is only re-applied; with true it is flipped and saved in
     * the view model first.
     */
    private fun updateVisibility(isClick: Boolean) {
        var isStored = viewModel.isStoredFlag()
        if (isClick) {
            isStored = !isStored
            viewModel.setStoredFlag(isStored)
        }
        binding.run {
            if (isStored) {
                privateModeImage.setImageResource(R.drawable.bill_icon_eye_close)
                payNumText.text = StringDecoder.decode("")
                incomeNumText.text = StringDecoder.decode("")
                surplusNumText.text = StringDecoder.decode("")
                surplusBudgetNumText.text = StringDecoder.decode("")
                progressNumText.text = StringDecoder.decode("")
            } else {
                privateModeImage.setImageResource(R.drawable.bill_icon_eye_open)
                // A view with no cached entry is left as it is, because ?.run skips null.
                textCache[StringDecoder.decode("")]?.run { payNumText.setAmountText(this) }
                textCache[StringDecoder.decode("")]?.run { incomeNumText.setAmountText(this) }
                textCache[StringDecoder.decode("")]?.run { surplusNumText.setAmountText(this) }
                textCache[StringDecoder.decode("")]?.run { binding.surplusBudgetNumText.setAmountText(this) }
                // Plain text rather than setAmountText, because this view may hold a percentage.
                textCache[StringDecoder.decode("")]?.run { progressNumText.text = this }
            }
        }
    }

    /**
     * Example: budget 3000, spent 600, 10 remaining days gives 2400 / 10 = 240.00 per day. With
     * carryOver 60 that leaves 180.00, and progress is 180 / 240 = 0.75, shown as "75%".
     */
    private fun updateProgress() {
        val isCurrentPeriod = CalendarUtils.getPeriodStartDate(date) == CalendarUtils.getPeriodStartDate(Date())
        if (budget > StringDecoder.decode("").toBigDecimal()) {
            if (isCurrentPeriod) {
                // 当前周期内
                val disposableBudget = budget - spent
                val remainDays = DateRangeHelper.daysBetween(DateUtils2.endOfDay(Date()), CalendarUtils.getPeriodEndMillis(Date()))
                // A day count of 1 or less is clamped to 1, so the divisor is never zero, even on
                // the period's last day.
                val remainingDailyDisposableBudget = disposableBudget.divide(
                    BigDecimal(if (remainDays <= 1) 1 else remainDays),
                    2,
                    RoundingMode.HALF_UP
                )
                val remainingDailyAvailableBudget = remainingDailyDisposableBudget - carryOver
                if (remainingDailyAvailableBudget <= StringDecoder.decode("").toBigDecimal()) {
                    binding.surplusBudgetNumText.setAmountText(StringDecoder.decode(""))
                } else {
                    binding.surplusBudgetNumText.setAmountText(remainingDailyAvailableBudget.toString())
                }
                // A daily amount of zero or less gives zero progress; this avoids dividing by zero
                // and a ratio taken from a negative base.
                val progress: BigDecimal = if (remainingDailyDisposableBudget <= BigDecimal(0)) {
                    BigDecimal(0)
                } else {
                    remainingDailyAvailableBudget.divide(remainingDailyDisposableBudget, 2, RoundingMode.HALF_UP)
                }
                // Passed as a fraction, such as 0.75, not as a percentage.
                binding.progressBar.setProgress(progress.toFloat())
                when {
                    progress < StringDecoder.decode("").toBigDecimal() -> { binding.progressNumText.text = StringDecoder.decode("") }
                    else -> { binding.progressNumText.text = "${progress.multiply(BigDecimal(100)).toInt()}%" }
                }
            } else {
                // A period other than the current one shows no daily budget and an empty bar.
                binding.run {
                    surplusBudgetNumText.setAmountText(StringDecoder.decode(""))
                    progressBar.setProgress(0F)
                    progressNumText.text = StringDecoder.decode("")
                }
            }
        } else {
            binding.run {
                surplusBudgetNumText.setAmountText(StringDecoder.decode(""))
                progressBar.setProgress(0F)
                progressNumText.text = if (isCurrentPeriod) StringDecoder.decode("") else StringDecoder.decode("")
            }
        }
        // The new texts are cached before updateVisibility(false) runs, so masking hides them and
        // unmasking later can restore them.
        textCache[StringDecoder.decode("")] = binding.surplusBudgetNumText.text.toString()
        textCache[StringDecoder.decode("")] = binding.progressNumText.text.toString()
        updateVisibility(false)
    }

    override fun initView() {
        // A click reports two analytics calls and then posts an EventBus message with an empty
        // payload.
        binding.budgetGroup.setGroupClickListener {
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            AnalyticsReporter.trackEvent(
                StringDecoder.decode("")
            )
            EventBus.post(StringDecoder.decode(""), "")
        }
        binding.privateModeImage.onClick {
            updateVisibility(true)
        }
    }
}
